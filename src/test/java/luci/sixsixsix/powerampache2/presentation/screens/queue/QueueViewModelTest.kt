/*
 * Builds a real player manager over a temporary media cache, a playlist manager and the queue view
 * model. It then checks that Move events reorder the queue held by the playlist manager.
 */
package luci.sixsixsix.powerampache2.presentation.screens.queue

import androidx.lifecycle.SavedStateHandle
import androidx.media3.common.AudioAttributes
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.nio.file.Files
import luci.sixsixsix.powerampache2.TestApp
import luci.sixsixsix.powerampache2.domain.models.Song
import luci.sixsixsix.powerampache2.player.MusicPlaylistManager
import luci.sixsixsix.powerampache2.player.PlayerManager
import luci.sixsixsix.powerampache2.player.SimpleMediaServiceHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QueueViewModelTest {
    private val t = TestApp()

    @After
    fun tearDown() = t.close()

    @Test
    fun aDraggedSongLandsWhereItIsDroppedWithinTheQueue() {
        // A new temporary directory each run, with an evictor that never removes entries.
        val cache = SimpleCache(Files.createTempDirectory("cache").toFile(), NoOpCacheEvictor(), StandaloneDatabaseProvider(t.app))
        val playerManager = PlayerManager(t.app, AudioAttributes.DEFAULT, t.prefs, DefaultDataSource.Factory(t.app), cache)
        val playlistManager = MusicPlaylistManager()
        val vm = QueueViewModel(SavedStateHandle(), SimpleMediaServiceHandler(playerManager, playlistManager, t.errorHandler, t.app), playlistManager)
        val (a, b, c) = listOf("a", "b", "c").map { Song(mediaId = it, title = it) }
        // Start index 1 makes b the current song, and moving other songs must not change that.
        playlistManager.replaceQueue(listOf(a, b, c), startIndex = 1)

        vm.onEvent(QueueEvent.Move(c, 0))
        assertEquals(listOf(c, a, b), playlistManager.queue.value)
        // Index 99 is past the end of three songs, so c is expected last rather than an error.
        vm.onEvent(QueueEvent.Move(c, 99))
        assertEquals(listOf(a, b, c), playlistManager.queue.value)
        assertEquals(b, playlistManager.currentSong.value)
    }
}
