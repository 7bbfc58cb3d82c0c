package luci.sixsixsix.powerampache2.data.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A song at a position of a playlist; one row per position, so a song can appear twice. */
@Entity
data class PlaylistSongEntity(
    @PrimaryKey val id: String,
    val songId: String,
    val playlistId: String,
    val position: Int,
    @ColumnInfo(defaultValue = "''") val multiUserId: String
) {
    /**
     * The id is "multiUserId|playlistId|position", for example "u|42|3"; the position, not the
     * song, identifies the row.
     */
    constructor(songId: String, playlistId: String, position: Int, multiUserId: String) :
        this("$multiUserId|$playlistId|$position", songId, playlistId, position, multiUserId)
}
