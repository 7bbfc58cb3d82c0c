package luci.sixsixsix.powerampache2.presentation.screens.queue

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import luci.sixsixsix.powerampache2.domain.models.Song
import luci.sixsixsix.powerampache2.player.MusicPlaylistManager
import luci.sixsixsix.powerampache2.player.SimpleMediaServiceHandler
import javax.inject.Inject

/**
 * The queue edits the queue list can ask for.
 */
sealed interface QueueEvent {
    /** Moves [song] to index [to] of the queue (kept within it), e.g. where a drag ended. */
    data class Move(val song: Song, val to: Int) : QueueEvent
    data class Remove(val song: Song) : QueueEvent
    /** Empties the queue but for the song playing, if one is. */
    data object Clear : QueueEvent
}

/**
 * currentSong is the song highlighted in the list.
 */
data class QueueState(val queue: List<Song> = listOf(), val currentSong: Song? = null)

/** Edits the playlist manager's queue, which the main view model hands to the player. [savedStateHandle] is not needed. */
@HiltViewModel
class QueueViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val simpleMediaServiceHandler: SimpleMediaServiceHandler,
    private val playlistManager: MusicPlaylistManager
) : ViewModel() {
    /**
     * The seed is the manager's current values, so the first frame already shows the queue before
     * combine emits.
     */
    val state: StateFlow<QueueState> = combine(playlistManager.queue, playlistManager.currentSong, ::QueueState)
        .stateIn(viewModelScope, SharingStarted.Eagerly, QueueState(playlistManager.queue.value, playlistManager.currentSong.value))

    fun onEvent(event: QueueEvent) {
        when (event) {
            is QueueEvent.Move -> {
                val queue = playlistManager.queue.value
                // The song is looked up by mediaId because the index seen by the list may be
                // stale. If the song has gone (from = -1), the move does nothing.
                val from = queue.indexOfFirst { it.mediaId == event.song.mediaId }
                // from >= 0 means the queue is not empty, so 0..lastIndex is a valid range. For
                // example, to = 12 in a 5-song queue becomes 4, and to = -2 becomes 0.
                if (from >= 0) playlistManager.moveSong(from, event.to.coerceIn(0, queue.lastIndex))
            }
            is QueueEvent.Remove -> playlistManager.removeFromQueue(event.song)
            QueueEvent.Clear -> {
                // The current song is kept only while the player is playing. A paused current song
                // is cleared with the rest.
                val playing = playlistManager.currentSong.value?.takeIf { simpleMediaServiceHandler.simpleMediaState.value.isPlaying }
                if (playing != null) playlistManager.replaceQueue(listOf(playing)) else playlistManager.clearQueue()
            }
        }
    }
}
