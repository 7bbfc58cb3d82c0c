package luci.sixsixsix.powerampache2.player

import android.content.Context
import android.content.Intent
import androidx.core.net.toUri
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.Util
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import luci.sixsixsix.powerampache2.domain.errors.ErrorHandler
import luci.sixsixsix.powerampache2.domain.models.Song
import javax.inject.Inject
import javax.inject.Singleton

/** Times in milliseconds; [mediaId] is the current song's id, null with an empty queue. */
data class SimpleMediaState(
    val isPlaying: Boolean = false,
    val isBuffering: Boolean = false,
    val isEnded: Boolean = false,
    val progress: Long = 0,
    val duration: Long = 0,
    val mediaId: String? = null,
    val repeatMode: Int = Player.REPEAT_MODE_OFF
)

sealed interface PlayerEvent {
    /**
     * Makes the player's items [items] (the playlist manager's queue in its order, see [toMediaItem]),
     * keeping the item playing, untouched, when it stays; then moves to the manager's current song
     * when the player is on another one, and plays when [play]. Idempotent: send it after every
     * queue change and whenever songs' URIs change (downloads deleted, new session).
     */
    data class SetQueue(val items: List<MediaItem>, val play: Boolean = false) : PlayerEvent
    data object PlayPause : PlayerEvent
    data object Next : PlayerEvent
    /** To the start of the song, or to the previous one in its first seconds. */
    data object Previous : PlayerEvent
    data class SeekTo(val positionMs: Long) : PlayerEvent
    /** Cycles off → all → one. */
    data object Repeat : PlayerEvent
    data object Stop : PlayerEvent
    /** The current user's LocalSettings.isNormalizeVolumeEnabled and isMonoAudioEnabled. */
    data class AudioSettings(val normalizeVolume: Boolean, val monoAudio: Boolean) : PlayerEvent
}

/** The player's item for [song], read from [uri] (`SongsRepository.getSongUri`). */
fun Song.toMediaItem(uri: String): MediaItem = MediaItem.Builder()
    .setMediaId(mediaId)
    .setUri(uri)
    .setMediaMetadata(
        MediaMetadata.Builder()
            .setTitle(title)
            .setArtist(artist.name)
            .setAlbumTitle(album.name)
            .setArtworkUri(imageUrl.takeIf { it.isNotBlank() }?.toUri())
            .build()
    )
    .build()

/**
 * The UI's way to the player (call on the main thread). Publishes the player's state, keeps
 * [MusicPlaylistManager.currentSong] on the player's item and reports playback errors.
 */
