/*
 * Implements AlarmScheduler with AlarmManager. A coroutine started at construction collects the
 * stored sleep-timer end time. scheduleSleepTimer and cancelSleepTimer therefore only write or
 * reset that value, and the collector sets or cancels the alarm. Ping alarms are set and cancelled
 * directly, and both kinds are broadcasts to AlarmReceiver, told apart by action.
 */
package luci.sixsixsix.powerampache2.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import luci.sixsixsix.powerampache2.domain.usecase.settings.SleepTimerEndTimestampFlow
import luci.sixsixsix.powerampache2.domain.usecase.settings.SleepTimerResetUseCase
import luci.sixsixsix.powerampache2.domain.usecase.settings.SleepTimerSetEndTimestampUseCase
import luci.sixsixsix.powerampache2.domain.utils.AlarmScheduler
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The sleep-timer alarm follows the stored end time (set, moved, cleared, or kept across restarts);
 * the ping alarm repeats inexactly while logged in.
 */
@Singleton
class PingScheduler @Inject constructor(
    @ApplicationContext private val context: Context,
    sleepTimerEndTimestampFlow: SleepTimerEndTimestampFlow,
    private val sleepTimerSetEndTimestampUseCase: SleepTimerSetEndTimestampUseCase,
    private val sleepTimerResetUseCase: SleepTimerResetUseCase,
    applicationCoroutineScope: CoroutineScope
) : AlarmScheduler {
    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    init {
        applicationCoroutineScope.launch {
            sleepTimerEndTimestampFlow().collect { endTimestamp ->
                val intent = alarmIntent(AlarmReceiver.ACTION_SLEEP_TIMER)
                if (endTimestamp == null) {
                    alarmManager.cancel(intent)
                } else {
                    // RTC_WAKEUP takes wall-clock milliseconds, the same clock scheduleSleepTimer
                    // uses; setting again with the same PendingIntent replaces the earlier alarm.
                    alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, endTimestamp, intent)
                }
            }
        }
    }

    /**
     * ELAPSED_REALTIME does not wake the device; the first ping is one interval from now, then
     * roughly every fifteen minutes.
     */
    override fun schedulePing() = alarmManager.setInexactRepeating(
        AlarmManager.ELAPSED_REALTIME,
        SystemClock.elapsedRealtime() + PING_INTERVAL_MS,
        PING_INTERVAL_MS,
        alarmIntent(AlarmReceiver.ACTION_PING)
    )

    override fun cancelPing() = alarmManager.cancel(alarmIntent(AlarmReceiver.ACTION_PING))

    /**
     * Example: 30 minutes gives now plus 1,800,000 ms. The Long literal makes the product Long, so
     * large minute counts cannot overflow Int.
     */
    override fun scheduleSleepTimer(minutes: Int) =
        sleepTimerSetEndTimestampUseCase(System.currentTimeMillis() + minutes * 60_000L)

    override fun cancelSleepTimer() = sleepTimerResetUseCase()

    /**
     * Both actions use request code 0, but PendingIntent matching compares the intent action, so
     * the two alarms stay separate and cancel finds the right one.
     */
    private fun alarmIntent(action: String) = PendingIntent.getBroadcast(
        context,
        0,
        Intent(context, AlarmReceiver::class.java).setAction(action),
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )

    companion object {
        private const val PING_INTERVAL_MS = AlarmManager.INTERVAL_FIFTEEN_MINUTES
    }
}
