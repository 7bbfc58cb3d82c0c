/*
 * Lets callers download one song through SongsRepository, which also records it as available
 * offline.
 */
package luci.sixsixsix.powerampache2.domain.usecase

import luci.sixsixsix.powerampache2.domain.SongsRepository
import luci.sixsixsix.powerampache2.domain.common.Resource
import javax.inject.Inject

class DownloadSongUseCase @Inject constructor(private val songsRepository: SongsRepository) {
    /**
     * Failures come back as Resource.Error rather than as exceptions.
     */
    suspend operator fun invoke(songId: String): Resource<Unit> = songsRepository.downloadSong(songId)
}
