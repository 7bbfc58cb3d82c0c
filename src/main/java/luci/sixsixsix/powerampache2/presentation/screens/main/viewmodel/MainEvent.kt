package luci.sixsixsix.powerampache2.presentation.screens.main.viewmodel

import luci.sixsixsix.powerampache2.domain.models.Song

/**
 * Everything the UI asks of the player and the queue, handled in MainViewModel.onEvent.
 */
sealed interface MainEvent {
    /** Replaces the queue with [songs] and plays the one at [startIndex]. */
    data class PlaySongs(val songs: List<Song>, val startIndex: Int = 0) : MainEvent
    /** Replaces the queue with [songs] in a random order and plays it. */
    data class ShuffleSongs(val songs: List<Song>) : MainEvent
    /** Plays [song] now, queued right after the song that was playing. */
    data class PlaySong(val song: Song) : MainEvent
    /** Plays a song that is in the queue. */
    data class PlayFromQueue(val song: Song) : MainEvent
    /**
     * PlayPause, Next and Previous go straight to the player and leave the queue alone.
     */
    data object PlayPause : MainEvent
    data object Next : MainEvent
    data object Previous : MainEvent
    /**
     * The position is in milliseconds.
     */
    data class SeekTo(val positionMs: Long) : MainEvent
    /** Cycles the repeat mode off → all → one. */
    data object Repeat : MainEvent
    /** Shuffles the queue, the song playing first. */
    data object ShuffleQueue : MainEvent
    /**
     * Appends to the queue without starting playback.
     */
    data class AddToQueue(val songs: List<Song>) : MainEvent
    data class PlayNext(val song: Song) : MainEvent
    data class RemoveFromQueue(val song: Song) : MainEvent
    /**
     * from and to are indices in the current queue.
     */
    data class MoveInQueue(val from: Int, val to: Int) : MainEvent
    data object ClearQueue : MainEvent
    data object ToggleOfflineMode : MainEvent
    /**
     * Only schedules the downloads; nothing is saved before this returns.
     */
    data class Download(val songs: List<Song>) : MainEvent
    /**
     * Also drops the cached URIs of these songs and re-sends the queue, so they are resolved
     * again.
     */
    data class DeleteDownloads(val songs: List<Song>) : MainEvent
    /**
     * like true sets the song's flag to 1 and false sets it to 0, and only after the server
     * accepts.
     */
    data class Like(val song: Song, val like: Boolean) : MainEvent
    data class Share(val song: Song) : MainEvent
    /** Plays the song an app link points to, or says `share_song_cannot_find`. */
    data class OpenLink(val link: String) : MainEvent
    /** Sends the queue to the chromecast plugin. */
    data object CastQueue : MainEvent
    /** Refused in offline mode (message `logout_offline_warning`). */
    data object Logout : MainEvent
}
