/*
 * Singleton that returns the songs repository's offlineSongsFlow property on every call. The flow
 * carries plain song lists without Resource status.
 */
package luci.sixsixsix.powerampache2.domain.usecase.songs

import kotlinx.coroutines.flow.Flow
import luci.sixsixsix.powerampache2.domain.SongsRepository
import luci.sixsixsix.powerampache2.domain.models.Song
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OfflineSongsFlow @Inject constructor(private val songsRepository: SongsRepository) {
    operator fun invoke(): Flow<List<Song>> = songsRepository.offlineSongsFlow
}
