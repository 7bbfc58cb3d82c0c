/*
 * Hands out the repository's session flow as is, for callers that observe the current Session or
 * null.
 */
package luci.sixsixsix.powerampache2.domain.usecase

import kotlinx.coroutines.flow.Flow
import luci.sixsixsix.powerampache2.domain.MusicRepository
import luci.sixsixsix.powerampache2.domain.models.Session
import javax.inject.Inject

class SessionFlowUseCase @Inject constructor(private val musicRepository: MusicRepository) {
    operator fun invoke(): Flow<Session?> = musicRepository.sessionFlow
}
