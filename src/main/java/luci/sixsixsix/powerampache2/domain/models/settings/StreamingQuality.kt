/*
 * Streaming quality levels with their bitrate caps, highest first.
 */
package luci.sixsixsix.powerampache2.domain.models.settings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Maximum bitrate (kbps) the server transcodes streams to.
 */
@Parcelize
enum class StreamingQuality(val bitrate: Int) : Parcelable {
    VERY_HIGH(320),
    HIGH(256),
    MEDIUM(192),
    MEDIUM_LOW(128),
    LOW(96);

    companion object {
        /**
         * An unknown bitrate falls back to VERY_HIGH: 192 gives MEDIUM, but 160 gives VERY_HIGH.
         */
        fun fromBitrate(bitrate: Int) = entries.firstOrNull { it.bitrate == bitrate } ?: VERY_HIGH
    }
}
