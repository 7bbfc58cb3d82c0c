/*
 * Moves nullable Artist arguments between Bundles, SavedStateHandle and route strings, relying on
 * the injected Parcelable serializer for the string form and a fixed marker for null.
 */
package luci.sixsixsix.powerampache2.presentation.navtype

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle

import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

import luci.sixsixsix.powerampache2.domain.models.Artist

/**
 * for json serialisation | for navargs in Compose Destination
 */
class ArtistNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>,
) : DestinationsNavType<Artist?>() {
    override fun get(bundle: Bundle, key: String): Artist? = bundle.getParcelable(key)
    override fun put(bundle: Bundle, key: String, value: Artist?) = bundle.putParcelable(key, value)
    /**
     * Only a string differing from the null marker reaches the serializer; its result is cast to
     * Artist and fails if another type comes back.
     */
    override fun parseValue(value: String): Artist? =
        value.takeIf { value != "\u0002null\u0003" }?.let {
            stringSerializer.fromRouteString(it) as Artist
        }

    /**
     * Null skips the serializer and emits the marker; otherwise the string is route-encoded.
     */
    override fun serializeValue(value: Artist?): String =
        value?.let { artist -> encodeForRoute(stringSerializer.toRouteString(artist)) }
            ?: "%02null%03"

    override fun get(savedStateHandle: SavedStateHandle, key: String): Artist? {
        return savedStateHandle[key]
    }
}
