package luci.sixsixsix.powerampache2.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The current session (one row); dates are the server's ISO-8601 text, "" when absent. */
@Entity
data class SessionEntity(
    @PrimaryKey val primaryKey: String = "session",
    val add: String,
    val albums: Int,
    val api: String,
    val artists: Int,
    val auth: String,
    val catalogs: Int,
    val clean: String,
    val genres: Int,
    val labels: Int,
    val licenses: Int,
    val liveStreams: Int,
    val playlists: Int,
    val playlistsSearches: Int,
    val podcastEpisodes: Int,
    val podcasts: Int,
    val searches: Int,
    val sessionExpire: String,
    val shares: Int,
    val songs: Int,
    val update: String,
    val users: Int,
    val videos: Int
)
