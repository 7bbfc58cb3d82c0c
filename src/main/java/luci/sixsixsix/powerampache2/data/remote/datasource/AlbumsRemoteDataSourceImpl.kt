/*
 * Implements the album remote port over MainNetwork. Each method makes one API call and maps the
 * DTOs to domain Albums, turning domain enums into the strings the API takes. MusicException from
 * an error answer is not caught and passes straight to the caller.
 */
package luci.sixsixsix.powerampache2.data.remote.datasource

import javax.inject.Inject
import luci.sixsixsix.powerampache2.data.remote.MainNetwork
import luci.sixsixsix.powerampache2.data.remote.dto.toAlbum
import luci.sixsixsix.powerampache2.data.remote.dto.toFlag
import luci.sixsixsix.powerampache2.domain.datasource.AlbumsRemoteDataSource
import luci.sixsixsix.powerampache2.domain.models.AlbumSortOrder
import luci.sixsixsix.powerampache2.domain.models.SortOrder
import luci.sixsixsix.powerampache2.domain.models.StatsFilter

class AlbumsRemoteDataSourceImpl @Inject constructor(
    private val api: MainNetwork
) : AlbumsRemoteDataSource {
    /**
     * The sort name is lowercased and the order name is kept as it stands. For example, constants
     * named YEAR and DESC give year,DESC, so the enum names must match the API's words.
     */
    override suspend fun getAlbums(query: String, offset: Int, limit: Int, sort: AlbumSortOrder, order: SortOrder) =
        api.getAlbums(
            filter = query,
            offset = offset,
            limit = limit,
            sort = "${sort.name.lowercase()},${order.name}"
        ).album.map { it.toAlbum() }

    override suspend fun getAlbumsFromArtist(artistId: String) =
        api.getAlbumsFromArtist(artistId).album.map { it.toAlbum() }

    override suspend fun getAlbum(albumId: String) = api.getAlbum(albumId).toAlbum()

    /**
     * The filter is lowercased the same way, so a constant named RECENT is sent as recent.
     */
    override suspend fun getAlbumsStats(filter: StatsFilter, limit: Int) =
        api.getAlbumsStats(filter.name.lowercase(), limit).album.map { it.toAlbum() }

    /**
     * The flag answer is discarded; a failure arrives only as a thrown exception. like is turned
     * into the API's number by toFlag.
     */
    override suspend fun likeAlbum(albumId: String, like: Boolean) {
        api.flag(type = "album", id = albumId, flag = like.toFlag())
    }
}
