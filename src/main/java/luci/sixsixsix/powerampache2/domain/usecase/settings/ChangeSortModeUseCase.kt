/*
 * Suspends while the settings repository applies a new SortOrder through changeSortMode, and
 * returns whatever that call returns.
 */
package luci.sixsixsix.powerampache2.domain.usecase.settings

import luci.sixsixsix.powerampache2.domain.SettingsRepository
import luci.sixsixsix.powerampache2.domain.models.SortOrder
import javax.inject.Inject

class ChangeSortModeUseCase @Inject constructor(
    private val settingsRepository: SettingsRepository
) {
    suspend operator fun invoke(sortOrder: SortOrder) = settingsRepository.changeSortMode(sortOrder)
}
