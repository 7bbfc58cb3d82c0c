/*
 * Singleton that hands out the settings repository's offlineModeFlow, so callers can observe the
 * offline flag instead of reading it once.
 */
package luci.sixsixsix.powerampache2.domain.usecase.settings

import kotlinx.coroutines.flow.Flow
import luci.sixsixsix.powerampache2.domain.SettingsRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OfflineModeFlowUseCase @Inject constructor(
    private val settingsRepository: SettingsRepository
) {
    operator fun invoke(): Flow<Boolean> = settingsRepository.offlineModeFlow
}
