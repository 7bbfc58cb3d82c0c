/*
 * Tests the login view model's field checks, its reporting of server errors, and the ping alarm
 * that follows a successful login, using the test app's server. Each test first makes
 * Dispatchers.Main unconfined, then builds a fresh app, a ping scheduler and the view model.
 * Because of that order, any viewModelScope coroutine starts at once on the calling thread.
 * Teardown closes the app before it restores Main.
 */
package luci.sixsixsix.powerampache2.presentation.screens.main

import android.app.AlarmManager
import androidx.lifecycle.SavedStateHandle
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import luci.sixsixsix.powerampache2.R
import luci.sixsixsix.powerampache2.TestApp
import luci.sixsixsix.powerampache2.alarm.PingScheduler
import luci.sixsixsix.powerampache2.domain.usecase.PingUseCase
import luci.sixsixsix.powerampache2.domain.usecase.SessionFlowUseCase
import luci.sixsixsix.powerampache2.domain.usecase.UserFlowUseCase
import luci.sixsixsix.powerampache2.domain.usecase.settings.SleepTimerEndTimestampFlow
import luci.sixsixsix.powerampache2.domain.usecase.settings.SleepTimerResetUseCase
import luci.sixsixsix.powerampache2.domain.usecase.settings.SleepTimerSetEndTimestampUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class AuthViewModelTest {
    private lateinit var t: TestApp
    private lateinit var vm: AuthViewModel

    @Before
    fun setUp() {
        Dispatchers.setMain(Dispatchers.Unconfined)
        t = TestApp()
        val scheduler = PingScheduler(
            t.app, SleepTimerEndTimestampFlow(t.prefs), SleepTimerSetEndTimestampUseCase(t.prefs),
            SleepTimerResetUseCase(t.prefs), t.scope
        )
        vm = AuthViewModel(
            t.music, UserFlowUseCase(t.music), SessionFlowUseCase(t.music), t.errorHandler, t.prefs,
            PingUseCase(t.music), scheduler, t.app, SavedStateHandle()
        )
    }

    @After
    fun tearDown() {
        t.close()
        Dispatchers.resetMain()
    }

    /**
     * Waits up to 10 s for the next message the view model emits, and fails with a timeout if none
     * comes.
     */
    private fun message() = runBlocking { withTimeout(10_000) { vm.messages.first() } }

    @Test
    fun emptyFieldsAreRefused() {
        val warning = t.app.getString(R.string.loginScreen_textFields_warning)
        // With no fields filled at all, login is refused with the warning string.
        vm.onEvent(AuthEvent.Login)
        assertEquals(warning, message())
        vm.onEvent(AuthEvent.ServerUrl(t.server.url))
        vm.onEvent(AuthEvent.UseAuthToken(true))
        vm.onEvent(AuthEvent.Username("admin"))
        // A server URL and a username without a password, with UseAuthToken set, is still refused.
        vm.onEvent(AuthEvent.Login)
        assertEquals(warning, message())
        // A blank URL is refused for sign-up as well.
        vm.onEvent(AuthEvent.ServerUrl(" "))
        vm.onEvent(AuthEvent.SignUp("new", "new@example.org", "pass", "New", ""))
        assertEquals(warning, message())
        // None of the refused attempts created a session.
        assertEquals(null, vm.state.value.session)
    }

    @Test
    fun wrongPasswordShowsTheServerMessageThenLoginSchedulesThePing() {
        vm.onEvent(AuthEvent.ServerUrl(t.server.url))
        vm.onEvent(AuthEvent.Username("admin"))
        vm.onEvent(AuthEvent.Password("wrong"))
        vm.onEvent(AuthEvent.Login)
        // The text is the server's 4701 handshake error message, passed through unchanged.
        assertEquals("Received Invalid Handshake - Incorrect username or password", message())

        vm.onEvent(AuthEvent.Password("admin-pass"))
        vm.onEvent(AuthEvent.Login)
        // Waits until a session exists and loading has ended before it looks for alarms.
        runBlocking { withTimeout(10_000) { vm.state.first { it.session != null && !it.isLoading } } }
        // After the login, at least one alarm is expected in the shadow AlarmManager.
        assertTrue(shadowOf(t.app.getSystemService(AlarmManager::class.java)).scheduledAlarms.isNotEmpty())
    }
}
