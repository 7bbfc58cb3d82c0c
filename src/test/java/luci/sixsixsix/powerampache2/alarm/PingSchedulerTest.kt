/*
 * Checks that a sleep timer scheduled through PingScheduler becomes an alarm. It also checks that
 * firing the alarm reaches the sleep timer bus through AlarmReceiver, and that cancelling clears
 * both the stored end time and the alarm. Robolectric's shadow AlarmManager records and fires the
 * alarms. The test application fills the receiver's injected fields with a bus it owns, so the
 * test can await that bus.
 */
package luci.sixsixsix.powerampache2.alarm

import android.app.AlarmManager
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import luci.sixsixsix.powerampache2.data.SharedPreferencesManagerImpl
import luci.sixsixsix.powerampache2.data.SleepTimerEventBusImpl
import luci.sixsixsix.powerampache2.domain.usecase.settings.SleepTimerEndTimestampFlow
import luci.sixsixsix.powerampache2.domain.usecase.settings.SleepTimerResetUseCase
import luci.sixsixsix.powerampache2.domain.usecase.settings.SleepTimerSetEndTimestampUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.ref.WeakReference

@RunWith(AndroidJUnit4::class)
@Config(application = PingSchedulerTest.App::class)
class PingSchedulerTest {
    /** Stands in for the app's component behind Hilt_AlarmReceiver's injection. */
    class App : Application(), GeneratedComponentManager<Any> {
        /**
         * The bus lives on the application so the test subscribes to the very instance the
         * receiver emits on.
         */
        val bus = SleepTimerEventBusImpl()
        /**
         * When Hilt_AlarmReceiver injects itself, this injector sets the receiver's fields
         * directly instead of resolving them from a component.
         */
        override fun generatedComponent() = AlarmReceiver_GeneratedInjector {
            it.sleepTimerEventBus = bus
            // Unconfined runs the receiver's coroutine on the delivering thread, so the emit
            // finishes within the looper idle in the test.
            it.applicationCoroutineScope = CoroutineScope(Dispatchers.Unconfined)
        }
    }

    @Test
    fun sleepTimerAlarmReachesTheBusThroughTheReceiver() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val prefs = SharedPreferencesManagerImpl(WeakReference(app))
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val scheduler = PingScheduler(
            app, SleepTimerEndTimestampFlow(prefs), SleepTimerSetEndTimestampUseCase(prefs),
            SleepTimerResetUseCase(prefs), scope
        )
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // The test subscribes before scheduling; with Unconfined, collection starts immediately,
        // so the emission from the fired alarm cannot be missed.
        val ended = scope.async { app.bus.sleepTimerEnded.first() }

        scheduler.scheduleSleepTimer(minutes = 5)
        // single fails if scheduling left zero alarms or more than one.
        val alarm = alarms.scheduledAlarms.single()
        // The alarm's trigger time must equal the end timestamp stored in preferences.
        assertEquals(prefs.sleepTimerEndTimestamp.value, alarm.triggerAtMs)
        alarms.fireAlarm(alarm)
        // The broadcast is delivered on the main looper, which must be drained before the bus is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ended.isCompleted)

        // Scheduling again before cancelling shows that cancel removes a pending alarm and clears
        // the stored timestamp.
        scheduler.scheduleSleepTimer(minutes = 5)
        scheduler.cancelSleepTimer()
        assertEquals(null, prefs.sleepTimerEndTimestamp.value)
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }
}
