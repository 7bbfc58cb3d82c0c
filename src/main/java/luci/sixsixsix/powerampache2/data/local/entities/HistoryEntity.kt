package luci.sixsixsix.powerampache2.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Plays of one song by one user; [lastPlayed] in ms. */
@Entity
data class HistoryEntity(
    val mediaId: String,
    val playCount: Int,
    val lastPlayed: Long,
    val multiUserId: String,
    @PrimaryKey val id: String = "$multiUserId|$mediaId"
)
