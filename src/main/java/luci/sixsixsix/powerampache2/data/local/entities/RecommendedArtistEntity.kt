package luci.sixsixsix.powerampache2.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/** [recommendedArtistId] was recommended (Ampache `get_similar`) for [baseArtistId] at [timestamp] (ms). */
@Entity
data class RecommendedArtistEntity(
    val recommendedArtistId: String,
    val baseArtistId: String,
    val timestamp: Long,
    val multiUserId: String,
    @PrimaryKey val id: String = "$multiUserId|$baseArtistId|$recommendedArtistId"
)
