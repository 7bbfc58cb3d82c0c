/*
 * Suspends on the settings repository's deleteAllDownloadedSongs and returns its Resource<Unit>
 * outcome to the caller unchanged.
 */
package luci.sixsixsix.powerampache2.domain.usecase.settings

import luci.sixsixsix.powerampache2.domain.SettingsRepository
import luci.sixsixsix.powerampache2.domain.common.Resource
import javax.inject.Inject

class DeleteAllDownloadedSongsUseCase @Inject constructor(
    private val settingsRepository: SettingsRepository
) {
    suspend operator fun invoke(): Resource<Unit> = settingsRepository.deleteAllDownloadedSongs()
}
