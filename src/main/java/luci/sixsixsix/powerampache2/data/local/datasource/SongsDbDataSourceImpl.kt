/*
 * Stores songs and play history for the current account in the local database. Each call reads
 * dao.multiUserId() and converts entities to Song or Song to entities.
 */
package luci.sixsixsix.powerampache2.data.local.datasource

import luci.sixsixsix.powerampache2.data.local.MusicDatabase
import luci.sixsixsix.powerampache2.data.local.entities.HistoryEntity
import luci.sixsixsix.powerampache2.data.local.entities.toSong
import luci.sixsixsix.powerampache2.data.local.entities.toSongEntity
import luci.sixsixsix.powerampache2.data.local.toSearchString
import luci.sixsixsix.powerampache2.domain.datasource.SongsDbDataSource
import luci.sixsixsix.powerampache2.domain.models.Song
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SongsDbDataSourceImpl @Inject constructor(db: MusicDatabase) : SongsDbDataSource {
    private val dao = db.getDao()

    /**
     * The query is normalised with toSearchString before the dao matches it.
     */
    override suspend fun getSongs(query: String, offset: Int, limit: Int) =
        dao.getSongs(dao.multiUserId(), query.toSearchString(), limit, offset).map { it.toSong() }

    override suspend fun getSongsFromAlbum(albumId: String) = dao.getSongsFromAlbum(dao.multiUserId(), albumId).map { it.toSong() }

    override suspend fun getSongsFromArtist(artistId: String) = dao.getSongsFromArtist(dao.multiUserId(), artistId).map { it.toSong() }

    override suspend fun getSong(songId: String) = dao.getSong(dao.multiUserId(), songId)?.toSong()

    override suspend fun saveSongs(songs: List<Song>) {
        val multiUserId = dao.multiUserId()
        dao.saveSongs(songs.map { it.toSongEntity(multiUserId) })
    }

    /**
     * The song row is saved first, so the history row's mediaId refers to a stored song. The
     * history row counts this single play (playCount 1, lastPlayed now in ms), and its id is
     * multiUserId|mediaId. How it merges with an earlier row of that id is up to dao.addPlay.
     */
    override suspend fun addToHistory(song: Song) {
        val multiUserId = dao.multiUserId()
        dao.saveSongs(listOf(song.toSongEntity(multiUserId)))
        dao.addPlay(HistoryEntity(mediaId = song.mediaId, playCount = 1, lastPlayed = System.currentTimeMillis(), multiUserId = multiUserId))
    }
}
