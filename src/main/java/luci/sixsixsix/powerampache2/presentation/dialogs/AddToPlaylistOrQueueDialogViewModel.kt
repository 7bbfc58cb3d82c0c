/*
 * Turns dialog events into additions of songs to the play queue, to an existing playlist or to a
 * new one, and reports each finished add on done. The state shows the stored playlists that belong
 * to the current user, together with the loading flag and any pending duplicate warning. Before
 * adding to a playlist, the code reads that playlist's songs and compares media ids. If any id
 * matches, it only sets a warning, and a later AddOthers or StayInDialog event settles it.
 * Repository work runs through launchWithLoading, so isLoading is true while it runs.
 */
package luci.sixsixsix.powerampache2.presentation.dialogs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import luci.sixsixsix.powerampache2.domain.PlaylistsRepository
import luci.sixsixsix.powerampache2.domain.common.Resource
import luci.sixsixsix.powerampache2.domain.errors.ErrorHandler
import luci.sixsixsix.powerampache2.domain.models.Playlist
import luci.sixsixsix.powerampache2.domain.models.Song
import luci.sixsixsix.powerampache2.domain.usecase.UserFlowUseCase
import luci.sixsixsix.powerampache2.domain.usecase.playlists.PlaylistsFlow
import luci.sixsixsix.powerampache2.domain.usecase.playlists.PlaylistsUseCase
import luci.sixsixsix.powerampache2.player.MusicPlaylistManager
import javax.inject.Inject

sealed interface AddToPlaylistOrQueueDialogEvent {
    data class AddToQueue(val songs: List<Song>) : AddToPlaylistOrQueueDialogEvent
    /** Adds at once when none of [songs] is in [playlist]; else asks first ([DuplicateWarning]). */
    data class AddToPlaylist(val playlist: Playlist, val songs: List<Song>) : AddToPlaylistOrQueueDialogEvent
    data class CreatePlaylistAndAdd(val name: String, val songs: List<Song>) : AddToPlaylistOrQueueDialogEvent
    /** Adds the songs of the warning that are not in its playlist yet. */
    data object AddOthers : AddToPlaylistOrQueueDialogEvent
    /** Drops the warning: back to the choice. */
    data object StayInDialog : AddToPlaylistOrQueueDialogEvent
}

/** [duplicates] of [songs] are already in [playlist]. */
data class DuplicateWarning(val playlist: Playlist, val songs: List<Song>, val duplicates: Int)

/** [playlists] are the current user's own (the ones they can add to). */
data class AddToPlaylistOrQueueDialogState(
    val playlists: List<Playlist> = listOf(),
    val isLoading: Boolean = false,
    val duplicateWarning: DuplicateWarning? = null
)

/**
 * Adds songs to the queue, to one of the user's playlists or to a new one. [errorHandler] is not
 * needed: the repository's errors carry their message.
 */
@HiltViewModel
class AddToPlaylistOrQueueDialogViewModel @Inject constructor(
    private val playlistsRepository: PlaylistsRepository,
    userFlowUseCase: UserFlowUseCase,
    playlistsFlow: PlaylistsFlow,
    playlistsUseCase: PlaylistsUseCase,
    private val playlistManager: MusicPlaylistManager,
    errorHandler: ErrorHandler
) : ViewModel() {
    /**
     * Shared by every launched block: each one sets it to true at its start and back to false when
     * it returns.
     */
    private val isLoading = MutableStateFlow(false)
    /**
     * Only AddToPlaylist sets this. AddOthers and StayInDialog clear it, so while it is non-null
     * the dialog is waiting for one of those two events.
     */
    private val warning = MutableStateFlow<DuplicateWarning?>(null)
    /**
     * combine emits only after all four flows have emitted once; until then the empty default
     * state stands. Eagerly starts collecting as soon as the view model is built, not when the UI
     * subscribes.
     */
    val state: StateFlow<AddToPlaylistOrQueueDialogState> =
        combine(playlistsFlow(), userFlowUseCase(), isLoading, warning) { playlists, user, loading, duplicateWarning ->
            AddToPlaylistOrQueueDialogState(playlists.filter { it.owner == user?.username }, loading, duplicateWarning)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, AddToPlaylistOrQueueDialogState())

    /**
     * A buffered channel lets the non-suspending AddToQueue branch use trySend and keeps results
     * until the screen collects them. Through receiveAsFlow, each result reaches only one
     * collector.
     */
    private val _done = Channel<String?>(Channel.BUFFERED)
    /** The end of each add: null when done, else the message to show. */
    val done: Flow<String?> = _done.receiveAsFlow()

    init {
        // refreshes the stored playlists, which [state] shows
        viewModelScope.launch { playlistsUseCase().collect() }
    }

    fun onEvent(event: AddToPlaylistOrQueueDialogEvent) {
        when (event) {
            is AddToPlaylistOrQueueDialogEvent.AddToQueue -> {
                playlistManager.addToQueue(event.songs)
                // onEvent does not suspend, so this uses trySend; the queue add above has already
                // happened, and the result is always null (no message).
                _done.trySend(null)
            }
            is AddToPlaylistOrQueueDialogEvent.AddToPlaylist -> launchWithLoading {
                // toList waits for the song flow to complete, then keeps the data of the last
                // Success it emitted. With no Success the set is empty, so nothing counts as a
                // duplicate.
                val presentIds = playlistsRepository.getPlaylistSongs(event.playlist).toList()
                    .mapNotNull { (it as? Resource.Success)?.data }.lastOrNull().orEmpty()
                    .mapTo(HashSet()) { it.mediaId }
                // Counts per entry of event.songs, so a song listed twice counts twice. Example:
                // the playlist holds ids {a, b} and the songs are a, c, so duplicates is 1 and a
                // warning is shown instead of an add.
                val duplicates = event.songs.count { it.mediaId in presentIds }
                if (duplicates == 0) add(event.playlist, event.songs)
                else warning.value = DuplicateWarning(event.playlist, event.songs, duplicates)
            }
            is AddToPlaylistOrQueueDialogEvent.CreatePlaylistAndAdd -> launchWithLoading {
                // On Error the message goes straight to done. On Loading nothing is sent, so done
                // gets no result for this add.
                when (val created = playlistsRepository.createPlaylist(event.name)) {
                    is Resource.Success -> add(created.data, event.songs)
                    is Resource.Error -> _done.send(created.message)
                    is Resource.Loading -> Unit
                }
            }
            // Does nothing when no warning is pending. The warning is cleared before the add is
            // launched, so the state leaves the warning at once.
            AddToPlaylistOrQueueDialogEvent.AddOthers -> warning.value?.let {
                warning.value = null
                launchWithLoading { add(it.playlist, it.songs) }
            }
            AddToPlaylistOrQueueDialogEvent.StayInDialog -> warning.value = null
        }
    }

    /**
     * Runs block in viewModelScope, with isLoading set true before it and false after it returns
     * normally.
     */
    private fun launchWithLoading(block: suspend () -> Unit) {
        viewModelScope.launch {
            isLoading.value = true
            block()
            isLoading.value = false
        }
    }

    /**
     * Sends null for any result that is not a Resource.Error, and sends the error's message
     * otherwise.
     */
    private suspend fun add(playlist: Playlist, songs: List<Song>) =
        _done.send((playlistsRepository.addSongsToPlaylist(playlist.id, songs) as? Resource.Error)?.message)
}
