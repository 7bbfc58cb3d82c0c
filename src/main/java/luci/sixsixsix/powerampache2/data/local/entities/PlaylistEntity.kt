/*
 * Defines the Room row for a playlist, with conversions to and from Playlist; the row adds the
 * owning account's multiUserId.
 */
package luci.sixsixsix.powerampache2.data.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import luci.sixsixsix.powerampache2.domain.models.Playlist

@Entity
data class PlaylistEntity(
    @PrimaryKey val id: String,
    val name: String,
    val owner: String,
    val items: Int?,
    val type: String?,
    val artUrl: String?,
    val flag: Long,
    val preciseRating: Double,
    val rating: Int,
    val averageRating: Double,
    @ColumnInfo(defaultValue = "''") val multiUserId: String
)

/**
 * flag narrows from Long and the ratings from Double. Values written by toPlaylistEntity were
 * widened from Int and Float, so they come back unchanged.
 */
fun PlaylistEntity.toPlaylist() = Playlist(
    id = id,
    name = name,
    owner = owner,
    items = items,
    type = type,
    artUrl = artUrl,
    flag = flag.toInt(),
    preciseRating = preciseRating.toFloat(),
    rating = rating,
    averageRating = averageRating.toFloat()
)

/**
 * items, type and artUrl stay nullable in both directions.
 */
fun Playlist.toPlaylistEntity(multiUserId: String) = PlaylistEntity(
    id = id,
    name = name,
    owner = owner,
    items = items,
    type = type,
    artUrl = artUrl,
    flag = flag.toLong(),
    preciseRating = preciseRating.toDouble(),
    rating = rating,
    averageRating = averageRating.toDouble(),
    multiUserId = multiUserId
)
