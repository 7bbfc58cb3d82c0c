package luci.sixsixsix.powerampache2.player

import ampache.AmpacheServer
import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.core.net.toUri
import androidx.media3.common.AudioAttributes
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonParser
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import luci.sixsixsix.powerampache2.domain.SleepTimerEventBus
import luci.sixsixsix.powerampache2.domain.errors.ErrorHandler
import luci.sixsixsix.powerampache2.domain.models.ErrorLog
import luci.sixsixsix.powerampache2.domain.models.Song
import luci.sixsixsix.powerampache2.domain.usecase.settings.SleepTimerEndTimestampFlow
import luci.sixsixsix.powerampache2.domain.usecase.settings.SleepTimerResetUseCase
import luci.sixsixsix.powerampache2.domain.usecase.settings.SleepTimerWaitSongEnd
import luci.sixsixsix.powerampache2.domain.utils.SharedPreferencesManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.lang.ref.WeakReference
import java.net.URL
import java.nio.file.Files
import java.security.MessageDigest
import java.time.Duration

@RunWith(AndroidJUnit4::class)
@Config(application = PlayerTest.App::class)
class PlayerTest {
    /** Stands in for the Hilt application: gives SimpleMediaService the test's objects. */
    class App : Application(), GeneratedComponentManager<Any> {
        var inject: (SimpleMediaService) -> Unit = {}
        override fun generatedComponent(): Any = object : ServiceComponentBuilderEntryPoint, GeneratedComponent {
            override fun serviceComponentBuilder() = object : ServiceComponentBuilder {
                override fun service(service: Service) = this
                override fun build(): ServiceComponent = object : ServiceComponent, SimpleMediaService_GeneratedInjector {
                    override fun injectSimpleMediaService(simpleMediaService: SimpleMediaService) = inject(simpleMediaService)
                }
            }
        }
    }

    /** Stands in for SharedPreferencesManagerImpl with its defaults. */
    class Prefs : SharedPreferencesManager {
        override var backBuffer = 0
        override var minBuffer = 50_000
        override var maxBuffer = 50_000
        override var bufferForPlayback = 2_500
        override var bufferForPlaybackAfterRebuffer = 5_000
        override var targetBufferBytes = -1
        override var isPrioritizeTimeOverSizeThresholds = false
        override var cacheSizeMb = 100
        override var isUseOkHttpPlayer = false
        override fun resetPlayerSettings() = Unit
        override var isAllowAllCertificates = false
        override val sleepTimerEndTimestamp = MutableStateFlow<Long?>(null)
        override fun setSleepTimerEndTimestamp(endTimestamp: Long?) = sleepTimerEndTimestamp.tryEmit(endTimestamp).let { }
        override val sleepTimerWaitSongEnd = MutableStateFlow(false)
        override fun setSleepTimerWaitSongEnd(waitSongEnd: Boolean) = sleepTimerWaitSongEnd.tryEmit(waitSongEnd).let { }
        override val customDownloadFolderUri = MutableStateFlow<String?>(null)
        override fun setCustomDownloadFolderUri(uri: String?) = Unit
    }

    private val context = ApplicationProvider.getApplicationContext<App>()
    private val server = AmpacheServer().start()
    private val prefs = Prefs()
    private val errors = mutableListOf<Throwable>()
    private val errorHandler = object : ErrorHandler {
        override val errorLogs = MutableStateFlow(listOf<ErrorLog>())
        override fun invoke(label: String, e: Throwable) = e.toString().also { errors += e }
    }
    private val cache = SimpleCache(Files.createTempDirectory("cache").toFile(), NoOpCacheEvictor(), StandaloneDatabaseProvider(context))
    private val playerManager = PlayerManager(context, AudioAttributes.DEFAULT, prefs, DefaultDataSource.Factory(context), cache)
    private val playlistManager = MusicPlaylistManager()
    private val handler = SimpleMediaServiceHandler(playerManager, playlistManager, errorHandler, context)
    private val state get() = handler.simpleMediaState.value

    @After
    fun tearDown() {
        playerManager.player.release()
        cache.release()
        server.stop()
    }

    private fun api(query: String) = URL("${server.url}/server/json.server.php?$query").readBytes()

