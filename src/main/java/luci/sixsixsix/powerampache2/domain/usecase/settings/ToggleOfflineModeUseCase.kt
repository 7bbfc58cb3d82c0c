/*
 * Suspends on the settings repository's toggleOfflineMode and returns the Boolean result it gives
 * back.
 */
package luci.sixsixsix.powerampache2.domain.usecase.settings

import luci.sixsixsix.powerampache2.domain.SettingsRepository
import javax.inject.Inject

class ToggleOfflineModeUseCase @Inject constructor(
    private val settingsRepository: SettingsRepository
) {
    suspend operator fun invoke(): Boolean = settingsRepository.toggleOfflineMode()
}
