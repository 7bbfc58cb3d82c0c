/*
 * Pages through albums by passing all six arguments, in the same order, to the albums repository's
 * getAlbums and returning its Flow unchanged. Omitted arguments mean remote fetching on, an empty
 * query and offset 0. The limit defaults to Constants.config.pageSize, read at call time, and
 * sorting defaults to name, ascending.
 */
package luci.sixsixsix.powerampache2.domain.usecase.albums

import kotlinx.coroutines.flow.Flow
import luci.sixsixsix.powerampache2.domain.AlbumsRepository
import luci.sixsixsix.powerampache2.domain.common.Constants
import luci.sixsixsix.powerampache2.domain.common.Resource
import luci.sixsixsix.powerampache2.domain.models.Album
import luci.sixsixsix.powerampache2.domain.models.AlbumSortOrder
import luci.sixsixsix.powerampache2.domain.models.SortOrder
import javax.inject.Inject

class AlbumsUseCase @Inject constructor(private val albumsRepository: AlbumsRepository) {
    operator fun invoke(
        fetchRemote: Boolean = true,
        query: String = "",
        offset: Int = 0,
        limit: Int = Constants.config.pageSize,
        sort: AlbumSortOrder = AlbumSortOrder.NAME,
        order: SortOrder = SortOrder.ASC
    ): Flow<Resource<List<Album>>> = albumsRepository.getAlbums(fetchRemote, query, offset, limit, sort, order)
}
