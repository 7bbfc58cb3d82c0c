/*
 * Tests the player stack without any UI: a local AmpacheServer serves the demo account's songs,
 * and the real PlayerManager, MusicPlaylistManager and SimpleMediaServiceHandler are wired by hand
 * from the app's module functions. A test logs in over the server's JSON API, pushes a queue
 * through play() as the view model does, then turns the Robolectric main looper in waitUntil until
 * the handler's state gets where it expects. The error handler turns any reported error into a
 * test failure, and tearDown releases the player and cache and stops the server.
 */
package luci.sixsixsix.powerampache2.player

import ampache.AmpacheServer
import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.core.net.toUri
import androidx.media3.common.Player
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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import luci.sixsixsix.powerampache2.data.SharedPreferencesManagerImpl
import luci.sixsixsix.powerampache2.data.SleepTimerEventBusImpl
import luci.sixsixsix.powerampache2.di.AppModule
import luci.sixsixsix.powerampache2.di.DataModule
import luci.sixsixsix.powerampache2.di.ServiceModule
import luci.sixsixsix.powerampache2.domain.errors.ErrorHandler
import luci.sixsixsix.powerampache2.domain.models.Song
import luci.sixsixsix.powerampache2.domain.usecase.settings.SleepTimerEndTimestampFlow
import luci.sixsixsix.powerampache2.domain.usecase.settings.SleepTimerResetUseCase
import luci.sixsixsix.powerampache2.domain.usecase.settings.SleepTimerWaitSongEnd
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.lang.ref.WeakReference
import java.net.URL
import java.time.Duration

@RunWith(AndroidJUnit4::class)
@Config(application = PlayerTest.App::class)
class PlayerTest {
    /** Stands in for the Hilt application: [inject] fills SimpleMediaService's fields. */
    class App : Application(), GeneratedComponentManager<Any> {
        /**
         * Set by a test before the service is created; the default does nothing and leaves the
         * service's injected fields unset.
         */
        var inject: (SimpleMediaService) -> Unit = {}
        /**
         * Hilt's service component manager asks the application for this component to reach the
         * builder entry point; one anonymous object serves as both entry point and generated
         * component.
         */
        override fun generatedComponent(): Any = object : ServiceComponentBuilderEntryPoint, GeneratedComponent {
            override fun serviceComponentBuilder() = object : ServiceComponentBuilder {
                // The service passed in is ignored: the same builder and injector serve any
                // service instance.
                override fun service(service: Service) = this
                override fun build(): ServiceComponent = object : ServiceComponent, SimpleMediaService_GeneratedInjector {
                    // Injection only forwards to inject, so each test decides what the service
                    // receives.
                    override fun injectSimpleMediaService(simpleMediaService: SimpleMediaService) = inject(simpleMediaService)
                }
            }
        }
    }

    /**
     * Robolectric creates App as the application because of the Config annotation on the class.
     */
    private val context = ApplicationProvider.getApplicationContext<App>()
    /**
     * A server started for each test instance; tearDown stops it.
     */
    private val server = AmpacheServer().start()
    private val prefs = SharedPreferencesManagerImpl(WeakReference(context))
    /**
     * Any reported error fails the test at once by throwing, with the label as message; the logs
     * flow stays empty.
     */
    private val errorHandler = object : ErrorHandler {
        override val errorLogs = MutableStateFlow(listOf<Nothing>())
        override fun invoke(label: String, e: Throwable): String = throw AssertionError(label, e)
    }
    private val cache = AppModule.providePlayerCache(context, prefs)
    private val dataSourceFactory = DataModule.provideDataSourceFactory(
        context, prefs, DataModule.provideAmpacheOkHttpClientBuilder(prefs, AppModule.provideConfigProvider())
    )
    private val playerManager = PlayerManager(context, AppModule.provideAudioAttributes(), prefs, dataSourceFactory, cache)
    private val player = playerManager.player
    private val playlistManager = MusicPlaylistManager()
    private val handler = SimpleMediaServiceHandler(playerManager, playlistManager, errorHandler, context)
    /**
     * A getter, read afresh on each access, so the polling loops see the handler's latest state.
     */
    private val state get() = handler.simpleMediaState.value

    @After
    fun tearDown() {
        player.release()
        cache.release()
        server.stop()
    }

    /**
     * Calls the server's JSON API directly and returns the raw body, used both for JSON replies
     * and for a song's audio.
     */
    private fun api(query: String) = URL("${server.url}/server/json.server.php?$query").readBytes()

    /** Logs demo in (API key handshake); the token and the songs with their stream URLs. */
    private fun login(): Pair<String, List<Song>> {
        // Handshake with an API key; the auth token in the reply authorises the later songs and
        // download calls.
        val auth = JsonParser.parseString(String(api("action=handshake&auth=5e8d2b7c9a1f4e3d6c0b8a7f9e2d1c4b")))
            .asJsonObject["auth"].asString
        // Each song keeps only the fields the tests read: id, title, stream URL and time in
        // seconds, which is compared with durations as time × 1000 ms.
        return auth to JsonParser.parseString(String(api("action=songs&auth=$auth"))).asJsonObject["song"].asJsonArray.map {
            val song = it.asJsonObject
            Song(mediaId = song["id"].asString, title = song["title"].asString, songUrl = song["url"].asString, time = song["time"].asInt)
        }
    }

    /** What the main view model does: queue, then the queue's items to the handler. */
    private fun play(songs: List<Song>, index: Int = 0, play: Boolean = true, uri: (Song) -> String = { it.songUrl }) {
        // The queue goes to the playlist manager first and the handler then receives that queue,
        // not songs directly, so a reordered queue is what the player loads.
        playlistManager.replaceQueue(songs, index)
        // uri picks each item's source: the stream URL by default, a local file URI in the
        // download case.
        handler.onPlayerEvent(PlayerEvent.SetQueue(playlistManager.queue.value.map { it.toMediaItem(uri(it)) }, play))
    }

