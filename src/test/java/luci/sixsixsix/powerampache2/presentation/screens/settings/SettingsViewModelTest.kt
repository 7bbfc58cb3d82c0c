/*
 * Checks that the settings view model saves a settings change and sets a sleep timer whose end
 * time is both stored and scheduled as an alarm. The fields run in declaration order when JUnit
 * creates the test instance. As a result, Main is replaced by an eager test dispatcher before the
 * ping scheduler and the view model exist.
 */
package luci.sixsixsix.powerampache2.presentation.screens.settings

import android.app.AlarmManager
import androidx.lifecycle.SavedStateHandle
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import luci.sixsixsix.powerampache2.TestApp
import luci.sixsixsix.powerampache2.alarm.PingScheduler
import luci.sixsixsix.powerampache2.domain.models.settings.PowerAmpTheme
import luci.sixsixsix.powerampache2.domain.usecase.ServerInfoStateFlowUseCase
import luci.sixsixsix.powerampache2.domain.usecase.UserFlowUseCase
import luci.sixsixsix.powerampache2.domain.usecase.settings.*
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(AndroidJUnit4::class)
class SettingsViewModelTest {
    private val t = TestApp().also { Dispatchers.setMain(UnconfinedTestDispatcher()) }
    private val prefs = t.prefs
    private val settingsFlow = LocalSettingsFlowUseCase(t.settings)
    private val vm = SettingsViewModel(
        t.app, SavedStateHandle(), SaveLocalSettingsUseCase(t.settings), GetLocalSettingsUseCase(t.settings, t.music),
        ToggleOfflineModeUseCase(t.settings), DeleteAllDownloadedSongsUseCase(t.settings), SleepTimerWaitSongEnd(prefs),
        SleepTimerEndTimestampFlow(prefs), SleepTimerSetWaitSongEndUseCase(prefs),
        ClearCustomDownloadLocationUseCase(prefs), GetCustomDownloadLocationUseCase(prefs),
        SetCustomDownloadLocationUseCase(prefs), settingsFlow, OfflineModeFlowUseCase(t.settings),
        UserFlowUseCase(t.music), ServerInfoStateFlowUseCase(t.music), t.errorHandler, prefs,
        PingScheduler(
            t.app, SleepTimerEndTimestampFlow(prefs), SleepTimerSetEndTimestampUseCase(prefs),
            SleepTimerResetUseCase(prefs), t.scope
        )
    )

    @After
    fun tearDown() {
        t.close()
        Dispatchers.resetMain()
    }

    @Test
    fun savesSettingsAndSchedulesTheSleepTimer() = runBlocking {
        t.login()
        // ChangeSettings maps the current settings to new ones; only the theme changes here.
        vm.onEvent(SettingsEvent.ChangeSettings { it.copy(theme = PowerAmpTheme.DARK) })
        // Also waits for the username, so the settings seen are those of the logged-in admin.
        withTimeout(5000) { settingsFlow().first { it.theme == PowerAmpTheme.DARK && it.username == "admin" } }

        // Taken before the timer is set, so a 10 minute timer must end at least 600,000 ms after
        // it.
        val before = System.currentTimeMillis()
        vm.onEvent(SettingsEvent.SetSleepTimer(minutes = 10))
        val settings = withTimeout(5000) { settingsFlow().first { it.sleepTimerMinutes == 10 } }
        // Setting the timer must keep the earlier theme change, not overwrite the saved settings.
        assertEquals(PowerAmpTheme.DARK, settings.theme)
        val end = prefs.sleepTimerEndTimestamp.value!!
        assertTrue(end >= before + 600_000)
        val alarms = shadowOf(t.app.getSystemService(AlarmManager::class.java))
        val deadline = before + 5000
        // The alarm can appear later, so this polls until 5 s after the start time.
        while (alarms.scheduledAlarms.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(10)
        // single() fails unless exactly one alarm was scheduled, and its trigger time must equal
        // the stored end timestamp.
        assertEquals(end, alarms.scheduledAlarms.single().triggerAtMs)
        assertTrue(vm.state.value.sleepTimerEndTime != null)
    }
}
