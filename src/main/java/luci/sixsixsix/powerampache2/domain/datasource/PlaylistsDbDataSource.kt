package luci.sixsixsix.powerampache2.domain.datasource

import kotlinx.coroutines.flow.Flow
import luci.sixsixsix.powerampache2.domain.models.Playlist
import luci.sixsixsix.powerampache2.domain.models.Song

/**
 * Database playlists of the current user, see DbDataSource.
 */
interface PlaylistsDbDataSource {
    /** All stored playlists, by name. */
    val playlistsFlow: Flow<List<Playlist>>

    /**
     * Emits null while the playlist is not stored, and after deletePlaylist removes it.
     */
    fun getPlaylistFlow(playlistId: String): Flow<Playlist?>

    /** Playlists whose name contains [query] (all when blank), by name, one page. */
    suspend fun getPlaylists(query: String, offset: Int, limit: Int): List<Playlist>

    /** By `PlaylistSongEntity.position`. */
    suspend fun getPlaylistSongs(playlistId: String): List<Song>

    /**
     * Stores the playlists themselves; their songs and order go through savePlaylistSongs.
     */
    suspend fun savePlaylists(playlists: List<Playlist>)

    /** Stores the songs and makes them the playlist's songs, at positions 0 until songs.size. */
    suspend fun savePlaylistSongs(playlistId: String, songs: List<Song>)

    /** Deletes the playlist and its song positions. */
    suspend fun deletePlaylist(playlistId: String)
}
