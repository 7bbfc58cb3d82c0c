/*
 * Carries a nullable PowerAmpTheme as a navigation argument, using Parcelable storage in Bundle
 * and SavedStateHandle and the injected serializer for route strings. Null is written and read as
 * a fixed marker rather than passed to the serializer.
 */
package luci.sixsixsix.powerampache2.presentation.navtype

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle

import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

import luci.sixsixsix.powerampache2.domain.models.settings.PowerAmpTheme

/**
 * for json serialisation | for navargs in Compose Destination
 */
class PowerAmpThemeNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>,
) : DestinationsNavType<PowerAmpTheme?>() {
    override fun get(bundle: Bundle, key: String): PowerAmpTheme? = bundle.getParcelable(key)
    override fun put(bundle: Bundle, key: String, value: PowerAmpTheme?) = bundle.putParcelable(key, value)
    /**
     * A marker match returns null; anything else is decoded, then cast, which throws if the result
     * is not a PowerAmpTheme.
     */
    override fun parseValue(value: String): PowerAmpTheme? =
        value.takeIf { value != "\u0002null\u0003" }?.let {
            stringSerializer.fromRouteString(it) as PowerAmpTheme
        }

    /**
     * Non-null themes are serialized and route-encoded; null yields the marker.
     */
    override fun serializeValue(value: PowerAmpTheme?): String =
        value?.let { playlist -> encodeForRoute(stringSerializer.toRouteString(playlist)) }
            ?: "%02null%03"

    override fun get(savedStateHandle: SavedStateHandle, key: String): PowerAmpTheme? {
        return savedStateHandle[key]
    }
}
