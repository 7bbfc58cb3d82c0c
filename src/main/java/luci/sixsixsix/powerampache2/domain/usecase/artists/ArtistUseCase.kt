/*
 * Forwards an artist id and the fetchRemote flag, true unless given, to the artists repository's
 * getArtist and returns its Flow of Resource<Artist> as is.
 */
package luci.sixsixsix.powerampache2.domain.usecase.artists

import kotlinx.coroutines.flow.Flow
import luci.sixsixsix.powerampache2.domain.ArtistsRepository
import luci.sixsixsix.powerampache2.domain.common.Resource
import luci.sixsixsix.powerampache2.domain.models.Artist
import javax.inject.Inject

class ArtistUseCase @Inject constructor(private val artistsRepository: ArtistsRepository) {
    operator fun invoke(artistId: String, fetchRemote: Boolean = true): Flow<Resource<Artist>> =
        artistsRepository.getArtist(artistId, fetchRemote)
}
