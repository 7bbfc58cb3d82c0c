/*
 * Asks MusicRepository to ping the server and returns the resulting ServerInfo wrapped in a
 * Resource.
 */
package luci.sixsixsix.powerampache2.domain.usecase

import luci.sixsixsix.powerampache2.domain.MusicRepository
import luci.sixsixsix.powerampache2.domain.common.Resource
import luci.sixsixsix.powerampache2.domain.models.ServerInfo
import javax.inject.Inject

class PingUseCase @Inject constructor(private val musicRepository: MusicRepository) {
    /**
     * Being a suspend call, it yields a single Success or Error and no Loading states.
     */
    suspend operator fun invoke(): Resource<ServerInfo> = musicRepository.ping()
}
