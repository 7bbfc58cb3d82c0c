/*
 * Runs the work for alarms that arrive as broadcasts, chosen by intent action, on the application
 * coroutine scope. onReceive injects through its base class and holds the broadcast open with
 * goAsync. The finally block releases the broadcast once the ping or the sleep-timer notification
 * ends, fails or is cancelled.
 */
package luci.sixsixsix.powerampache2.alarm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import luci.sixsixsix.powerampache2.domain.SleepTimerEventBus
import luci.sixsixsix.powerampache2.domain.errors.ErrorHandler
import luci.sixsixsix.powerampache2.domain.usecase.PingUseCase
import javax.inject.Inject

/**
 * Receives [PingScheduler]'s alarms: [ACTION_PING] renews the session, [ACTION_SLEEP_TIMER] tells
 * the player the sleep timer ended.
 */
@AndroidEntryPoint(BroadcastReceiver::class)
class AlarmReceiver : Hilt_AlarmReceiver() {
    @Inject
    lateinit var pingUseCase: PingUseCase

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var applicationCoroutineScope: CoroutineScope

    @Inject
    lateinit var sleepTimerEventBus: SleepTimerEventBus

    override fun onReceive(context: Context, intent: Intent) {
        // Must come first: the lateinit properties are unset until this call, and reading them
        // earlier would throw.
        super.onReceive(context, intent)
        val pendingResult = goAsync()
        applicationCoroutineScope.launch {
            try {
                // Any other action does nothing and only finishes the broadcast.
                when (intent.action) {
                    ACTION_PING -> pingUseCase()
                    ACTION_SLEEP_TIMER -> sleepTimerEventBus.notifySleepTimerEnded()
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                errorHandler("AlarmReceiver ${intent.action}", e)
            } finally {
                pendingResult.finish()
            }
        }
    }

    companion object {
        const val ACTION_PING = "luci.sixsixsix.powerampache2.alarm.PING"
        const val ACTION_SLEEP_TIMER = "luci.sixsixsix.powerampache2.alarm.SLEEP_TIMER"
    }
}
