/*
 * Handles nullable StreamingQuality navigation arguments in two forms: a Parcelable under a key in
 * a Bundle or SavedStateHandle, and a route string from the injected serializer. Null never
 * reaches the serializer and is represented by a fixed marker instead.
 */
package luci.sixsixsix.powerampache2.presentation.navtype

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle

import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

import luci.sixsixsix.powerampache2.domain.models.settings.StreamingQuality

/**
 * for json serialisation | for navargs in Compose Destination
 */
class StreamingQualityNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>,
) : DestinationsNavType<StreamingQuality?>() {
    override fun get(bundle: Bundle, key: String): StreamingQuality? = bundle.getParcelable(key)
    override fun put(bundle: Bundle, key: String, value: StreamingQuality?) = bundle.putParcelable(key, value)
    /**
     * Only non-marker strings are decoded; the cast to StreamingQuality throws if the serializer
     * returns anything else.
     */
    override fun parseValue(value: String): StreamingQuality? =
        value.takeIf { value != "\u0002null\u0003" }?.let {
            stringSerializer.fromRouteString(it) as StreamingQuality
        }

    /**
     * Route-encodes the serialized value; null becomes the marker.
     */
    override fun serializeValue(value: StreamingQuality?): String =
        value?.let { playlist -> encodeForRoute(stringSerializer.toRouteString(playlist)) }
            ?: "%02null%03"

    override fun get(savedStateHandle: SavedStateHandle, key: String): StreamingQuality? {
        return savedStateHandle[key]
    }
}
