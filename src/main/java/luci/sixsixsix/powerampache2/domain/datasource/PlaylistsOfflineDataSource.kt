package luci.sixsixsix.powerampache2.domain.datasource

import kotlinx.coroutines.flow.Flow
import luci.sixsixsix.powerampache2.domain.models.Playlist
import luci.sixsixsix.powerampache2.domain.models.Song

/**
 * Stored playlists as far as their songs are downloaded.
 */
interface PlaylistsOfflineDataSource {
    /** Stored playlists with at least one downloaded song, by name. */
    val playlistsFlow: Flow<List<Playlist>>

    /** The playlist's downloaded songs, by position. */
    suspend fun getPlaylistSongs(playlistId: String): List<Song>
}
