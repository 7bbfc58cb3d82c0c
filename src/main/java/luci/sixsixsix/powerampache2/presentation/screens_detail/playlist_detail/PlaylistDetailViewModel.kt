/*
 * Loads a playlist's songs for the playlist screen and applies the user's removals, downloads,
 * sort and shuffle settings. The playlist passed in navigation is the starting point, and a stored
 * copy from playlistFlowProvider replaces it in _state whenever one exists. Raw songs live in
 * their own flow, and state combines them with downloaded songs, local settings and the current
 * user. So sorting, download marks and editability are worked out again on each change without
 * refetching. Loads run under one job that the next load cancels, and errors reach the screen once
 * each through a buffered channel.
 */
package luci.sixsixsix.powerampache2.presentation.screens_detail.playlist_detail

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import luci.sixsixsix.powerampache2.domain.PlaylistsRepository
import luci.sixsixsix.powerampache2.domain.SongsRepository
import luci.sixsixsix.powerampache2.domain.errors.ErrorHandler
import luci.sixsixsix.powerampache2.domain.models.Playlist
import luci.sixsixsix.powerampache2.domain.models.Song
import luci.sixsixsix.powerampache2.domain.models.SortOrder
import luci.sixsixsix.powerampache2.domain.usecase.UserFlowUseCase
import luci.sixsixsix.powerampache2.domain.usecase.playlists.PlaylistFlow
import luci.sixsixsix.powerampache2.domain.usecase.playlists.SongsFromPlaylistUseCase
import luci.sixsixsix.powerampache2.domain.usecase.settings.ChangeSortModeUseCase
import luci.sixsixsix.powerampache2.domain.usecase.settings.LocalSettingsFlowUseCase
import luci.sixsixsix.powerampache2.domain.usecase.settings.ToggleGlobalShuffleUseCase
import luci.sixsixsix.powerampache2.domain.usecase.songs.IsSongAvailableOfflineUseCase
import luci.sixsixsix.powerampache2.domain.usecase.songs.OfflineSongsFlow
import luci.sixsixsix.powerampache2.domain.common.Resource
import luci.sixsixsix.powerampache2.presentation.common.collectResource
import luci.sixsixsix.powerampache2.presentation.common.songitem.SongWrapper
import luci.sixsixsix.powerampache2.presentation.common.songitem.wrapSongs
import luci.sixsixsix.powerampache2.presentation.destinations.PlaylistDetailScreenDestination
import javax.inject.Inject

sealed interface PlaylistDetailEvent {
    data object Refresh : PlaylistDetailEvent
    data class ChangeSortDirection(val direction: SortOrder) : PlaylistDetailEvent
    data class RemoveSong(val song: Song) : PlaylistDetailEvent
    data object Download : PlaylistDetailEvent
    data object ToggleGlobalShuffle : PlaylistDetailEvent
}

/** [songs] in the playlist's order, reversed for DESC; [isEditable]: the user's own, not a smart playlist. */
data class PlaylistDetailState(
    val playlist: Playlist,
    val songs: List<SongWrapper> = listOf(),
    val sortDirection: SortOrder = SortOrder.ASC,
    val isEditable: Boolean = false,
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isGlobalShuffleOn: Boolean = false
)

/**
 * A playlist's songs (smart playlists' too), sorted by the user's `playlistSongsSorting`, marked when
 * downloaded; reloads when offline mode changes. [application], [isSongAvailableOfflineUseCase]
 * ([offlineSongsFlowProvider] marks the songs) and [errorHandlerProvider] (results carry their
 * message) are not needed.
 */
