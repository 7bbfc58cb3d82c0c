/*
 * Checks a round trip through ShareManagerImpl against the test server. Sharing song 3 starts a
 * chooser whose text holds a server share link and an app link, and resolving that app link
 * returns the same song.
 */
package luci.sixsixsix.powerampache2.common

import android.content.Intent
import kotlinx.coroutines.runBlocking
import luci.sixsixsix.powerampache2.TestApp
import luci.sixsixsix.powerampache2.domain.usecase.songs.GetSongsUseCase
import luci.sixsixsix.powerampache2.domain.usecase.songs.SongFromIdUseCase
import luci.sixsixsix.powerampache2.domain.usecase.songs.SongShareLinkUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShareManagerImplTest {
    private val t = TestApp()
    private val share = ShareManagerImpl(SongFromIdUseCase(t.songs), SongShareLinkUseCase(t.songs), GetSongsUseCase(t.songs))

    @After
    fun tearDown() = t.close()

    @Test
    fun sharedLinkLeadsBackToTheSong() = runBlocking {
        t.login()
        val song = t.songs.getSongFromId("3")!!
        share.shareSong(t.app, song)
        // Robolectric records the started chooser instead of showing it. Its EXTRA_INTENT is the
        // wrapped send intent that carries the share text.
        val chooser = shadowOf(t.app).nextStartedActivity
        @Suppress("DEPRECATION")
        val text = (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains("${t.server.url}/share.php?id="))
        // \S+ ends the link at the first whitespace in the share text.
        val link = Regex("ampache://\\S+").find(text)!!.value
        assertEquals("3", share.songFromLink(link)?.mediaId)
        // another server: the id names another song, so title and artist decide
        assertEquals("3", share.songFromLink(link.replace("id=3", "id=4"))?.mediaId)
        // No song in the library matches both this title and this artist, so the lookup yields
        // null.
        assertNull(share.songFromLink("ampache://ampache.share/song?id=3&title=Nothing&artist=Nobody"))
    }
}
