/*
 * Reads artists from the local database for offline use. It uses the same dao calls as the online
 * store, with the boolean set to true and no paging.
 */
package luci.sixsixsix.powerampache2.data.offlinemode

import luci.sixsixsix.powerampache2.data.local.MusicDatabase
import luci.sixsixsix.powerampache2.data.local.entities.toArtist
import luci.sixsixsix.powerampache2.data.local.toSearchString
import luci.sixsixsix.powerampache2.domain.datasource.ArtistsOfflineModeDataSource
import javax.inject.Inject

/** Stored artists that have a downloaded song. */
class ArtistsOfflineDataSourceImpl @Inject constructor(db: MusicDatabase) : ArtistsOfflineModeDataSource {
    private val dao = db.getDao()

    override suspend fun getArtists(query: String) =
        dao.getArtists(dao.multiUserId(), query.toSearchString(), true, limit = -1, offset = 0).map { it.toArtist() }

    /**
     * Reads multiUserId once and uses it for both queries. An artist with no downloaded song gives
     * null even when its row is stored.
     */
    override suspend fun getArtist(artistId: String) = dao.multiUserId().let { multiUserId ->
        if (dao.getDownloadedSongsFromArtist(multiUserId, artistId).isEmpty()) null else dao.getArtist(multiUserId, artistId)?.toArtist()
    }

    override suspend fun getArtistsByGenre(genreId: String) =
        dao.getArtistsByGenre(dao.multiUserId(), genreId, true).map { it.toArtist() }
}
