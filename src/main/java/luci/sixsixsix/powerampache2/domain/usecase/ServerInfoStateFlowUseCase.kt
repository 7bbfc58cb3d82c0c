/*
 * Exposes the repository's server info as a StateFlow that screens can observe.
 */
package luci.sixsixsix.powerampache2.domain.usecase

import kotlinx.coroutines.flow.StateFlow
import luci.sixsixsix.powerampache2.domain.MusicRepository
import luci.sixsixsix.powerampache2.domain.models.ServerInfo
import javax.inject.Inject

class ServerInfoStateFlowUseCase @Inject constructor(private val musicRepository: MusicRepository) {
    /**
     * A StateFlow always holds a current value, so a new collector receives the latest server info
     * at once.
     */
    operator fun invoke(): StateFlow<ServerInfo> = musicRepository.serverInfoStateFlow
}
