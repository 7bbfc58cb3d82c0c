package luci.sixsixsix.powerampache2.jobs

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import luci.sixsixsix.powerampache2.R
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

// 320 dp wide: a text field in a dialog never gets idle on a wider Robolectric screen (robolectric#8460)
@Config(qualifiers = "w320dp-h640dp-xhdpi")
class PlayerJobsTest : JobFixture() {
    /**
     * Each test gets its own folder, deleted afterwards. downloadsToCustomFolder uses it as the
     * download folder chosen in Settings.
     */
    @get:Rule
    val storage = TemporaryFolder()

    /**
     * onNodeWithText fails when no node or more than one node shows the text, so this needs
     * exactly one match.
     */
    private fun click(text: String) = compose.onNodeWithText(text).performClick()

    /**
     * Several icons can share a description; the first in semantics order is clicked.
     */
    private fun clickIcon(description: String) = compose.onAllNodesWithContentDescription(description).onFirst().performClick()

    /**
     * Waits until no node shows the text. Used to know a dialog has closed or a row has gone.
     */
    private fun waitForNoText(text: String) = waitFor { compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }

    /** Opens the album Northern Lights from the Albums tab. */
    private fun openAlbum() {
        openTab(R.string.main_tab_title_albums)
        waitForText("Northern Lights")
        click("Northern Lights")
        waitForText("Paper Boats")
    }

    /** Opens the song menu of the row showing [title] and clicks [item]. */
    private fun songMenu(title: String, item: Int) {
        // Every row's menu button has the same description, so the button is picked through an
        // ancestor showing the title.
        compose.onNode(hasContentDescription("Song menu") and hasAnyAncestor(hasText(title))).performClick()
        click(string(item))
    }

    /** A song list's row (it has a menu). */
    private fun songRow(title: String) = hasText(title) and hasAnyDescendant(hasContentDescription("Song menu"))

    /**
     * A clickable node that contains a SkipNext icon.
     */
    private val miniPlayer = hasClickAction() and hasAnyDescendant(hasContentDescription("SkipNext"))

    /** The mini player and the player screen's title (the one not clickable) both show [title]. */
    private fun nowPlaying(title: String) = waitFor {
        // Queue rows are clickable but are not the mini player, so they are not counted. Only the
        // mini player and the player's plain title make the 2.
        compose.onAllNodes(hasText(title) and (miniPlayer or !hasClickAction()))
            .fetchSemanticsNodes().size == 2
    }

    /** Waits until the player plays. */
    private fun waitForPlaying() = waitForPlayer {
        compose.onAllNodesWithContentDescription("Pause").fetchSemanticsNodes().isNotEmpty()
    }

    /** Create a playlist, add an album's song to it, open it, remove the song, delete the playlist. */
    @Test
    fun playlists() {
        login()
        openTab(R.string.main_tab_title_playlists)
        clickIcon(string(R.string.addToPlaylistOrQueueDialog_createNew))
        // Only a text field inside the dialog matches, not one elsewhere on the screen.
        compose.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextReplacement("Road Trip")
        click(string(R.string.dialog_create))
        waitForText("Road Trip")

        openAlbum()
        songMenu("Paper Boats", R.string.dropdownMenu_item_addToPlaylist)
        waitForText("Road Trip")
        click("Road Trip")
        // The picker closes once the song is added, so the playlist name disappears.
        waitForNoText("Road Trip")
        clickIcon("Back")
        openTab(R.string.main_tab_title_playlists)
        click("Road Trip")
        waitForText("Paper Boats")
        // The remove item opens a warning, which OK confirms.
        songMenu("Paper Boats", R.string.warning_song_remove_title)
        click(string(android.R.string.ok))
        waitForNoText("Paper Boats")

        clickIcon("Back")
        compose.onNode(hasContentDescription("Delete playlist") and hasAnyAncestor(hasText("Road Trip"))).performClick()
        click(string(android.R.string.ok))
        waitForNoText("Road Trip")
    }

    /** Play an album; the mini player and the player show the song; pause; next. */
    @Test
    fun playAlbum() {
        login()
        openAlbum()
        clickIcon("Play")
        clickIcon("Back")
        compose.onNode(miniPlayer).performClick()
        // the fake audio output plays songs near-instantly: repeat one holds a song
        repeat(2) { clickIcon("Repeat") }
        compose.onNode(songRow("Harbour Lights")).performClick()
        nowPlaying("Harbour Lights")
        waitForPlaying()
        clickIcon("Pause")
        // Confirms the pause took effect before skipping.
        waitFor { compose.onAllNodesWithContentDescription("Pause").fetchSemanticsNodes().isEmpty() }
        clickIcon("SkipNext")
        nowPlaying("Paper Boats")
    }

