/*
 * Pages through artists by passing its four arguments in order to the artists repository's
 * getArtists. Omitted ones mean remote fetching on, an empty query, offset 0 and a limit of
 * Constants.config.pageSize read at call time.
 */
package luci.sixsixsix.powerampache2.domain.usecase.artists

import kotlinx.coroutines.flow.Flow
import luci.sixsixsix.powerampache2.domain.ArtistsRepository
import luci.sixsixsix.powerampache2.domain.common.Constants
import luci.sixsixsix.powerampache2.domain.common.Resource
import luci.sixsixsix.powerampache2.domain.models.Artist
import javax.inject.Inject

class ArtistsUseCase @Inject constructor(private val artistsRepository: ArtistsRepository) {
    operator fun invoke(
        fetchRemote: Boolean = true,
        query: String = "",
        offset: Int = 0,
        limit: Int = Constants.config.pageSize
    ): Flow<Resource<List<Artist>>> =
        artistsRepository.getArtists(fetchRemote, query, offset, limit)
}
