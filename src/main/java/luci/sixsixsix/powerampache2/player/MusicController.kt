package luci.sixsixsix.powerampache2.player

import android.content.ComponentName
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import luci.sixsixsix.powerampache2.domain.SleepTimerEventBus
import luci.sixsixsix.powerampache2.domain.errors.ErrorHandler
import luci.sixsixsix.powerampache2.domain.usecase.settings.SleepTimerEndTimestampFlow
import luci.sixsixsix.powerampache2.domain.usecase.settings.SleepTimerResetUseCase
import luci.sixsixsix.powerampache2.domain.usecase.settings.SleepTimerWaitSongEnd
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutionException
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The sleep timer's end: when [SleepTimerEventBus] says the timer ended, pauses playback through
 * a controller of [SimpleMediaService]'s session, at once or, when "wait for song end" is set, once
 * the current song is over (unless the timer is cancelled meanwhile); then resets the timer.
 * Created with the main view model; it listens for the app's lifetime. [weakContext] and
 * [playlistManager] are not needed: the controller tells the song's end.
 */
@Singleton
class MusicController @Inject constructor(
    @ApplicationContext private val context: Context,
    weakContext: WeakReference<Context>,
    sleepTimerEventBus: SleepTimerEventBus,
    private val sleepTimerWaitSongEnd: SleepTimerWaitSongEnd,
    private val sleepTimerEndTimestampFlow: SleepTimerEndTimestampFlow,
    private val sleepTimerResetUseCase: SleepTimerResetUseCase,
    applicationCoroutineScope: CoroutineScope,
    playlistManager: MusicPlaylistManager,
    private val errorHandler: ErrorHandler
) {
    init {
        // Collected for the app's lifetime. collect handles one end at a time, so a second end
        // that arrives during a wait for a song end is handled only after that wait is over.
        applicationCoroutineScope.launch {
            sleepTimerEventBus.sleepTimerEnded.collect {
                // The controller is built and called on the main thread, because a MediaController
                // must be used from the thread it was built on.
                withContext(Dispatchers.Main) { onSleepTimerEnded() }
            }
        }
    }

    private suspend fun onSleepTimerEnded() {
        val controller = try {
            connect()
        } catch (e: ExecutionException) {
            errorHandler("MusicController sleep timer", e.cause ?: e)
            return
        }
        try {
            // When paused or at the end of the queue, no song end will come, so waiting would
            // never finish.
            val playing = controller.playWhenReady && controller.playbackState != Player.STATE_ENDED
            // Without "wait for song end", or when not playing, this is false and playback pauses
            // at once. Otherwise the first event wins: the song ends (false, so pause) or the end
            // timestamp turns null (true, so keep playing).
            val cancelled = sleepTimerWaitSongEnd().value && playing && merge(
                controller.songEnds().map { false },
                sleepTimerEndTimestampFlow().filter { it == null }.map { true }
            ).first()
            if (!cancelled) controller.pause()
        } finally {
            // The controller is released even when the wait is cancelled or throws.
            controller.release()
        }
        // This runs after a pause and after a cancel alike.
        sleepTimerResetUseCase()
    }

    /** Emits when the song playing ends: the next one starts, it repeats, or the queue ends. */
    private fun Player.songEnds() = callbackFlow {
        val listener = object : Player.Listener {
            // Any transition counts: the next song, a repeat of the same song, or a seek to
            // another one.
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                trySend(Unit)
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) trySend(Unit)
            }
        }
        addListener(listener)
        // Runs when first() stops collecting, so the listener never outlives one wait.
        awaitClose { removeListener(listener) }
    }

    private suspend fun connect(): MediaController {
        val token = SessionToken(context, ComponentName(context, SimpleMediaService::class.java))
        val future = MediaController.Builder(context, token).buildAsync()
        // Cancelling the wait releases the future, and with it any controller that connects later.
        return suspendCancellableCoroutine { continuation ->
            continuation.invokeOnCancellation { MediaController.releaseFuture(future) }
            future.addListener(
                { continuation.resumeWith(runCatching { future.get() }) },
                ContextCompat.getMainExecutor(context)
            )
        }
    }
}
