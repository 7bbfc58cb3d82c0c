/*
 * Reads and writes albums in the local Room database for the current account. Each call first asks
 * the dao for multiUserId, so reads filter and writes tag rows by whichever account is active at
 * that moment. Entities become Album on the way out, and Album becomes an entity on the way in.
 */
package luci.sixsixsix.powerampache2.data.local.datasource

import luci.sixsixsix.powerampache2.data.local.MusicDatabase
import luci.sixsixsix.powerampache2.data.local.entities.toAlbum
import luci.sixsixsix.powerampache2.data.local.entities.toAlbumEntity
import luci.sixsixsix.powerampache2.data.local.toSearchString
import luci.sixsixsix.powerampache2.domain.datasource.AlbumsDbDataSource
import luci.sixsixsix.powerampache2.domain.models.Album
import luci.sixsixsix.powerampache2.domain.models.AlbumSortOrder
import luci.sixsixsix.powerampache2.domain.models.SortOrder
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AlbumsDbDataSourceImpl @Inject constructor(db: MusicDatabase) : AlbumsDbDataSource {
    private val dao = db.getDao()

    /**
     * The search text goes through toSearchString, the same function that fills
     * AlbumEntity.searchName, so both sides are compared in one form. The boolean is false here,
     * where the offline source passes true.
     */
    override suspend fun getAlbums(query: String, offset: Int, limit: Int, sort: AlbumSortOrder, order: SortOrder) =
        dao.getAlbums(dao.multiUserId(), query.toSearchString(), false, sort, order, limit, offset).map { it.toAlbum() }

    override suspend fun getAlbumsFromArtist(artistId: String) =
        dao.getAlbumsFromArtist(dao.multiUserId(), artistId, false).map { it.toAlbum() }

    override suspend fun getAlbum(albumId: String) = dao.getAlbum(dao.multiUserId(), albumId)?.toAlbum()

    override suspend fun getRecommendedAlbums(limit: Int) = dao.getRecommendedAlbums(dao.multiUserId(), limit).map { it.toAlbum() }

    override suspend fun saveAlbums(albums: List<Album>) {
        val multiUserId = dao.multiUserId()
        dao.saveAlbums(albums.map { it.toAlbumEntity(multiUserId) })
    }
}
