/*
 * Stores playlists and their ordered songs for the current account in the local database. Flows
 * come from dao.ofCurrentUser, and suspend calls read multiUserId per call. savePlaylistSongs
 * writes the songs before the playlist links that point to them.
 */
package luci.sixsixsix.powerampache2.data.local.datasource

import kotlinx.coroutines.flow.map
import luci.sixsixsix.powerampache2.data.local.MusicDatabase
import luci.sixsixsix.powerampache2.data.local.entities.PlaylistSongEntity
import luci.sixsixsix.powerampache2.data.local.entities.toPlaylist
import luci.sixsixsix.powerampache2.data.local.entities.toPlaylistEntity
import luci.sixsixsix.powerampache2.data.local.entities.toSong
import luci.sixsixsix.powerampache2.data.local.entities.toSongEntity
import luci.sixsixsix.powerampache2.domain.datasource.PlaylistsDbDataSource
import luci.sixsixsix.powerampache2.domain.models.Playlist
import luci.sixsixsix.powerampache2.domain.models.Song
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PlaylistsDbDataSourceImpl @Inject constructor(db: MusicDatabase) : PlaylistsDbDataSource {
    private val dao = db.getDao()

    /**
     * offlineOnly = false lists every stored playlist; the offline source passes true.
     */
    override val playlistsFlow =
        dao.ofCurrentUser { dao.playlistsFlow(it, offlineOnly = false) }.map { playlists -> playlists.map { it.toPlaylist() } }

    /**
     * When the dao gives null, null is passed on.
     */
    override fun getPlaylistFlow(playlistId: String) =
        dao.ofCurrentUser { dao.playlistFlow(it, playlistId) }.map { it?.toPlaylist() }

    /**
     * PlaylistEntity has no searchName column, so the query is handed to the dao as given, not
     * through toSearchString.
     */
    override suspend fun getPlaylists(query: String, offset: Int, limit: Int) =
        dao.getPlaylists(dao.multiUserId(), query, limit, offset).map { it.toPlaylist() }

    override suspend fun getPlaylistSongs(playlistId: String) =
        dao.getPlaylistSongs(dao.multiUserId(), playlistId).map { it.toSong() }

    override suspend fun savePlaylists(playlists: List<Playlist>) {
        val multiUserId = dao.multiUserId()
        dao.savePlaylists(playlists.map { it.toPlaylistEntity(multiUserId) })
    }

    /**
     * Positions are list indices from 0, and each link id is multiUserId|playlistId|position. So
     * [a, b, a] in playlist p for user u gives u|p|0, u|p|1 and u|p|2, and the repeated song keeps
     * both places.
     */
    override suspend fun savePlaylistSongs(playlistId: String, songs: List<Song>) {
        val multiUserId = dao.multiUserId()
        dao.saveSongs(songs.map { it.toSongEntity(multiUserId) })
        dao.replacePlaylistSongs(multiUserId, playlistId, songs.mapIndexed { position, song ->
            PlaylistSongEntity(songId = song.mediaId, playlistId = playlistId, position = position, multiUserId = multiUserId)
        })
    }

    override suspend fun deletePlaylist(playlistId: String) = dao.deletePlaylist(dao.multiUserId(), playlistId)
}
