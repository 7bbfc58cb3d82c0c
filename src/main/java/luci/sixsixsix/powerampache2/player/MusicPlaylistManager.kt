package luci.sixsixsix.powerampache2.player

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import luci.sixsixsix.powerampache2.domain.models.Song
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The play queue (each song once, by id) and the song playing. Anyone may change the queue; the main
 * view model mirrors it into the player, and [SimpleMediaServiceHandler] reports the player's song
 * back through [updateCurrentSong].
 */
@Singleton
class MusicPlaylistManager @Inject constructor() {
    private val _queue = MutableStateFlow<List<Song>>(listOf())
    val queue: StateFlow<List<Song>> = _queue.asStateFlow()

    private val _currentSong = MutableStateFlow<Song?>(null)
    val currentSong: StateFlow<Song?> = _currentSong.asStateFlow()

    /** Replaces the queue; the song at [startIndex] becomes the current one. */
    fun replaceQueue(songs: List<Song>, startIndex: Int = 0) {
        // The index counts the list before duplicates are dropped. For example, [a, b, a, c] with
        // startIndex 3 makes c current, and the queue becomes [a, b, c]. An out-of-range index
        // leaves no current song.
        _currentSong.value = songs.getOrNull(startIndex)
        _queue.value = songs.distinctBy { it.mediaId }
    }

    /** Appends the songs not queued yet; the first becomes current when nothing is. */
    fun addToQueue(songs: List<Song>) {
        // distinctBy keeps the first occurrence, so a song already queued keeps its place and the
        // new copy is dropped.
        _queue.update { queue -> (queue + songs).distinctBy { it.mediaId } }
        if (_currentSong.value == null) _currentSong.value = _queue.value.firstOrNull()
    }

    /** Puts [song] right after the current song, moving it there when already queued. */
    fun playNext(song: Song) {
        _queue.update { queue ->
            val rest = queue.filter { it.mediaId != song.mediaId }
            // This is -1 + 1 = 0 when there is no current song or it is not queued, so the song
            // goes first. For example, [a, b, c] with b current and playNext(a) gives rest [b, c],
            // at = 1, so the result is [b, a, c].
            val at = rest.indexOfFirst { it.mediaId == _currentSong.value?.mediaId } + 1
            rest.take(at) + song + rest.drop(at)
        }
        if (_currentSong.value == null) _currentSong.value = song
    }

    /**
     * [to] indexes the list after removal. Either index out of range throws
     * IndexOutOfBoundsException.
     */
    fun moveSong(from: Int, to: Int) = _queue.update { queue ->
        queue.toMutableList().apply { add(to, removeAt(from)) }
    }

    /**
     * The current song stays as it is, even when it is the one removed.
     */
    fun removeFromQueue(song: Song) = _queue.update { queue -> queue.filter { it.mediaId != song.mediaId } }

    fun clearQueue() {
        _queue.value = listOf()
        _currentSong.value = null
    }

    /** Same songs in a new random order, the current song first. */
    fun shuffle() = _queue.update { queue ->
        val current = queue.filter { it.mediaId == _currentSong.value?.mediaId }
        // Without a current song the whole queue is shuffled.
        current + (queue - current.toSet()).shuffled()
    }

    fun updateCurrentSong(song: Song?) {
        _currentSong.value = song
    }

    /** Puts a changed copy of a queued or current song (e.g. liked) in place of the old one. */
    fun updateSong(song: Song) {
        _queue.update { queue -> queue.map { if (it.mediaId == song.mediaId) song else it } }
        _currentSong.update { if (it?.mediaId == song.mediaId) song else it }
    }
}
