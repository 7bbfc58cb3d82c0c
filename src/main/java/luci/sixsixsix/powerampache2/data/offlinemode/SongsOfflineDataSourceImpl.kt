/*
 * Handles the downloaded songs of the current account: listing, lookup, the stored file uri,
 * saving and deleting. Reads use the dao's downloaded-song queries, and getSongs takes one
 * snapshot of the same flow that offlineSongsFlow observes.
 */
package luci.sixsixsix.powerampache2.data.offlinemode

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import luci.sixsixsix.powerampache2.data.local.MusicDatabase
import luci.sixsixsix.powerampache2.data.local.entities.toDownloadedSongEntity
import luci.sixsixsix.powerampache2.data.local.entities.toSong
import luci.sixsixsix.powerampache2.data.local.toSearchString
import luci.sixsixsix.powerampache2.domain.datasource.SongsOfflineDataSource
import luci.sixsixsix.powerampache2.domain.models.Song
import javax.inject.Inject

class SongsOfflineDataSourceImpl @Inject constructor(db: MusicDatabase) : SongsOfflineDataSource {
    private val dao = db.getDao()

    override val offlineSongsFlow =
        dao.ofCurrentUser { dao.downloadedSongsFlow(it, query = "") }.map { songs -> songs.map { it.toSong() } }

    /**
     * first() suspends until the flow emits once and then stops collecting, so this gives a single
     * list instead of updates.
     */
    override suspend fun getSongs(query: String) =
        dao.downloadedSongsFlow(dao.multiUserId(), query.toSearchString()).first().map { it.toSong() }

    override suspend fun getSongsFromAlbum(albumId: String) =
        dao.getDownloadedSongsFromAlbum(dao.multiUserId(), albumId).map { it.toSong() }

    override suspend fun getSongsFromArtist(artistId: String) =
        dao.getDownloadedSongsFromArtist(dao.multiUserId(), artistId).map { it.toSong() }

    override suspend fun getSong(songId: String) = dao.getDownloadedSong(dao.multiUserId(), songId)?.toSong()

    /**
     * Null when no downloaded row exists for this user and id.
     */
    override suspend fun getDownloadedSongUri(songId: String) = dao.getDownloadedSong(dao.multiUserId(), songId)?.songUri

    /**
     * owner is the username from the stored credentials, or empty text when no credentials row is
     * present; the row is also tagged with multiUserId.
     */
    override suspend fun saveDownloadedSong(song: Song, songUri: String) {
        val owner = dao.getCredentials()?.username ?: ""
        dao.saveDownloadedSong(song.toDownloadedSongEntity(songUri = songUri, owner = owner, multiUserId = dao.multiUserId()))
    }

    override suspend fun deleteDownloadedSong(songId: String) = dao.deleteDownloadedSong(dao.multiUserId(), songId)
}
