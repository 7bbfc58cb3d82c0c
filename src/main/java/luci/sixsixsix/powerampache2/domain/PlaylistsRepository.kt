package luci.sixsixsix.powerampache2.domain

import kotlinx.coroutines.flow.Flow
import luci.sixsixsix.powerampache2.domain.common.Constants
import luci.sixsixsix.powerampache2.domain.common.Resource
import luci.sixsixsix.powerampache2.domain.models.Playlist
import luci.sixsixsix.powerampache2.domain.models.Song

/**
 * Works on the current user's playlists, as MusicRepository defines it.
 */
interface PlaylistsRepository {
    /** Stored playlists of the current user; in offline mode only those with downloaded songs. */
    val playlistsFlow: Flow<List<Playlist>>

    /** The stored playlist; null when it is not stored (e.g. the smart playlists). */
    fun getPlaylistFlow(playlistId: String): Flow<Playlist?>

    /**
     * Paged by offset and limit. The default limit reads Constants.config.pageSize at each call.
     */
    fun getPlaylists(
        fetchRemote: Boolean = true,
        query: String = "",
        offset: Int = 0,
        limit: Int = Constants.config.pageSize
    ): Flow<Resource<List<Playlist>>>

    /**
     * Songs in playlist order. For the smart playlists (`HighestPlaylist`, `RecentPlaylist`,
     * `FrequentPlaylist`, `FlaggedPlaylist`) the server's song stats; empty offline.
     */
    fun getPlaylistSongs(playlist: Playlist, fetchRemote: Boolean = true): Flow<Resource<List<Song>>>

    /**
     * Returns the new playlist, with its server id.
     */
    suspend fun createPlaylist(name: String): Resource<Playlist>

    /** Adds, at the end, the songs not in it yet; `DUPLICATE` error when all of them are. */
    suspend fun addSongsToPlaylist(playlistId: String, songs: List<Song>): Resource<Unit>

    /**
     * Takes the song's id, not the Song.
     */
    suspend fun removeSongFromPlaylist(playlistId: String, songId: String): Resource<Unit>

    /**
     * Deletes the playlist with this id.
     */
    suspend fun deletePlaylist(playlistId: String): Resource<Unit>
}
