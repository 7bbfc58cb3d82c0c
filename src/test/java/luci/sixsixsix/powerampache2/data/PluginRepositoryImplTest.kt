/*
 * Tests the plugin repository and its lyrics, info and cast data sources, which reach plugin
 * services through Android service binding under Robolectric. install registers a plugin service
 * with the test application; until then the repository reports that plugin as missing. Each
 * binding call runs through ipc. ipc starts the suspend call unconfined, then drains the main
 * looper so the connection and the reply arrive before the result is read.
 */
package luci.sixsixsix.powerampache2.data

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import luci.sixsixsix.powerampache2.data.plugins.ChromecastPluginClient
import luci.sixsixsix.powerampache2.data.plugins.ChromecastPluginDataSourceImpl
import luci.sixsixsix.powerampache2.data.plugins.InfoPluginClient
import luci.sixsixsix.powerampache2.data.plugins.InfoPluginDataSourceImpl
import luci.sixsixsix.powerampache2.data.plugins.LyricsPluginClient
import luci.sixsixsix.powerampache2.data.plugins.LyricsPluginDataSourceImpl
import luci.sixsixsix.powerampache2.domain.models.Artist
import luci.sixsixsix.powerampache2.domain.models.Song
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import plugins.ChromecastPluginService
import plugins.InfoPluginService
import plugins.LyricsPluginService
import plugins.install

@RunWith(AndroidJUnit4::class)
class PluginRepositoryImplTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val lyrics = LyricsPluginDataSourceImpl(LyricsPluginClient(app))
    private val info = InfoPluginDataSourceImpl(InfoPluginClient(app))
    /**
     * The repository and the tests share the same lyrics and info sources, so direct calls on them
     * use the same clients.
     */
    private val repository = PluginRepositoryImpl(lyrics, ChromecastPluginDataSourceImpl(ChromecastPluginClient(app)), info)

    /** Runs [block] while the main looper delivers the binding and the plugin's reply. */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun <T> ipc(block: suspend () -> T): T {
        // Unconfined starts block immediately on this thread and runs it until it suspends waiting
        // for the service.
        val result = CoroutineScope(Dispatchers.Unconfined).async { block() }
        // idle runs the queued main looper tasks, including the connection callback and the reply,
        // which resume block.
        shadowOf(Looper.getMainLooper()).idle()
        // getCompleted throws IllegalStateException if block is still suspended after the looper
        // drains. A call that needs more than the queued work therefore fails here instead of
        // hanging.
        return result.getCompleted()
    }

    @Test
    fun pluginsAnswerFromTheirDataOnlyOnceInstalled() {
        // This is checked before any install, showing that detection depends on the service being
        // registered.
        assertFalse(repository.isLyricsPluginInstalled())
        install(app, LyricsPluginService::class.java)
        install(app, InfoPluginService::class.java)
        assertTrue(repository.isLyricsPluginInstalled() && repository.isInfoPluginInstalled())
        assertFalse(repository.isChromecastPluginInstalled())

        val lyricsText = ipc { lyrics.getLyrics(Song(mediaId = "2", title = "Paper Boats")) }
        assertTrue(lyricsText!!.startsWith("Fold the paper"))
        // An id the plugin has no lyrics for yields null rather than an error.
        assertNull(ipc { lyrics.getLyrics(Song(mediaId = "99", title = "Unknown")) })
        assertEquals("A jazz singer and guitarist from Porto.", ipc { info.getArtistInfo(Artist("3", "Marta Silva")) })
    }

    @Test
    fun chromecastPluginReceivesTheQueue() {
        // install returns the service instance, which records what it receives.
        val plugin = install(app, ChromecastPluginService::class.java)
        val queue = listOf(Song(mediaId = "1", title = "Harbour Lights", songUrl = "http://h/1"), Song(mediaId = "4", title = "Drift", songUrl = "http://h/4"))
        ipc { repository.sendQueueToChromecast(queue) }
        // The plugin receives the titles and the urls in queue order.
        assertEquals(listOf("Harbour Lights", "Drift"), plugin.titles)
        assertEquals(listOf("http://h/1", "http://h/4"), plugin.urls)
    }
}
