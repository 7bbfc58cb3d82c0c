/*
 * Forwards a genre id and the fetchRemote flag, true unless given, to the artists repository's
 * getArtistsByGenre and returns that Flow of artist-list resources as is.
 */
package luci.sixsixsix.powerampache2.domain.usecase.artists

import kotlinx.coroutines.flow.Flow
import luci.sixsixsix.powerampache2.domain.ArtistsRepository
import luci.sixsixsix.powerampache2.domain.common.Resource
import luci.sixsixsix.powerampache2.domain.models.Artist
import javax.inject.Inject

class ArtistsByGenreUseCase @Inject constructor(private val artistsRepository: ArtistsRepository) {
    operator fun invoke(genreId: String, fetchRemote: Boolean = true): Flow<Resource<List<Artist>>> =
        artistsRepository.getArtistsByGenre(genreId, fetchRemote)
}
