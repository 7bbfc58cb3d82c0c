/*
 * Converts between Ampache's offset-stamped date strings and LocalDateTime values in the device's
 * current time zone.
 */
package luci.sixsixsix.powerampache2.data.remote

import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import luci.sixsixsix.powerampache2.domain.mappers.DateMapper

class DateMapperImpl : DateMapper {
    /**
     * The string's offset is honored: 2024-07-01T00:00:00+00:00 becomes 02:00 local in a UTC+2
     * zone. A string without an offset throws DateTimeParseException.
     */
    override fun toLocalDateTime(isoDate: String): LocalDateTime =
        OffsetDateTime.parse(isoDate).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()

    /**
     * Attaches the system zone, so the offset written is the local one. xxx prints +00:00 for
     * zero, never Z.
     */
    override fun toIsoString(dateTime: LocalDateTime): String =
        dateTime.atZone(ZoneId.systemDefault()).format(AMPACHE_DATE)

    private companion object {
        /** Ampache's form, e.g. `2024-07-01T00:00:00+00:00`. */
        val AMPACHE_DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx")
    }
}
