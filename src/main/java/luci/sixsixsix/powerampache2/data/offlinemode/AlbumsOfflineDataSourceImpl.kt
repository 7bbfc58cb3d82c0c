/*
 * Reads albums from the local database, restricted by the downloaded-song check. Queries reuse the
 * online store's dao calls with the boolean set to true, and getAlbum gates the lookup on
 * isAlbumOffline.
 */
package luci.sixsixsix.powerampache2.data.offlinemode

import luci.sixsixsix.powerampache2.data.local.MusicDatabase
import luci.sixsixsix.powerampache2.data.local.entities.toAlbum
import luci.sixsixsix.powerampache2.data.local.toSearchString
import luci.sixsixsix.powerampache2.domain.datasource.AlbumsOfflineDataSource
import luci.sixsixsix.powerampache2.domain.models.AlbumSortOrder
import luci.sixsixsix.powerampache2.domain.models.SortOrder
import javax.inject.Inject
import javax.inject.Singleton

/** Stored albums that have a downloaded song. */
@Singleton
class AlbumsOfflineDataSourceImpl @Inject constructor(db: MusicDatabase) : AlbumsOfflineDataSource {
    private val dao = db.getDao()

    /**
     * limit -1 and offset 0 replace paging. With an SQLite LIMIT, a negative limit means no upper
     * bound.
     */
    override suspend fun getAlbums(query: String, sort: AlbumSortOrder, order: SortOrder) =
        dao.getAlbums(dao.multiUserId(), query.toSearchString(), true, sort, order, limit = -1, offset = 0).map { it.toAlbum() }

    override suspend fun getAlbumsFromArtist(artistId: String) =
        dao.getAlbumsFromArtist(dao.multiUserId(), artistId, true).map { it.toAlbum() }

    /**
     * A stored album with no downloaded song gives null, not the row.
     */
    override suspend fun getAlbum(albumId: String) =
        if (isAlbumOffline(albumId)) dao.getAlbum(dao.multiUserId(), albumId)?.toAlbum() else null

    override suspend fun isAlbumOffline(albumId: String) = dao.getDownloadedSongsFromAlbum(dao.multiUserId(), albumId).isNotEmpty()
}