    /** Add songs to the queue, play one next, move one, remove one. */
    @Test
    fun queue() {
        login()
        openAlbum()
        songMenu("Harbour Lights", R.string.dropdownMenu_item_addToQueue)
        songMenu("Cold Water Song", R.string.dropdownMenu_item_addToQueue)
        songMenu("Paper Boats", R.string.dropdownMenu_item_playNext)
        clickIcon("Back")
        compose.onNode(miniPlayer).performClick()
        // The row's top edge in root coordinates; a smaller value means the row is higher in the
        // list.
        fun top(title: String) = compose.onNode(songRow(title)).fetchSemanticsNode().boundsInRoot.top
        waitForText("Paper Boats")
        assertTrue(top("Harbour Lights") < top("Paper Boats"))
        // The two rows are taken as adjacent, so the difference is one row's height.
        val rowHeight = top("Paper Boats") - top("Harbour Lights")
        // the list shows the first row whole: drag its handle down one row
        compose.onAllNodesWithContentDescription("Move").onFirst().performTouchInput { swipeDown(centerY, centerY + rowHeight * 0.75f) }
        // Scrolls back to the top so that both rows are composed before their positions are read.
        compose.onNode(hasScrollToIndexAction() and hasAnyAncestor(isDialog())).performScrollToIndex(0)
        assertTrue(top("Paper Boats") < top("Harbour Lights"))
        clickIcon("Remove")
        waitForNoText("Paper Boats")
        waitForText("Cold Water Song")
    }

    /** Download a song; offline mode shows only downloaded music; delete the download. */
    @Test
    fun downloadsAndOfflineMode() {
        login()
        openAlbum()
        songMenu("Paper Boats", R.string.dropdownMenu_item_download)
        clickIcon("Back")
        openDrawerItem(R.string.menu_drawer_offline)
        waitForText("Paper Boats")
        clickIcon(string(R.string.back_content_description))

        clickIcon(string(R.string.menu_content_description))
        // The drawer's only toggle is the offline mode switch.
        compose.onNode(isToggleable()).performClick()
        compose.onNodeWithText(string(R.string.menu_drawer_library)).performScrollTo().performClick()
        waitForText("Northern Lights")
        // Afterglow has no download, so offline mode must hide it.
        waitForNoText("Afterglow")
        openTab(R.string.main_tab_title_songs)
        waitForText("Paper Boats")
        waitForNoText("Harbour Lights")

        openDrawerItem(R.string.menu_drawer_offline)
        waitForText("Paper Boats")
        songMenu("Paper Boats", R.string.settings_deleteDownloads_title)
        // Once the only download is deleted, the offline screen shows its empty warning.
        waitForText(string(R.string.offline_noData_warning))
    }

    /** A download goes into the folder chosen in Settings, plays from there, and is deleted from it. */
    @Test
    @Config(shadows = [DocumentsContentResolverShadow::class])
    fun downloadsToCustomFolder() {
        val folder = storage.newFolder("Music")
        // The returned tree URI is what the folder picker hands back for this folder.
        val tree = FolderDocumentsProvider.install(folder)
        login()
        openDrawerItem(R.string.menu_drawer_settings)
        compose.onNode(hasText(string(R.string.settings_downloadsSdCard_title)) and hasClickAction()).performScrollTo().performClick()
        val shadowActivity = shadowOf(compose.activity)
        // Answers the picker the app started as if the user chose the tree.
        shadowActivity.receiveResult(shadowActivity.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(tree))
        // Settings shows the tree URI once it has been stored.
        waitForText(tree.toString())
        clickIcon(string(R.string.back_content_description))

        openAlbum()
        songMenu("Paper Boats", R.string.dropdownMenu_item_download)
        val downloads = File(folder, "offline_music")
        waitFor { downloads.walk().any { it.isFile } }
        // Exactly one file is downloaded, and it sits in a folder whose name starts with the user
        // name.
        assertTrue(downloads.walk().single { it.isFile }.parentFile!!.name.startsWith("demo@"))
        clickIcon("Back")
        openDrawerItem(R.string.menu_drawer_offline)
        waitForText("Paper Boats")
        compose.onNode(songRow("Paper Boats")).performClick()
        // the only song of the queue plays near-instantly to its end: the mini player's bar fills
        waitForPlayer {
            compose.onAllNodes(SemanticsMatcher("full") { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo)?.current == 1f })
                .fetchSemanticsNodes().isNotEmpty()
        }

        openDrawerItem(R.string.menu_drawer_offline)
        // The mini player also shows the title, so the check waits for the song row itself.
        waitFor { compose.onAllNodes(songRow("Paper Boats")).fetchSemanticsNodes().isNotEmpty() }
        songMenu("Paper Boats", R.string.settings_deleteDownloads_title)
        waitForText(string(R.string.offline_noData_warning))
        // Deleting the download also removed the file from the chosen folder.
        assertTrue(downloads.walk().none { it.isFile })
    }
}
