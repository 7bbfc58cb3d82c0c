/*
 * Lets a nullable Playlist travel as a navigation argument: Bundle and SavedStateHandle hold it as
 * a Parcelable, while routes carry the injected serializer's string or a null marker.
 */
package luci.sixsixsix.powerampache2.presentation.navtype

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle

import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

import luci.sixsixsix.powerampache2.domain.models.Playlist

/**
 * for json serialisation | for navargs in Compose Destination
 */
class PlaylistNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>,
) : DestinationsNavType<Playlist?>() {
    override fun get(bundle: Bundle, key: String): Playlist? = bundle.getParcelable(key)
    /**
     * Storing null under key is allowed; get then returns null for it.
     */
    override fun put(bundle: Bundle, key: String, value: Playlist?) = bundle.putParcelable(key, value)
    /**
     * Decoding is skipped for the null marker; other strings are deserialized and cast to
     * Playlist.
     */
    override fun parseValue(value: String): Playlist? =
        value.takeIf { value != "\u0002null\u0003" }?.let {
            stringSerializer.fromRouteString(it) as Playlist
        }

    /**
     * Route-encodes the serializer output so the string survives inside a route.
     */
    override fun serializeValue(value: Playlist?): String =
        value?.let { playlist -> encodeForRoute(stringSerializer.toRouteString(playlist)) }
            ?: "%02null%03"

    override fun get(savedStateHandle: SavedStateHandle, key: String): Playlist? {
        return savedStateHandle[key]
    }
}
