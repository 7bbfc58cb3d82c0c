package luci.sixsixsix.powerampache2.domain.mappers

import java.time.LocalDateTime

/**
 * Converts between server date strings and device-local time; toIsoString reverses
 * toLocalDateTime.
 */
interface DateMapper {
    /** An Ampache ISO-8601 date, e.g. `2024-05-01T10:00:00+00:00`, in the device's time zone. */
    fun toLocalDateTime(isoDate: String): LocalDateTime

    /** The reverse, with the device's offset. */
    fun toIsoString(dateTime: LocalDateTime): String
}
