/*
 * Gives an offline view of the current account's playlists: the flow asks the dao for offlineOnly
 * playlists, and songs come only from the downloaded set.
 */
package luci.sixsixsix.powerampache2.data.offlinemode

import kotlinx.coroutines.flow.map
import luci.sixsixsix.powerampache2.data.local.MusicDatabase
import luci.sixsixsix.powerampache2.data.local.entities.toPlaylist
import luci.sixsixsix.powerampache2.data.local.entities.toSong
import luci.sixsixsix.powerampache2.domain.datasource.PlaylistsOfflineDataSource
import javax.inject.Inject

class PlaylistsOfflineDataSourceImpl @Inject constructor(db: MusicDatabase) : PlaylistsOfflineDataSource {
    private val dao = db.getDao()

    override val playlistsFlow =
        dao.ofCurrentUser { dao.playlistsFlow(it, offlineOnly = true) }.map { playlists -> playlists.map { it.toPlaylist() } }

    /**
     * Uses getDownloadedPlaylistSongs, so songs of the playlist that aren't downloaded are left
     * out.
     */
    override suspend fun getPlaylistSongs(playlistId: String) =
        dao.getDownloadedPlaylistSongs(dao.multiUserId(), playlistId).map { it.toSong() }
}
