/*
 * Singleton that exposes the sleep timer's end time as a StateFlow in epoch milliseconds. A null
 * value means no timer is set.
 */
package luci.sixsixsix.powerampache2.domain.usecase.settings

import kotlinx.coroutines.flow.StateFlow
import luci.sixsixsix.powerampache2.domain.utils.SharedPreferencesManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SleepTimerEndTimestampFlow @Inject constructor(
    private val sharedPreferencesManager: SharedPreferencesManager
) {
    operator fun invoke(): StateFlow<Long?> = sharedPreferencesManager.sleepTimerEndTimestamp
}
