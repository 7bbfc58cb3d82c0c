/*
 * Passes a sleep-timer-ended signal from the notifier to whoever is collecting sleepTimerEnded.
 */
package luci.sixsixsix.powerampache2.data

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import luci.sixsixsix.powerampache2.domain.SleepTimerEventBus
import javax.inject.Inject

class SleepTimerEventBusImpl @Inject constructor() : SleepTimerEventBus {
    /**
     * There is no replay or buffer: emit waits for the current collectors, and a signal sent with
     * none is lost.
     */
    private val _sleepTimerEnded = MutableSharedFlow<Unit>()
    override val sleepTimerEnded: SharedFlow<Unit> = _sleepTimerEnded.asSharedFlow()

    override suspend fun notifySleepTimerEnded() = _sleepTimerEnded.emit(Unit)
}
