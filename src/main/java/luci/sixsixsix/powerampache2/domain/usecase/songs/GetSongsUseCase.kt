/*
 * Pages through songs by passing its four arguments in order to the songs repository's getSongs.
 * Omitted ones mean remote fetching on, an empty query, offset 0 and a limit of
 * Constants.config.pageSize read at call time.
 */
package luci.sixsixsix.powerampache2.domain.usecase.songs

import kotlinx.coroutines.flow.Flow
import luci.sixsixsix.powerampache2.domain.SongsRepository
import luci.sixsixsix.powerampache2.domain.common.Constants
import luci.sixsixsix.powerampache2.domain.common.Resource
import luci.sixsixsix.powerampache2.domain.models.Song
import javax.inject.Inject

class GetSongsUseCase @Inject constructor(private val songsRepository: SongsRepository) {
    operator fun invoke(
        fetchRemote: Boolean = true,
        query: String = "",
        offset: Int = 0,
        limit: Int = Constants.config.pageSize
    ): Flow<Resource<List<Song>>> =
        songsRepository.getSongs(fetchRemote, query, offset, limit)
}
