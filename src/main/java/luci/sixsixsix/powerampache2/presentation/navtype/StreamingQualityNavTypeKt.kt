/*
 * Builds the one StreamingQualityNavType instance, giving it the library's default Parcelable
 * serializer for StreamingQuality.
 */
package luci.sixsixsix.powerampache2.presentation.navtype

import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

import luci.sixsixsix.powerampache2.domain.models.settings.StreamingQuality

val streamingQualityNavType =
    StreamingQualityNavType(DefaultParcelableNavTypeSerializer(StreamingQuality::class.java))
