/*
 * Implements the playlist remote port over MainNetwork, including the song stats lookup, which
 * lives here rather than in the songs source. Reads map DTOs to domain models. Writes discard the
 * SuccessDto, so a thrown MusicException is their only failure signal.
 */
package luci.sixsixsix.powerampache2.data.remote.datasource

import javax.inject.Inject
import luci.sixsixsix.powerampache2.data.remote.MainNetwork
import luci.sixsixsix.powerampache2.data.remote.dto.toPlaylist
import luci.sixsixsix.powerampache2.data.remote.dto.toSong
import luci.sixsixsix.powerampache2.domain.datasource.PlaylistsRemoteDataSource
import luci.sixsixsix.powerampache2.domain.models.StatsFilter

class PlaylistsRemoteDataSourceImpl @Inject constructor(
    private val api: MainNetwork
) : PlaylistsRemoteDataSource {
    override suspend fun getPlaylists(query: String, offset: Int, limit: Int) =
        api.getPlaylists(filter = query, offset = offset, limit = limit).playlist.map { it.toPlaylist() }

    override suspend fun getPlaylist(playlistId: String) = api.getPlaylist(playlistId).toPlaylist()

    override suspend fun getPlaylistSongs(playlistId: String) =
        api.getPlaylistSongs(playlistId).song.map { it.toSong() }

    /**
     * The StatsFilter name is lowercased for the filter parameter, and the songs come from the
     * song stats action.
     */
    override suspend fun getSongsStats(filter: StatsFilter, limit: Int) =
        api.getSongsStats(filter.name.lowercase(), limit).song.map { it.toSong() }

    /**
     * Returns the server's new playlist mapped to the domain model; it is private because the API
     * call fixes type=private.
     */
    override suspend fun createPlaylist(name: String) = api.createPlaylist(name).toPlaylist()

    /**
     * The three write calls below return Unit and ignore the success text on purpose: a normal
     * return means no error object came back.
     */
    override suspend fun addSongToPlaylist(playlistId: String, songId: String) {
        api.addSongToPlaylist(playlistId, songId)
    }

    override suspend fun removeSongFromPlaylist(playlistId: String, songId: String) {
        api.removeSongFromPlaylist(playlistId, songId)
    }

    override suspend fun deletePlaylist(playlistId: String) {
        api.deletePlaylist(playlistId)
    }
}
