/*
 * The user flow supplies a username, and the settings repository uses it to look up the
 * LocalSettings that this suspending call returns.
 */
package luci.sixsixsix.powerampache2.domain.usecase.settings

import kotlinx.coroutines.flow.first
import luci.sixsixsix.powerampache2.domain.MusicRepository
import luci.sixsixsix.powerampache2.domain.SettingsRepository
import luci.sixsixsix.powerampache2.domain.models.settings.LocalSettings
import javax.inject.Inject

/**
 * The current user's settings, read once.
 */
class GetLocalSettingsUseCase @Inject constructor(
    private val settingsRepository: SettingsRepository,
    private val musicRepository: MusicRepository
) {
    /**
     * first() reads only the current user. If that user is null, null is passed as the username,
     * and later user changes are not seen.
     */
    suspend operator fun invoke(): LocalSettings =
        settingsRepository.getLocalSettings(musicRepository.userFlow.first()?.username)
}