    /** Logs demo in and returns the token and the library's songs with their stream URLs. */
    private fun login(): Pair<String, List<Song>> {
        fun sha(s: String) = MessageDigest.getInstance("SHA-256").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }
        val time = System.currentTimeMillis() / 1000
        val auth = JsonParser.parseString(String(api("action=handshake&user=demo&timestamp=$time&auth=${sha("$time${sha("demo-pass")}")}")))
            .asJsonObject["auth"].asString
        val songs = JsonParser.parseString(String(api("action=songs&auth=$auth"))).asJsonObject["song"].asJsonArray.map {
            val song = it.asJsonObject
            Song(mediaId = song["id"].asString, title = song["title"].asString, songUrl = song["url"].asString, time = song["time"].asInt)
        }
        return auth to songs
    }

    private fun play(songs: List<Song>, index: Int = 0, uri: (Song) -> String = { it.songUrl }) {
        playlistManager.replaceQueue(songs, index)
        handler.onPlayerEvent(PlayerEvent.SetQueue(playlistManager.queue.value.map { it.toMediaItem(uri(it)) }, play = true))
    }

    private fun waitUntil(condition: () -> Boolean) {
        val t0 = System.currentTimeMillis(); var n = 0
        try { waitUntil0 { n++; condition() } } finally { println("WAIT ${System.currentTimeMillis() - t0} ms, $n loops, $state") }
    }
    private fun waitUntil0(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out at $state, errors $errors" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(2)
        }
    }

    @Test
    fun streamsTheQueueInOrderAndShuffleKeepsTheSongsAndTheOnePlaying() {
        val songs = login().second
        play(songs.take(2))
        waitUntil { state.isPlaying && state.progress > 0 }
        assertEquals(songs[0].mediaId, state.mediaId)
        assertEquals(songs[0].time * 1000L, state.duration)
        handler.onPlayerEvent(PlayerEvent.Next)
        waitUntil { state.mediaId == songs[1].mediaId && state.progress > 0 }
        assertEquals(songs[1], playlistManager.currentSong.value)

        play(songs, 3)
        waitUntil { state.mediaId == songs[3].mediaId && state.isPlaying }
        playlistManager.shuffle()
        val shuffled = playlistManager.queue.value
        handler.onPlayerEvent(PlayerEvent.SetQueue(shuffled.map { it.toMediaItem(it.songUrl) }))
        assertNotEquals(songs.map { it.mediaId }, shuffled.map { it.mediaId })
        assertEquals(songs.map { it.mediaId }.toSet(), shuffled.map { it.mediaId }.toSet())
        val player = playerManager.player
        assertEquals(shuffled.map { it.mediaId }, List(player.mediaItemCount) { player.getMediaItemAt(it).mediaId })
        assertEquals(songs[3].mediaId, state.mediaId)
        assertTrue(errors.isEmpty())
    }

    @Test
    fun playsADownloadedSongFromItsFileWithTheServerStopped() {
        val (auth, songs) = login()
        val file = File.createTempFile("song", ".wav").apply { writeBytes(api("action=download&type=song&id=${songs[2].mediaId}&auth=$auth")) }
        server.stop()
        playerManager.setMonoAudio(true)
        playerManager.setNormalizeVolume(true)
        play(listOf(songs[2])) { file.toUri().toString() }
        waitUntil { state.isEnded }
        assertEquals(songs[2].time * 1000L, state.duration)
        assertTrue(errors.isEmpty())
    }

    @Test
    fun sleepTimerPausesPlaybackThroughTheServiceAndResets() {
        context.inject = {
            it.mediaSession = MediaSession.Builder(context, playerManager.player).build()
            it.notificationManager = SimpleMediaNotificationManager(context, playerManager)
            it.playerManager = playerManager
        }
        val service = Robolectric.buildService(SimpleMediaService::class.java).create().get()
        shadowOf(context).setComponentNameAndServiceForBindService(
            ComponentName(context, SimpleMediaService::class.java), service.onBind(Intent(MediaSessionService.SERVICE_INTERFACE))
        )
        val bus = object : SleepTimerEventBus {
            override val sleepTimerEnded = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
            override suspend fun notifySleepTimerEnded() = sleepTimerEnded.emit(Unit)
        }
        MusicController(
            context, WeakReference(context), bus, SleepTimerWaitSongEnd(prefs), SleepTimerEndTimestampFlow(prefs),
            SleepTimerResetUseCase(prefs), CoroutineScope(Dispatchers.Main), playlistManager, errorHandler
        )
        val songs = login().second
        play(songs.take(2))
        waitUntil { state.isPlaying }
        val player = playerManager.player
        for (waitSongEnd in listOf(true, false)) {
            prefs.setSleepTimerWaitSongEnd(waitSongEnd)
            prefs.setSleepTimerEndTimestamp(System.currentTimeMillis())
            bus.sleepTimerEnded.tryEmit(Unit)
            repeat(50) { // the controller connects while the clock, and so playback, stands still
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(5)
            }
            assertEquals(waitSongEnd, player.playWhenReady)
            waitUntil { !player.playWhenReady }
            assertEquals(songs[1].mediaId, state.mediaId)
            assertNull(prefs.sleepTimerEndTimestamp.value)
            handler.onPlayerEvent(PlayerEvent.PlayPause)
        }
        assertTrue(errors.isEmpty())
    }
}
