/*
 * Suspends while the artists repository sets or clears the like on an artist, and returns that
 * call's Resource<Unit> outcome unchanged.
 */
package luci.sixsixsix.powerampache2.domain.usecase.artists

import luci.sixsixsix.powerampache2.domain.ArtistsRepository
import luci.sixsixsix.powerampache2.domain.common.Resource
import javax.inject.Inject

class LikeArtistUseCase @Inject constructor(private val artistsRepository: ArtistsRepository) {
    suspend operator fun invoke(artistId: String, like: Boolean): Resource<Unit> =
        artistsRepository.likeArtist(artistId, like)
}
