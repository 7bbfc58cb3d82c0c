/*
 * Hands out the repository's user flow as is, for callers that observe the current User or null.
 */
package luci.sixsixsix.powerampache2.domain.usecase

import kotlinx.coroutines.flow.Flow
import luci.sixsixsix.powerampache2.domain.MusicRepository
import luci.sixsixsix.powerampache2.domain.models.User
import javax.inject.Inject

class UserFlowUseCase @Inject constructor(private val musicRepository: MusicRepository) {
    operator fun invoke(): Flow<User?> = musicRepository.userFlow
}
