/*
 * Translates a nullable ServerInfo between Parcelable form, kept in Bundle or SavedStateHandle
 * under a key, and the route string produced by the injected serializer, where null appears as a
 * fixed marker.
 */
package luci.sixsixsix.powerampache2.presentation.navtype

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle

import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

import luci.sixsixsix.powerampache2.domain.models.ServerInfo

/**
 * for json serialisation | for navargs in Compose Destination
 */
class ServerInfoNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>,
) : DestinationsNavType<ServerInfo?>() {
    override fun get(bundle: Bundle, key: String): ServerInfo? = bundle.getParcelable(key)
    override fun put(bundle: Bundle, key: String, value: ServerInfo?) = bundle.putParcelable(key, value)
    /**
     * Strings equal to the null marker give null; others are deserialized and cast to ServerInfo.
     */
    override fun parseValue(value: String): ServerInfo? =
        value.takeIf { value != "\u0002null\u0003" }?.let {
            stringSerializer.fromRouteString(it) as ServerInfo
        }

    /**
     * encodeForRoute escapes the serialized text for the route; null bypasses it.
     */
    override fun serializeValue(value: ServerInfo?): String =
        value?.let { playlist -> encodeForRoute(stringSerializer.toRouteString(playlist)) }
            ?: "%02null%03"

    /**
     * Returns whatever is stored under key, null when nothing is.
     */
    override fun get(savedStateHandle: SavedStateHandle, key: String): ServerInfo? {
        return savedStateHandle[key]
    }
}
