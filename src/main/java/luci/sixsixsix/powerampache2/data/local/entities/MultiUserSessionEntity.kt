package luci.sixsixsix.powerampache2.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import luci.sixsixsix.powerampache2.data.local.multiuserDbKey

/** The last session of one account ([primaryKey] = `multiuserDbKey`); columns as [SessionEntity]. */
@Entity
data class MultiUserSessionEntity(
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
    val videos: Int,
    val username: String,
    val serverUrl: String,
    @PrimaryKey val primaryKey: String = multiuserDbKey(username, serverUrl)
)
