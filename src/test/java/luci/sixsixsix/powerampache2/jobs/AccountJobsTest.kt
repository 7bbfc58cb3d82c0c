package luci.sixsixsix.powerampache2.jobs

import android.app.AlarmManager
import android.content.Context
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import luci.sixsixsix.powerampache2.R
import luci.sixsixsix.powerampache2.alarm.AlarmReceiver
import luci.sixsixsix.powerampache2.presentation.screens.main.AuthViewModel
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class AccountJobsTest : JobFixture() {
    /** A wrong password is refused with the server's error; the right one logs in; logout. */
    @Test
    fun logInAndOut() {
        submitLogin("demo", "wrong")
        waitForToast("Received Invalid Handshake - Incorrect username or password")
        login()
        openDrawerItem(R.string.menu_drawer_logout)
        waitForText(string(R.string.loginScreen_server_url))
    }

    /** The sign-up sheet registers on the typed server; the new user logs in (the drawer shows the name). */
    @Test
    fun signUpThenLogIn() {
        waitForText(string(R.string.loginScreen_login))
        compose.onNodeWithText(string(R.string.loginScreen_server_url)).performTextReplacement(server.url)
        compose.onNodeWithText(string(R.string.loginScreen_signup)).performScrollTo().performClick()
        val inSheet = hasAnyAncestor(hasScrollToIndexAction())
        listOf(
            R.string.loginScreen_signUp_usernamePlaceholder to "newbie",
            R.string.loginScreen_signUp_emailPlaceholder to "newbie@example.org",
            R.string.loginScreen_signUp_nameFirstPlaceholder to "New",
            R.string.loginScreen_signUp_passwordPlaceholder to "newbie-pass",
            R.string.loginScreen_signUp_rePasswordPlaceholder to "newbie-pass"
        ).forEach { (label, value) -> compose.onNode(hasText(string(label)) and inSheet).performTextReplacement(value) }
        compose.onNode(hasText(string(R.string.loginScreen_signUp_button)) and inSheet).performClick()
        waitForToast(string(R.string.loginScreen_register_success))
        login("newbie", "newbie-pass")
        waitForText("newbie")
    }

    /** The ping alarm replaces a session the server ended with a new one; the app keeps working. */
    @Test
    fun pingAlarmRenewsSession() {
        login()
        val auth = ViewModelProvider(compose.activity)[AuthViewModel::class.java]
        val token = auth.state.value.session!!.auth
        serverApi("goodbye", "auth" to token)
        val alarms = shadowOf(compose.activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        alarms.single { shadowOf(it.operation).savedIntent.action == AlarmReceiver.ACTION_PING }.operation!!.send()
        waitFor { auth.state.value.session!!.auth != token }
        openTab(R.string.main_tab_title_artists)
        waitForText("Neon Harbor")
    }
}
