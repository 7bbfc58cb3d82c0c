/*
 * Singleton that hands out the settings repository's settingsFlow, for callers that observe
 * LocalSettings changes rather than read them once.
 */
package luci.sixsixsix.powerampache2.domain.usecase.settings

import kotlinx.coroutines.flow.Flow
import luci.sixsixsix.powerampache2.domain.SettingsRepository
import luci.sixsixsix.powerampache2.domain.models.settings.LocalSettings
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocalSettingsFlowUseCase @Inject constructor(
    private val settingsRepository: SettingsRepository
) {
    operator fun invoke(): Flow<LocalSettings> = settingsRepository.settingsFlow
}
