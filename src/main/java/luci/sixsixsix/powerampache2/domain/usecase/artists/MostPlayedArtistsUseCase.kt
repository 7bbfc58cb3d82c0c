/*
 * Returns the flow from the artists repository's getMostPlayedArtists, called anew on each
 * invocation. The flow carries plain artist lists without Resource status.
 */
package luci.sixsixsix.powerampache2.domain.usecase.artists

import kotlinx.coroutines.flow.Flow
import luci.sixsixsix.powerampache2.domain.ArtistsRepository
import luci.sixsixsix.powerampache2.domain.models.Artist
import javax.inject.Inject

class MostPlayedArtistsUseCase @Inject constructor(
    private val artistsRepository: ArtistsRepository
) {
    operator fun invoke(): Flow<List<Artist>> = artistsRepository.getMostPlayedArtists()
}
