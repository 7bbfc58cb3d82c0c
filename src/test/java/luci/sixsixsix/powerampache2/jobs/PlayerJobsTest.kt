package luci.sixsixsix.powerampache2.jobs

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import luci.sixsixsix.powerampache2.R
import org.junit.Assert.assertFalse
import org.junit.Test
import java.net.URL

class PlayerJobsTest : JobFixture() {
    private fun click(text: String) = compose.onNodeWithText(text).performClick()

    /** Opens the song menu of the row showing [title] and clicks [item]. */
    private fun songMenu(title: String, item: Int) {
        compose.onNode(hasContentDescription("Song menu") and hasAnyAncestor(hasText(title))).performClick()
        click(string(item))
    }

    private fun waitForNoText(text: String) = waitFor { compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }

    /** What the server answers [action] for demo. */
    private fun api(action: String): String {
        val base = "${server.url}/server/json.server.php?action="
        val auth = Regex("\"auth\":\"(\\w+)\"").find(URL("${base}handshake&auth=5e8d2b7c9a1f4e3d6c0b8a7f9e2d1c4b").readText())!!
        return URL("$base$action&auth=${auth.groupValues[1]}").readText()
    }

    /** Job 6: create a playlist, add an album's song to it, remove the song, delete the playlist. */
    @Test
    fun playlists() {
        login()
        openTab(R.string.main_tab_title_playlists)
        compose.onNodeWithContentDescription(string(R.string.addToPlaylistOrQueueDialog_createNew)).performClick()
        compose.onNode(hasSetTextAction() and hasAnyAncestor(hasText(string(R.string.addToPlaylistOrQueueDialog_createNew))))
            .performTextReplacement("Road Trip")
        click(string(R.string.dialog_create))
        waitForText("Road Trip")

        openTab(R.string.main_tab_title_albums)
        waitForText("Northern Lights")
        click("Northern Lights")
        waitForText("Paper Boats")
        songMenu("Paper Boats", R.string.dropdownMenu_item_addToPlaylist)
        waitForText("Road Trip")
        click("Road Trip")
        waitFor { api("playlists&filter=Road%20Trip").contains("\"items\":1") }

        compose.onNodeWithContentDescription("Back").performClick()
        openTab(R.string.main_tab_title_playlists)
        click("Road Trip")
        waitForText("Paper Boats")
        songMenu("Paper Boats", R.string.warning_song_remove_title)
        click(string(android.R.string.ok))
        waitForNoText("Paper Boats")

        compose.onNodeWithContentDescription("Back").performClick()
        compose.onNode(hasContentDescription("Delete playlist") and hasAnyAncestor(hasText("Road Trip"))).performClick()
        click(string(android.R.string.ok))
        waitForNoText("Road Trip")
        assertFalse(api("playlists").contains("Road Trip"))
    }
}