    private fun mediaIds(songs: List<Song>) = songs.map { it.mediaId }

    private fun waitUntil(condition: () -> Boolean) {
        // A 30-second limit; the failure message carries the last state to show where playback
        // stuck.
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out at $state" }
            // Advances the main looper by 20 ms of fake time per round so posted player callbacks
            // and state updates run; the short real sleep gives the player's own threads time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(2)
        }
    }

    @Test
    fun streamsTheQueueInOrderShufflesItWithoutAStopAndPlaysADownloadWithTheServerStopped() {
        val (auth, songs) = login()
        // loaded paused: the fake audio output plays a whole song faster than the looper reports it
        play(songs.take(2), play = false)
        // The queue was set without playing, so the test prepares the player itself.
        player.prepare()
        waitUntil { state.duration > 0 }
        // The player's duration in ms must match the song's time from the server, e.g. 180 s gives
        // 180 000.
        assertEquals(songs[0].mediaId to songs[0].time * 1000L, state.mediaId to state.duration)
        handler.onPlayerEvent(PlayerEvent.Next)
        handler.onPlayerEvent(PlayerEvent.PlayPause)
        // progress > 0 shows the second song actually advanced after Next and PlayPause.
        waitUntil { state.mediaId == songs[1].mediaId && state.progress > 0 }
        // The playlist manager's current song must follow the skip as well.
        assertEquals(songs[1], playlistManager.currentSong.value)

        player.pause()
        // A new queue starting at index 3 while paused; READY on that song is awaited before
        // resuming.
        play(songs, 3, play = false)
        waitUntil { state.mediaId == songs[3].mediaId && player.playbackState == Player.STATE_READY }
        handler.onPlayerEvent(PlayerEvent.PlayPause)
        // The shuffled queue is then set from index 0 while the song at index 3 plays; the checks
        // below show the player took the new order yet kept the current song and playWhenReady.
        playlistManager.shuffle()
        val shuffled = playlistManager.queue.value
        play(shuffled, 0, play = false)
        // Shuffling must change the order but keep the same set of ids.
        assertNotEquals(mediaIds(songs), mediaIds(shuffled))
        assertEquals(mediaIds(songs).sorted(), mediaIds(shuffled).sorted())
        // The player's items match the shuffled queue one for one.
        assertEquals(mediaIds(shuffled), List(player.mediaItemCount) { player.getMediaItemAt(it).mediaId })
        assertEquals(songs[3].mediaId to true, state.mediaId to player.playWhenReady)

        // The audio is fetched to a temp file before the server stops, so the last playback can
        // only come from the local file.
        val file = File.createTempFile("song", ".wav")
        file.writeBytes(api("action=download&type=song&id=${songs[2].mediaId}&auth=$auth"))
        server.stop()
        // Mono and volume normalisation are switched on so the local file also plays through those
        // settings.
        playerManager.setMonoAudio(true)
        playerManager.setNormalizeVolume(true)
        play(listOf(songs[2])) { file.toUri().toString() }
        // isEnded needs the whole file to play; its duration must then equal the song's server
        // time.
        waitUntil { state.isEnded }
        assertEquals(songs[2].time * 1000L, state.duration)
    }

    @Test
    fun sleepTimerPausesThroughTheServiceAtOnceOrAtTheSongEndAndResets() {
        // Set before the service is built: injection during the service's creation calls this
        // lambda to hand it the test's player manager, media session and notification manager.
        context.inject = {
            it.mediaSession = ServiceModule.provideMediaSession(context, playerManager)
            it.notificationManager = ServiceModule.provideNotificationManager(context, playerManager)
            it.playerManager = playerManager
        }
        val service = Robolectric.buildService(SimpleMediaService::class.java).create().get()
        // Binding to SimpleMediaService now returns this service's binder, so a controller
        // connecting by component name reaches it.
        shadowOf(context).setComponentNameAndServiceForBindService(
            ComponentName(context, SimpleMediaService::class.java), service.onBind(Intent(MediaSessionService.SERVICE_INTERFACE))
        )
        val bus = SleepTimerEventBusImpl()
        // Not kept in a variable: the test only observes what happens to playback when bus fires.
        MusicController(
            context, WeakReference(context), bus, SleepTimerWaitSongEnd(prefs), SleepTimerEndTimestampFlow(prefs),
            SleepTimerResetUseCase(prefs), CoroutineScope(Dispatchers.Main), playlistManager, errorHandler
        )
        val songs = login().second
        play(songs.take(2))
        waitUntil { state.isPlaying }
        // true: the pause must wait for the current song's end; false: playback pauses at once.
        for (waitSongEnd in listOf(true, false)) {
            prefs.setSleepTimerWaitSongEnd(waitSongEnd)
            // An end timestamp of now marks the timer as due; afterwards it must be cleared to
            // null.
            prefs.setSleepTimerEndTimestamp(System.currentTimeMillis())
            CoroutineScope(Dispatchers.Main).launch { bus.notifySleepTimerEnded() }
            repeat(50) { // the controller connects while the clock (so playback) stands still
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(5)
            }
            // Right after the event, waiting for the song end keeps playWhenReady true, while
            // pausing at once has already cleared it.
            assertEquals(waitSongEnd, player.playWhenReady)
            waitUntil { !player.playWhenReady }
            assertEquals(songs[1].mediaId, state.mediaId)
            assertNull(prefs.sleepTimerEndTimestamp.value)
            // Resumes playback so the next round starts from a playing player.
            handler.onPlayerEvent(PlayerEvent.PlayPause)
        }
    }
}