@Singleton
class SimpleMediaServiceHandler @Inject constructor(
    private val playerManager: PlayerManager,
    private val playlistManager: MusicPlaylistManager,
    private val errorHandler: ErrorHandler,
    @ApplicationContext private val context: Context
) : Player.Listener {
    // A getter, so every use reaches PlayerManager's single player.
    private val player get() = playerManager.player
    private val _simpleMediaState = MutableStateFlow(SimpleMediaState())
    val simpleMediaState: StateFlow<SimpleMediaState> = _simpleMediaState.asStateFlow()
    private val scope = CoroutineScope(Dispatchers.Main)
    private var progressJob: Job? = null

    init {
        // Added once for this singleton's lifetime and never removed.
        player.addListener(this)
    }

    fun onPlayerEvent(event: PlayerEvent) {
        when (event) {
            is PlayerEvent.SetQueue -> setQueue(event.items, event.play)
            // The service is started only when the action leads to playing. The action also
            // prepares an idle player or restarts an ended queue.
            PlayerEvent.PlayPause -> if (Util.handlePlayPauseButtonAction(player) && player.playWhenReady) startService()
            PlayerEvent.Next -> player.seekToNext()
            PlayerEvent.Previous -> player.seekToPrevious()
            is PlayerEvent.SeekTo -> player.seekTo(event.positionMs)
            // OFF = 0, ONE = 1, ALL = 2, so (m + 2) % 3 maps 0 → 2, 2 → 1 and 1 → 0.
            PlayerEvent.Repeat -> player.repeatMode = (player.repeatMode + 2) % 3
            PlayerEvent.Stop -> player.stop()
            is PlayerEvent.AudioSettings -> {
                playerManager.setNormalizeVolume(event.normalizeVolume)
                playerManager.setMonoAudio(event.monoAudio)
            }
        }
        // Published at once, without waiting for the player's next onEvents.
        updateState()
    }

    private fun setQueue(items: List<MediaItem>, play: Boolean) {
        // -1 when there is no current song or it is not among [items]; then no seek follows.
        val target = items.indexOfFirst { it.mediaId == playlistManager.currentSong.value?.mediaId }
        val current = player.currentMediaItem
        val kept = items.indexOfFirst { it.mediaId == current?.mediaId }
        // the item playing stays as it is, even when its URI changed; the others follow [items]
        val wanted = items.map { if (current != null && it.mediaId == current.mediaId) current else it }
        // Nothing changes when the player already holds exactly these items, which keeps SetQueue
        // idempotent and leaves the playing item undisturbed.
        if (wanted != List(player.mediaItemCount) { player.getMediaItemAt(it) }) when {
            items.isEmpty() -> player.clearMediaItems()
            // The playing item is gone, so the whole list is replaced, keeping the index where
            // possible. For example, index 5 with 3 new items becomes index 2, at position 0.
            kept < 0 -> player.setMediaItems(items, player.currentMediaItemIndex.coerceAtMost(items.lastIndex), 0)
            else -> {
                // Removing the tail first keeps currentMediaItemIndex valid for the head removal;
                // afterwards the playing item is alone at index 0. For example, [x, c, y] → [c] →
                // [a, c] → [a, c, b] for items [a, c, b].
                player.removeMediaItems(player.currentMediaItemIndex + 1, player.mediaItemCount)
                player.removeMediaItems(0, player.currentMediaItemIndex)
                player.addMediaItems(0, wanted.subList(0, kept))
                player.addMediaItems(wanted.subList(kept + 1, wanted.size))
            }
        }
        // Moves to the manager's song from its start, only when the player is on another one.
        if (target >= 0 && target != player.currentMediaItemIndex) player.seekTo(target, 0)
        if (play && Util.handlePlayButtonAction(player)) startService()
    }

    /** The session service shows the notification and keeps playback going in the background. */
    private fun startService() {
        // Started and not only bound, so playback outlives the controllers.
        context.startService(Intent(context, SimpleMediaService::class.java))
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        // An item missing from the manager's queue, or no item at all, leaves the current song
        // unchanged instead of clearing it.
        playlistManager.queue.value.find { it.mediaId == mediaItem?.mediaId }
            ?.let { playlistManager.updateCurrentSong(it) }
    }

    override fun onPlayerError(error: PlaybackException) {
        errorHandler("SimpleMediaServiceHandler", error)
    }

    override fun onEvents(player: Player, events: Player.Events) {
        updateState()
        // Exactly one ticker at a time. The player raises no event as the position advances, so
        // while playing the state is refreshed every PROGRESS_INTERVAL_MS.
        progressJob?.cancel()
        if (player.isPlaying) progressJob = scope.launch {
            while (isActive) {
                delay(PROGRESS_INTERVAL_MS)
                updateState()
            }
        }
    }

    private fun updateState() {
        _simpleMediaState.value = SimpleMediaState(
            isPlaying = player.isPlaying,
            isBuffering = player.playbackState == Player.STATE_BUFFERING,
            isEnded = player.playbackState == Player.STATE_ENDED,
            progress = player.currentPosition,
            duration = player.duration.coerceAtLeast(0),
            mediaId = player.currentMediaItem?.mediaId,
            repeatMode = player.repeatMode
        )
    }

    companion object {
        const val PROGRESS_INTERVAL_MS = 500L
    }
}
