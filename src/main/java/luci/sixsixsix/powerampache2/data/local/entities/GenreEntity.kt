/*
 * Defines the Room row for a genre: its name and its album, artist, song and playlist counts,
 * tagged with the owning account.
 */
package luci.sixsixsix.powerampache2.data.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class GenreEntity(
    @PrimaryKey val id: String,
    val name: String,
    val albums: Int,
    val artists: Int,
    val songs: Int,
    val playlists: Int,
    @ColumnInfo(defaultValue = "''") val multiUserId: String
)
