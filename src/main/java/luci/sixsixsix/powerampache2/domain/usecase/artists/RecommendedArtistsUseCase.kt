/*
 * Builds a cold flow. Each time it is collected, it reads the session once, then relays everything
 * that the artists repository's getRecommendedArtists emits for the given artist.
 */
package luci.sixsixsix.powerampache2.domain.usecase.artists

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import luci.sixsixsix.powerampache2.domain.ArtistsRepository
import luci.sixsixsix.powerampache2.domain.MusicRepository
import luci.sixsixsix.powerampache2.domain.common.Resource
import luci.sixsixsix.powerampache2.domain.models.Artist
import javax.inject.Inject

/**
 * Artists similar to the given one; the server is asked only while there is a session.
 */
class RecommendedArtistsUseCase @Inject constructor(
    private val artistsRepository: ArtistsRepository,
    private val musicRepository: MusicRepository
) {
    operator fun invoke(artistId: String): Flow<Resource<List<Artist>>> = flow {
        // first() reads only the session value at collection time, so a session gained or lost
        // later does not change fetchRemote for this collection.
        val hasSession = musicRepository.sessionFlow.first() != null
        emitAll(artistsRepository.getRecommendedArtists(artistId, fetchRemote = hasSession))
    }
}
