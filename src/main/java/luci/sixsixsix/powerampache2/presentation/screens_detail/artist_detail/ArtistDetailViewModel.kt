/*
 * Loads an artist with their albums and songs for the artist screen and handles its events. _state
 * holds everything fetched, and state adds only the global-shuffle flag from local settings, so
 * that setting shows without a reload. load() runs the artist, song and album fetches side by side
 * under one job that a new load cancels. Errors are sent once each through a buffered message
 * channel.
 */
package luci.sixsixsix.powerampache2.presentation.screens_detail.artist_detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import luci.sixsixsix.powerampache2.domain.common.Resource
import luci.sixsixsix.powerampache2.domain.errors.ErrorHandler
import luci.sixsixsix.powerampache2.domain.models.Album
import luci.sixsixsix.powerampache2.domain.models.Artist
import luci.sixsixsix.powerampache2.domain.models.Song
import luci.sixsixsix.powerampache2.domain.usecase.albums.AlbumsFromArtistUseCase
import luci.sixsixsix.powerampache2.domain.usecase.artists.ArtistUseCase
import luci.sixsixsix.powerampache2.domain.usecase.artists.LikeArtistUseCase
import luci.sixsixsix.powerampache2.domain.usecase.artists.SongsFromArtistUseCase
import luci.sixsixsix.powerampache2.domain.usecase.plugin.ArtistDataFromPluginUseCase
import luci.sixsixsix.powerampache2.domain.usecase.plugin.IsInfoPluginInstalled
import luci.sixsixsix.powerampache2.domain.usecase.settings.LocalSettingsFlowUseCase
import luci.sixsixsix.powerampache2.domain.usecase.settings.OfflineModeFlowUseCase
import luci.sixsixsix.powerampache2.domain.usecase.settings.ToggleGlobalShuffleUseCase
import luci.sixsixsix.powerampache2.presentation.common.collectResource
import luci.sixsixsix.powerampache2.presentation.destinations.ArtistDetailScreenDestination
import javax.inject.Inject

sealed interface ArtistDetailEvent {
    data object Refresh : ArtistDetailEvent
    data object Like : ArtistDetailEvent
    data object ToggleGlobalShuffle : ArtistDetailEvent
    data object ShowInfo : ArtistDetailEvent
    data object HideInfo : ArtistDetailEvent
}

/** [info] is the info plugin's text about the artist, shown while not null. */
data class ArtistDetailState(
    val artist: Artist,
    val albums: List<Album> = listOf(),
    val songs: List<Song> = listOf(),
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isGlobalShuffleOn: Boolean = false,
    val isInfoPluginInstalled: Boolean = false,
    val info: String? = null
)

/**
 * The artist of the nav args (ArtistDetailScreen's or ArtistDetailScreen2's, same `artistId` key),
 * their albums and songs; reloads when offline mode changes. [errorHandler] is not needed: results
 * carry their message.
 */
@HiltViewModel
class ArtistDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val albumsFromArtistUseCase: AlbumsFromArtistUseCase,
    private val likeArtistUseCase: LikeArtistUseCase,
    settingsFlow: LocalSettingsFlowUseCase,
    offlineModeFlowUseCase: OfflineModeFlowUseCase,
    private val songsFromArtistUseCase: SongsFromArtistUseCase,
    private val artistUseCase: ArtistUseCase,
    private val toggleGlobalShuffleUseCase: ToggleGlobalShuffleUseCase,
    isInfoPluginInstalled: IsInfoPluginInstalled,
    private val artistDataFromPluginUseCase: ArtistDataFromPluginUseCase,
    errorHandler: ErrorHandler
) : ViewModel() {
    /**
     * args.artist is null when only an id came. State then starts from an artist with that id and
     * an empty name, which the artist fetch replaces.
     */
    private val args = ArtistDetailScreenDestination.argsFrom(savedStateHandle)
    private val _state = MutableStateFlow(
        ArtistDetailState(
            artist = args.artist ?: Artist(id = args.artistId, name = ""),
            isInfoPluginInstalled = isInfoPluginInstalled()
        )
    )
    /**
     * combine emits once both flows have emitted. Until then, the Eagerly start of stateIn serves
     * _state's initial value with shuffle off.
     */
    val state: StateFlow<ArtistDetailState> = combine(_state, settingsFlow()) { state, settings ->
        state.copy(isGlobalShuffleOn = settings.isGlobalShuffleEnabled)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, _state.value)

    private val _messages = Channel<String>(Channel.BUFFERED)
    val messages: Flow<String> = _messages.receiveAsFlow()
    private var loadJob: Job? = null

    init {
        // Each distinct offline-mode value, the first one included, triggers load(). So the first
        // fetch and each mode switch reload the page, and repeated values are skipped.
        viewModelScope.launch { offlineModeFlowUseCase().distinctUntilChanged().collect { load() } }
    }

    fun onEvent(event: ArtistDetailEvent) {
        when (event) {
            ArtistDetailEvent.Refresh -> load(isRefreshing = true)
            ArtistDetailEvent.Like -> viewModelScope.launch {
                // Flag 1 means liked, so a tap sends like=false, and any other flag sends
                // like=true. State changes to 1 or 0 only on Success. An Error goes to the message
                // channel, and Loading is ignored.
                val like = _state.value.artist.flag != 1
                when (val result = likeArtistUseCase(args.artistId, like)) {
                    is Resource.Success -> _state.update { it.copy(artist = it.artist.copy(flag = if (like) 1 else 0)) }
                    is Resource.Error -> _messages.send(result.message)
                    is Resource.Loading -> Unit
                }
            }
            ArtistDetailEvent.ToggleGlobalShuffle -> viewModelScope.launch { toggleGlobalShuffleUseCase() }
            ArtistDetailEvent.ShowInfo -> viewModelScope.launch {
                // Fetched for the artist as it is now in state. A non-null result opens the
                // screen's info dialog.
                val info = artistDataFromPluginUseCase(_state.value.artist)
                _state.update { it.copy(info = info) }
            }
            ArtistDetailEvent.HideInfo -> _state.update { it.copy(info = null) }
        }
    }

    private fun load(isRefreshing: Boolean = false) {
        // Cancelling the previous load and its children first keeps an older fetch from
        // overwriting newer results.
        loadJob?.cancel()
        // This is true for Refresh and false for offline-mode reloads. Only the album fetch below
        // clears it.
        _state.update { it.copy(isRefreshing = isRefreshing) }
        loadJob = viewModelScope.launch {
            // The artist and song fetches run as child coroutines beside the album fetch. Only
            // their results are written to state here.
            launch { artistUseCase(args.artistId).collectResource { artist -> _state.update { it.copy(artist = artist) } } }
            launch { songsFromArtistUseCase(args.artistId).collectResource { songs -> _state.update { it.copy(songs = songs) } } }
            // Only the album fetch sets isLoading, and isRefreshing stays true only while that
            // fetch is loading. onLoading(false) clears both flags, even if the artist or songs
            // are still arriving.
            albumsFromArtistUseCase(args.artistId).collectResource(
                onLoading = { loading -> _state.update { it.copy(isLoading = loading, isRefreshing = it.isRefreshing && loading) } },
                onError = { _messages.send(it) }
            ) { albums -> _state.update { it.copy(albums = albums) } }
        }
    }
}
