/*
 * Looks up a song by id through the songs repository, suspending meanwhile, and returns null
 * whenever the repository does.
 */
package luci.sixsixsix.powerampache2.domain.usecase.songs

import luci.sixsixsix.powerampache2.domain.SongsRepository
import luci.sixsixsix.powerampache2.domain.models.Song
import javax.inject.Inject

class SongFromIdUseCase @Inject constructor(private val songsRepository: SongsRepository) {
    suspend operator fun invoke(songId: String): Song? = songsRepository.getSongFromId(songId)
}
