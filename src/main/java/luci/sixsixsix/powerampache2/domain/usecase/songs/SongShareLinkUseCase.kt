/*
 * Suspends on the songs repository's getSongShareLink for the given song and returns its
 * Resource<String> result unchanged.
 */
package luci.sixsixsix.powerampache2.domain.usecase.songs

import luci.sixsixsix.powerampache2.domain.SongsRepository
import luci.sixsixsix.powerampache2.domain.common.Resource
import luci.sixsixsix.powerampache2.domain.models.Song
import javax.inject.Inject

class SongShareLinkUseCase @Inject constructor(private val songsRepository: SongsRepository) {
    suspend operator fun invoke(song: Song): Resource<String> = songsRepository.getSongShareLink(song)
}