@HiltViewModel
class PlaylistDetailViewModel @Inject constructor(
    @ApplicationContext application: Context,
    savedStateHandle: SavedStateHandle,
    private val toggleGlobalShuffleUseCase: ToggleGlobalShuffleUseCase,
    localSettingsFlowUseCase: LocalSettingsFlowUseCase,
    playlistFlowProvider: PlaylistFlow,
    isSongAvailableOfflineUseCase: IsSongAvailableOfflineUseCase,
    private val songsRepository: SongsRepository,
    private val playlistsRepository: PlaylistsRepository,
    private val songsFromPlaylistUseCaseProvider: SongsFromPlaylistUseCase,
    private val changeSortModeUseCase: ChangeSortModeUseCase,
    errorHandlerProvider: ErrorHandler,
    offlineSongsFlowProvider: OfflineSongsFlow,
    userFlow: UserFlowUseCase
) : ViewModel() {
    /**
     * The playlist is a required nav arg, so the page has one to show before anything loads. Its
     * id keys the stored-playlist flow and removals, and the object itself goes to the song fetch.
     */
    private val playlist = PlaylistDetailScreenDestination.argsFrom(savedStateHandle).playlist
    private val _state = MutableStateFlow(PlaylistDetailState(playlist = playlist))
    /**
     * Raw songs are kept in fetched order. Sorting happens only in combine, so downloads and
     * removals act on this order.
     */
    private val songs = MutableStateFlow(listOf<Song>())
    /**
     * combine emits after each of the five flows has emitted once. Until then, stateIn serves the
     * initial _state, with no songs.
     */
    val state: StateFlow<PlaylistDetailState> = combine(
        _state, songs, offlineSongsFlowProvider(), localSettingsFlowUseCase(), userFlow()
    ) { state, songs, downloaded, settings, user ->
        val direction = settings.playlistSongsSorting
        // isEditable needs two things: the playlist passed in navigation must be exactly Playlist
        // and not a subclass, and the owner of the latest stored playlist must equal the user's
        // username. A null user gives null as the name to match.
        state.copy(
            songs = wrapSongs(if (direction == SortOrder.DESC) songs.reversed() else songs, downloaded),
            sortDirection = direction,
            isEditable = playlist.javaClass == Playlist::class.java && state.playlist.owner == user?.username,
            isGlobalShuffleOn = settings.isGlobalShuffleEnabled
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, _state.value)

    private val _messages = Channel<String>(Channel.BUFFERED)
    val messages: Flow<String> = _messages.receiveAsFlow()
    private var loadJob: Job? = null

    init {
        viewModelScope.launch {
            // Reloads on each distinct offline-mode value read from local settings, including the
            // first. map plus distinctUntilChanged keep other setting changes, such as sort
            // direction or shuffle, from reloading the page.
            localSettingsFlowUseCase().map { it.isOfflineModeEnabled }.distinctUntilChanged().collect { load() }
        }
        viewModelScope.launch {
            // Null values are skipped, so the playlist from navigation stays in state until a
            // stored one appears.
            playlistFlowProvider(playlist.id).filterNotNull().collect { stored -> _state.update { it.copy(playlist = stored) } }
        }
    }

    fun onEvent(event: PlaylistDetailEvent) {
        when (event) {
            PlaylistDetailEvent.Refresh -> load(isRefreshing = true)
            is PlaylistDetailEvent.ChangeSortDirection -> viewModelScope.launch { changeSortModeUseCase(event.direction) }
            is PlaylistDetailEvent.RemoveSong -> viewModelScope.launch {
                // On Success, every song with that mediaId is filtered out of the local list,
                // duplicates included, without a refetch. An Error becomes a message, and Loading
                // is ignored.
                when (val result = playlistsRepository.removeSongFromPlaylist(playlist.id, event.song.mediaId)) {
                    is Resource.Success -> songs.update { songs -> songs.filter { it.mediaId != event.song.mediaId } }
                    is Resource.Error -> _messages.send(result.message)
                    is Resource.Loading -> Unit
                }
            }
            // Schedules the raw songs in fetched order, whatever the displayed sort.
            PlaylistDetailEvent.Download -> viewModelScope.launch { songsRepository.scheduleDownloads(songs.value) }
            PlaylistDetailEvent.ToggleGlobalShuffle -> viewModelScope.launch { toggleGlobalShuffleUseCase() }
        }
    }

    private fun load(isRefreshing: Boolean = false) {
        // Cancelling first stops an older fetch from replacing the songs after a newer one.
        loadJob?.cancel()
        // This is true for Refresh and false for offline-mode reloads. onLoading(false) below
        // clears it together with isLoading.
        _state.update { it.copy(isRefreshing = isRefreshing) }
        loadJob = viewModelScope.launch {
            // The fetch gets the playlist passed in navigation, not the stored copy in _state.
            songsFromPlaylistUseCaseProvider(playlist).collectResource(
                onLoading = { loading -> _state.update { it.copy(isLoading = loading, isRefreshing = it.isRefreshing && loading) } },
                onError = { _messages.send(it) }
            ) { songs.value = it }
        }
    }
}
