/*
 * Pages through playlists by passing its four arguments in order to the playlists repository's
 * getPlaylists. Omitted ones mean remote fetching on, an empty query, offset 0 and a limit of
 * Constants.config.pageSize read at call time.
 */
package luci.sixsixsix.powerampache2.domain.usecase.playlists

import kotlinx.coroutines.flow.Flow
import luci.sixsixsix.powerampache2.domain.PlaylistsRepository
import luci.sixsixsix.powerampache2.domain.common.Constants
import luci.sixsixsix.powerampache2.domain.common.Resource
import luci.sixsixsix.powerampache2.domain.models.Playlist
import javax.inject.Inject

class PlaylistsUseCase @Inject constructor(private val playlistsRepository: PlaylistsRepository) {
    operator fun invoke(
        fetchRemote: Boolean = true,
        query: String = "",
        offset: Int = 0,
        limit: Int = Constants.config.pageSize
    ): Flow<Resource<List<Playlist>>> =
        playlistsRepository.getPlaylists(fetchRemote, query, offset, limit)
}
