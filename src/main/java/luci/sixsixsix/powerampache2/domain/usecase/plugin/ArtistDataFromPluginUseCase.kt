/*
 * Suspends on the artists repository's getArtistInfoFromPlugin and returns its nullable String
 * result for the given artist unchanged.
 */
package luci.sixsixsix.powerampache2.domain.usecase.plugin

import luci.sixsixsix.powerampache2.domain.ArtistsRepository
import luci.sixsixsix.powerampache2.domain.models.Artist
import javax.inject.Inject

class ArtistDataFromPluginUseCase @Inject constructor(
    private val artistsRepository: ArtistsRepository
) {
    suspend operator fun invoke(artist: Artist): String? = artistsRepository.getArtistInfoFromPlugin(artist)
}
