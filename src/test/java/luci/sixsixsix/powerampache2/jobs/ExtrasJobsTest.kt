package luci.sixsixsix.powerampache2.jobs

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.platform.app.InstrumentationRegistry
import luci.sixsixsix.powerampache2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import plugins.ChromecastPluginService
import plugins.InfoPluginService
import plugins.LyricsPluginService
import plugins.PluginData
import plugins.install

class ExtrasJobsTest : JobFixture() {
    private val song = "Harbour Lights"
    private val miniPlayer get() = hasText(song) and hasAnyDescendant(hasContentDescription("SkipNext"))

    private fun songRow() = compose.onNode(hasText(song) and hasClickAction() and !hasAnyDescendant(hasContentDescription("SkipNext")))

    private fun openSongs() {
        openTab(R.string.main_tab_title_songs)
        waitForText(song)
    }

    /** The plugins screen shows what is installed; lyrics and info come from the plugins; the queue goes to the chromecast one. */
    @Test
    fun plugins() {
        login()
        install(compose.activity.application, LyricsPluginService::class.java)
        install(compose.activity.application, InfoPluginService::class.java)
        openDrawerItem(R.string.menu_drawer_plugins)
        listOf("Lyrics installed", "Info installed", "Chromecast not installed").forEach {
            compose.onNodeWithContentDescription(it).assertExists()
        }
        compose.onNodeWithContentDescription(string(R.string.back_content_description)).performClick()
        val cast = install(compose.activity.application, ChromecastPluginService::class.java)

        openSongs()
        songRow().performClick()
        waitFor { compose.onAllNodes(miniPlayer).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(miniPlayer).performClick()
        compose.onNodeWithText(string(R.string.player_queue_lyrics)).performClick()
        waitForText(PluginData.instance.lyrics.getValue(song))
        compose.onNodeWithText(string(R.string.player_buttonText_info)).performClick()
        waitForText(PluginData.instance.songs.getValue(song))
        compose.onNodeWithText(string(android.R.string.ok)).performClick()
        compose.onNodeWithContentDescription("Cast").performClick()
        waitFor { cast.titles == listOf(song) }
    }

    /** A failing server call is listed on the notifications screen. */
    @Test
    fun notificationsListAnError() {
        login()
        server.stop()
        openTab(R.string.main_tab_title_albums)
        compose.onNodeWithContentDescription("Notifications").performClick()
        waitForText(string(R.string.error_cannotConnect))
    }

    /** Sharing a song sends its link; opening the link plays it. */
    @Test
    fun shareAndOpenLink() {
        login()
        openSongs()
        songRow().onChildren().filterToOne(hasContentDescription("Song menu")).performClick()
        compose.onNodeWithText(string(R.string.dropdownMenu_item_share)).performClick()
        val shadowApp = shadowOf(compose.activity.application)
        waitFor { shadowApp.peekNextStartedActivity() != null }
        val chooser = shadowApp.nextStartedActivity
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        val link = text.lines().single { it.startsWith(string(R.string.share_link_pa2)) }.substringAfter(": ")
        assertTrue(text, text.contains(string(R.string.share_link_web)))
        assertEquals(song, Uri.parse(link).getQueryParameter("title"))

        compose.activityRule.scenario.onActivity {
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        }
        waitFor { compose.onAllNodes(miniPlayer).fetchSemanticsNodes().isNotEmpty() }
    }
}
