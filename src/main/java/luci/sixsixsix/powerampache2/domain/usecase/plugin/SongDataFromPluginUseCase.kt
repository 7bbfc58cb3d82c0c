/*
 * Suspends on the songs repository's getSongInfoFromPlugin and returns its nullable String for the
 * given song unchanged.
 */
package luci.sixsixsix.powerampache2.domain.usecase.plugin

import luci.sixsixsix.powerampache2.domain.SongsRepository
import luci.sixsixsix.powerampache2.domain.models.Song
import javax.inject.Inject

class SongDataFromPluginUseCase @Inject constructor(private val songsRepository: SongsRepository) {
    suspend operator fun invoke(song: Song): String? = songsRepository.getSongInfoFromPlugin(song)
}
