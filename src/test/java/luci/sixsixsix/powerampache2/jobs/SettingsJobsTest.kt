/*
 * Drives the app's Settings, About and debug-log screens end to end through Compose test actions,
 * using the shared login, drawer, wait and toast helpers. Each test starts with a login, or a
 * failed one, then opens screens from the drawer and leaves them with back(), so the order of
 * steps follows the screen stack. The assertions read what the app leaves behind: the selected
 * options after logging in again, an alarm in the shadow AlarmManager, an exported file, toasts,
 * and the intents the activity started.
 */
package luci.sixsixsix.powerampache2.jobs

import android.app.AlarmManager
import android.content.Intent
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import luci.sixsixsix.powerampache2.R
import luci.sixsixsix.powerampache2.domain.utils.ConfigProviderOwner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

class SettingsJobsTest : JobFixture() {
    /**
     * Matches only clickable nodes with the text, so a label that also shows up as plain text
     * doesn't make onNode ambiguous; scrolling first reaches rows below the visible part of a long
     * settings list.
     */
    private fun click(text: String) = compose.onNode(hasText(text) and hasClickAction()).performScrollTo().performClick()

    /**
     * Uses the screen's own back icon, found by its content description, so it fails on a screen
     * that shows none.
     */
    private fun back() = compose.onNodeWithContentDescription(string(R.string.back_content_description)).performClick()

    /**
     * Theme and streaming quality stay the user's across logout and login; the sleep timer sets
     * its alarm; the database is exported.
     */
    @Test
    fun settingsPersistAndSleepTimer() {
        login()
        openDrawerItem(R.string.menu_drawer_settings)
        click(string(R.string.theme_dark_title))
        click(string(R.string.quality_low_title))
        // The sleep timer's minutes field is found by its content description and set to 30; the
        // next click starts the timer.
        compose.onNodeWithContentDescription(string(R.string.sleepTimer_subtitle)).performScrollTo().performTextReplacement("30")
        compose.onNodeWithContentDescription(string(R.string.sleepTimer_title)).performClick()
        val alarms = shadowOf(compose.activity.getSystemService(AlarmManager::class.java))
        // A one-minute margin: the wake-up alarm must fire more than 29 × 60 000 ms after this
        // check, which allows for the time between scheduling it and this poll.
        waitFor { alarms.scheduledAlarms.any { it.type == AlarmManager.RTC_WAKEUP && it.triggerAtMs > System.currentTimeMillis() + 29 * 60_000 } }
        click("Export Internal SQLite db")
        // getExternalFilesDir returns null when no external storage is available, and the internal
        // files dir is expected then; the toast names the folder.
        val folder = compose.activity.getExternalFilesDir(null) ?: compose.activity.filesDir
        waitForToast(folder.path)
        assertTrue(File(folder, "music_database").isFile)

        // Logging out and in again must keep both choices, since they are checked on a fresh
        // Settings screen.
        back()
        openDrawerItem(R.string.menu_drawer_logout)
        login()
        openDrawerItem(R.string.menu_drawer_settings)
        listOf(R.string.theme_dark_title, R.string.quality_low_title).forEach {
            // Each option row is clickable and holds one selectable child; filterToOne fails if
            // there are none or several.
            compose.onNode(hasText(string(it)) and hasClickAction()).onChildren().filterToOne(isSelectable()).assertIsSelected()
        }
    }

    /** A user preference read from the server, edited, and read back from it. */
    @Test
    @Config(qualifiers = "w320dp-h640dp-xhdpi") // at w360dp a text field in a dialog never gets idle (robolectric#8460)
    fun editAmpachePreference() {
        login()
        openDrawerItem(R.string.menu_drawer_settings)
        click(string(R.string.settings_ampachePreferences_title))
        // The server reports 128 for Transcode Bitrate before the edit.
        waitForText("128")
        click("Transcode Bitrate")
        // The dialog's field is the editable node holding 128, which keeps it apart from the list
        // row that shows the same value.
        compose.onNode(hasSetTextAction() and hasText("128")).performTextReplacement("192")
        compose.onNodeWithText(string(android.R.string.ok)).performClick()
        waitForToast(string(R.string.ampachePreferences_updated_toast))
        // Reopening the screen reads the preferences again, so seeing 192 shows the update reached
        // the server.
        back()
        click(string(R.string.settings_ampachePreferences_title))
        waitForText("192")
    }

    /** About shows the user and server; debug logs show the failed login. */
    @Test
    fun aboutAndDebugLogs() {
        // The wrong password comes first so that its error is already in the debug logs when they
        // are opened after the real login.
        submitLogin("demo", "wrong")
        waitForToast(LOGIN_ERROR)
        login()
        openDrawerItem(R.string.menu_drawer_about)
        waitForText(" demo")
        waitForText(" 6.6.0")
        back()
        openDrawerItem(R.string.menu_drawer_settings)
        click(string(R.string.settings_debugLogs_title))
        waitForText(LOGIN_ERROR)
    }

    /** Each donate button opens its ConfigProvider link. */
    @Test
    fun donateButtons() {
        login()
        openDrawerItem(R.string.menu_drawer_about)
        // The expected links come from the application's config provider, so the test follows its
        // values rather than fixed strings.
        val config = (compose.activity.application as ConfigProviderOwner).configProvider
        mapOf(
            R.string.bitcoin_btn_contentDescription to "bitcoin:${config.bitcoinAddress}",
            R.string.paypal_btn_contentDescription to config.paypalUrl,
            R.string.bmac_btn_text to config.bmacUrl
        ).forEach { (button, link) ->
            compose.onNodeWithContentDescription(string(button)).performScrollTo().performClick()
            // nextStartedActivity takes the next started intent off the shadow's list, so each
            // round sees the intent its own click sent.
            val intent = shadowOf(compose.activity.application).nextStartedActivity
            // Comparing pairs checks action and data in one assertion and shows both in a failure
            // message.
            assertEquals(Intent.ACTION_VIEW to link, intent.action to intent.dataString)
        }
    }

    private companion object {
        /**
         * The server's reply to a wrong password; the test waits for it both as a toast and in the
         * debug logs.
         */
        const val LOGIN_ERROR = "Received Invalid Handshake - Incorrect username or password"
    }
}
