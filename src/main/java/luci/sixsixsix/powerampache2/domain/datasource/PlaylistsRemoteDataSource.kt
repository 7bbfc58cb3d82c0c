package luci.sixsixsix.powerampache2.domain.datasource

import luci.sixsixsix.powerampache2.domain.models.Playlist
import luci.sixsixsix.powerampache2.domain.models.Song
import luci.sixsixsix.powerampache2.domain.models.StatsFilter

/**
 * Server playlists only. The smart playlists have fixed app ids and no server id; their songs come
 * from getSongsStats. Fails like the other remote sources.
 */
interface PlaylistsRemoteDataSource {
    /** `playlists`, name filter [query] (all when blank). */
    suspend fun getPlaylists(query: String, offset: Int, limit: Int): List<Playlist>

    /** `playlist` */
    suspend fun getPlaylist(playlistId: String): Playlist

    /** `playlist_songs`, in playlist order. */
    suspend fun getPlaylistSongs(playlistId: String): List<Song>

    /** `stats`, type song: the songs of the smart playlists. */
    suspend fun getSongsStats(filter: StatsFilter, limit: Int): List<Song>

    /** `playlist_create` */
    suspend fun createPlaylist(name: String): Playlist

    /** `playlist_add_song` */
    suspend fun addSongToPlaylist(playlistId: String, songId: String)

    /** `playlist_remove_song` */
    suspend fun removeSongFromPlaylist(playlistId: String, songId: String)

    /** `playlist_delete` */
    suspend fun deletePlaylist(playlistId: String)
}
