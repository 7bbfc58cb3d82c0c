/*
 * Converts a nullable Album between a Parcelable Bundle or SavedStateHandle entry and a route
 * string made by the injected serializer, with null carried as a fixed marker.
 */
package luci.sixsixsix.powerampache2.presentation.navtype

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle

import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

import luci.sixsixsix.powerampache2.domain.models.Album

/**
 * for json serialisation | for navargs in Compose Destination
 */
class AlbumNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>,
) : DestinationsNavType<Album?>() {
    override fun get(bundle: Bundle, key: String): Album? = bundle.getParcelable(key)
    override fun put(bundle: Bundle, key: String, value: Album?) = bundle.putParcelable(key, value)
    /**
     * The null marker short-circuits to null; any other string is decoded and cast, throwing if
     * the serializer yields a non-Album.
     */
    override fun parseValue(value: String): Album? =
        value.takeIf { value != "\u0002null\u0003" }?.let {
            stringSerializer.fromRouteString(it) as Album
        }

    /**
     * Serializer output goes through encodeForRoute so it fits in a route; null maps to the
     * marker.
     */
    override fun serializeValue(value: Album?): String =
        value?.let { album -> encodeForRoute(stringSerializer.toRouteString(album)) } ?: "%02null%03"

    override fun get(savedStateHandle: SavedStateHandle, key: String): Album? {
        return savedStateHandle[key]
    }
}
