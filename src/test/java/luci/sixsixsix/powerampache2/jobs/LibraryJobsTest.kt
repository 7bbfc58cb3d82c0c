package luci.sixsixsix.powerampache2.jobs

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import luci.sixsixsix.powerampache2.R
import org.junit.Test

class LibraryJobsTest : JobFixture() {
    private val token by lazy { serverApi("handshake", "auth" to DEMO_API_KEY)["auth"].asString }
    private val verticalList = hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)

    private fun card(title: String) = compose.onNode(hasText(title) and hasClickAction())

    /** Scrolls the screen's vertical list until an item shows [text]; false if none does yet. */
    private fun scrollToText(text: String) =
        runCatching { compose.onNode(verticalList).performScrollToNode(hasText(text) and hasParent(verticalList)) }.isSuccess

    /** Waits until the mini player shows [title] too (besides the row that was tapped). */
    private fun waitForMiniPlayer(title: String) = waitFor { compose.onAllNodesWithText(title).fetchSemanticsNodes().size == 2 }

    private fun openAlbum(title: String, songTitle: String) {
        openTab(R.string.main_tab_title_albums)
        waitForText(title)
        card(title).performClick()
        waitForText(songTitle)
    }

    /** With a flag, a rating and a play on the server and a song of an album played here, every home section shows. */
    @Test
    fun homeShowsServerSections() {
        serverApi("flag", "auth" to token, "type" to "album", "id" to 1, "flag" to 1)
        serverApi("rate", "auth" to token, "type" to "album", "id" to 2, "rating" to 5)
        serverApi("record_play", "auth" to token, "id" to 6)
        login()
        openAlbum("Northern Lights", "Paper Boats") // asks the server for artists like its artist
        card("Paper Boats").performClick() // played: recent
        waitForPlayer { serverApi("song", "auth" to token, "filter" to 2)["playcount"].asInt > 0 } // as a listener, not leaving at once
        compose.onNodeWithContentDescription("Back").performClick()
        openTab(R.string.main_tab_title_home)
        listOf(
            R.string.home_section_title_recent, R.string.home_section_title_flagged, R.string.home_section_title_playlists,
            R.string.home_section_title_recommended, R.string.home_section_title_frequent, R.string.home_section_title_highest,
            R.string.home_section_title_moreAlbums
        ).forEach { section -> waitFor { scrollToText(string(section)) } }
    }

    /** Sorting by year reorders the grid; an album shows its songs; liking it flags it on the server. */
    @Test
    fun albumsSortOpenAndLike() {
        login()
        openTab(R.string.main_tab_title_albums)
        waitForText("Northern Lights")
        compose.onNodeWithText("${string(R.string.albums_sortOrder_name)} · ASC").performClick()
        compose.onNodeWithText(string(R.string.albums_sortOrder_year)).performClick()
        waitFor { card("Late Tram Home").fetchSemanticsNode().boundsInRoot.top < card("Northern Lights").fetchSemanticsNode().boundsInRoot.top }
        card("Northern Lights").performClick()
        waitForText("Cold Water Song")
        compose.onNodeWithContentDescription("Like").performClick()
        waitFor { serverApi("album", "auth" to token, "filter" to 1)["flag"].asBoolean }
    }

    /** An artist shows their albums and songs. */
    @Test
    fun artistShowsAlbumsAndSongs() {
        login()
        openTab(R.string.main_tab_title_artists)
        waitForText("The Quiet Rivers")
        card("The Quiet Rivers").performClick()
        waitFor { compose.onAllNodes(hasText("Slow Current") and hasText("The Quiet Rivers")).fetchSemanticsNodes().isNotEmpty() }
        waitFor { scrollToText("Weir") }
    }

    /** The songs tab lists the server's songs. */
    @Test
    fun songsTabListsSongs() {
        login()
        openTab(R.string.main_tab_title_songs)
        waitForText("Blue Hour")
        waitForText("Drift")
    }

    /** A song found by its title plays when tapped (the mini player shows it too). */
    @Test
    fun searchSongAndOpen() {
        login()
        compose.onNode(hasSetTextAction()).performTextInput("Rua Escura")
        waitForText("Rua Escura")
        card("Rua Escura").performClick()
        waitForMiniPlayer("Rua Escura")
    }
}
