/*
 * Writes a sleep timer end time, given in epoch milliseconds, into the shared preferences setting.
 */
package luci.sixsixsix.powerampache2.domain.usecase.settings

import luci.sixsixsix.powerampache2.domain.utils.SharedPreferencesManager
import javax.inject.Inject

class SleepTimerSetEndTimestampUseCase @Inject constructor(
    private val sharedPreferencesManager: SharedPreferencesManager
) {
    operator fun invoke(endTimestamp: Long) = sharedPreferencesManager.setSleepTimerEndTimestamp(endTimestamp)
}
