/*
 * Loads an album and its songs for the album screen and turns its events into repository and
 * use-case calls. A private _state holds the album and flags, and a separate songs flow holds the
 * raw list. state merges both with the downloaded songs and local settings, so download marks and
 * the shuffle flag update without a reload. load() runs its fetches under one job that the next
 * load cancels, and errors go out once each through a buffered message channel.
 */
package luci.sixsixsix.powerampache2.presentation.screens_detail.album_detail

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
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import luci.sixsixsix.powerampache2.domain.AlbumsRepository
import luci.sixsixsix.powerampache2.domain.SongsRepository
import luci.sixsixsix.powerampache2.domain.common.Resource
import luci.sixsixsix.powerampache2.domain.errors.ErrorHandler
import luci.sixsixsix.powerampache2.domain.models.Album
import luci.sixsixsix.powerampache2.domain.models.Song
import luci.sixsixsix.powerampache2.domain.usecase.albums.AlbumFromIdUseCase
import luci.sixsixsix.powerampache2.domain.usecase.artists.RecommendedArtistsUseCase
import luci.sixsixsix.powerampache2.domain.usecase.plugin.AlbumDataFromPluginUseCase
import luci.sixsixsix.powerampache2.domain.usecase.plugin.IsInfoPluginInstalled
import luci.sixsixsix.powerampache2.domain.usecase.settings.LocalSettingsFlowUseCase
import luci.sixsixsix.powerampache2.domain.usecase.settings.OfflineModeFlowUseCase
import luci.sixsixsix.powerampache2.domain.usecase.settings.ToggleGlobalShuffleUseCase
import luci.sixsixsix.powerampache2.domain.usecase.songs.IsSongAvailableOfflineUseCase
import luci.sixsixsix.powerampache2.domain.usecase.songs.OfflineSongsFlow
import luci.sixsixsix.powerampache2.presentation.common.collectResource
import luci.sixsixsix.powerampache2.presentation.common.songitem.SongWrapper
import luci.sixsixsix.powerampache2.presentation.common.songitem.wrapSongs
import luci.sixsixsix.powerampache2.presentation.destinations.AlbumDetailScreenDestination
import javax.inject.Inject

sealed interface AlbumDetailEvent {
    data object Refresh : AlbumDetailEvent
    data object Like : AlbumDetailEvent
    data object Download : AlbumDetailEvent
    data object ToggleGlobalShuffle : AlbumDetailEvent
    data object ShowInfo : AlbumDetailEvent
    data object HideInfo : AlbumDetailEvent
}

/** [info] is the info plugin's text about the album, shown while not null. */
data class AlbumDetailState(
    val album: Album,
    val songs: List<SongWrapper> = listOf(),
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isGlobalShuffleOn: Boolean = false,
    val isInfoPluginInstalled: Boolean = false,
    val info: String? = null
)

/**
 * The album of the screen's nav args and its songs, marked when downloaded; reloads when offline
 * mode changes. Once the album's artist is known, artists like them are fetched: the home screen
 * recommends them. [application], [isSongAvailableOfflineUseCase] ([offlineSongsFlow] marks the songs)
 * and [errorHandler] (results carry their message) are not needed.
 */
@HiltViewModel
class AlbumDetailViewModel @Inject constructor(
    @ApplicationContext application: Context,
    savedStateHandle: SavedStateHandle,
    offlineModeFlowUseCase: OfflineModeFlowUseCase,
    localSettingsFlowUseCase: LocalSettingsFlowUseCase,
    isSongAvailableOfflineUseCase: IsSongAvailableOfflineUseCase,
    private val toggleGlobalShuffleUseCase: ToggleGlobalShuffleUseCase,
    private val recommendedArtistsUseCase: RecommendedArtistsUseCase,
    isInfoPluginInstalled: IsInfoPluginInstalled,
    private val getAlbumInfoPluginUseCase: AlbumDataFromPluginUseCase,
    private val albumFromIdUseCase: AlbumFromIdUseCase,
    private val songsRepository: SongsRepository,
    private val albumsRepository: AlbumsRepository,
    errorHandler: ErrorHandler,
    offlineSongsFlow: OfflineSongsFlow
) : ViewModel() {
    /**
     * args.album may be null. In that case state starts from an Album built from the id alone, and
     * the album fetch in load() later replaces it.
     */
    private val args = AlbumDetailScreenDestination.argsFrom(savedStateHandle)
    private val _state = MutableStateFlow(
        AlbumDetailState(album = args.album ?: Album(id = args.albumId), isInfoPluginInstalled = isInfoPluginInstalled())
    )
    /**
     * Raw songs are kept apart from _state so combine can wrap them again whenever the downloaded
     * set changes.
     */
    private val songs = MutableStateFlow(listOf<Song>())
    /**
     * combine emits only after all four sources have emitted once. Until then, the Eagerly start
     * of stateIn serves _state's initial value, with no songs and shuffle off.
     */
    val state: StateFlow<AlbumDetailState> =
        combine(_state, songs, offlineSongsFlow(), localSettingsFlowUseCase()) { state, songs, downloaded, settings ->
            state.copy(songs = wrapSongs(songs, downloaded), isGlobalShuffleOn = settings.isGlobalShuffleEnabled)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, _state.value)

    /**
     * BUFFERED lets send() continue without waiting for a collector. receiveAsFlow hands each
     * message to a single collector, once.
     */
    private val _messages = Channel<String>(Channel.BUFFERED)
    val messages: Flow<String> = _messages.receiveAsFlow()
    private var loadJob: Job? = null

    init {
        // Every distinct offline-mode value, including the first one the flow gives, runs load().
        // So the first fetch and each switch of mode reload the page, while repeats of the same
        // value are skipped.
        viewModelScope.launch { offlineModeFlowUseCase().distinctUntilChanged().collect { load() } }
    }

    fun onEvent(event: AlbumDetailEvent) {
        when (event) {
            AlbumDetailEvent.Refresh -> load(isRefreshing = true)
            AlbumDetailEvent.Like -> viewModelScope.launch {
                // The toggle works against the current flag: flag 1 sends like=false, and any
                // other value sends like=true. Only a Success writes the new flag (1 or 0) into
                // state. An Error becomes a toast, and Loading is ignored.
                val like = _state.value.album.flag != 1
                when (val result = albumsRepository.likeAlbum(args.albumId, like)) {
                    is Resource.Success -> _state.update { it.copy(album = it.album.copy(flag = if (like) 1 else 0)) }
                    is Resource.Error -> _messages.send(result.message)
                    is Resource.Loading -> Unit
                }
            }
            AlbumDetailEvent.Download -> viewModelScope.launch { songsRepository.scheduleDownloads(songs.value) }
            AlbumDetailEvent.ToggleGlobalShuffle -> viewModelScope.launch { toggleGlobalShuffleUseCase() }
            AlbumDetailEvent.ShowInfo -> viewModelScope.launch {
                // Asks the plugin about the album as it is now in state. A non-null result opens
                // the screen's info dialog.
                val info = getAlbumInfoPluginUseCase(_state.value.album)
                _state.update { it.copy(info = info) }
            }
            AlbumDetailEvent.HideInfo -> _state.update { it.copy(info = null) }
        }
    }

    private fun load(isRefreshing: Boolean = false) {
        // Cancelling first keeps a slower, older load from writing its album or songs after a
        // newer one. The child coroutines below are cancelled with it.
        loadJob?.cancel()
        // This is set before fetching: true for Refresh and false for offline-mode reloads. The
        // false case also resets a refresh flag left behind by a cancelled load.
        _state.update { it.copy(isRefreshing = isRefreshing) }
        loadJob = viewModelScope.launch {
            launch { albumFromIdUseCase(args.albumId).collectResource { album -> _state.update { it.copy(album = album) } } }
            // Suspends until state holds an album whose artist id is not blank, from the nav args
            // or the album fetch above. It then collects the artists and discards the values. If
            // no artist id ever appears, this child waits until the load job is cancelled.
            launch { recommendedArtistsUseCase(_state.first { it.album.artist.id.isNotBlank() }.album.artist.id).collect {} }
            // Only the song fetch drives the loading flags. isRefreshing stays true only while
            // loading is true: Refresh sets it, onLoading(true) keeps it, and onLoading(false)
            // clears it together with isLoading.
            songsRepository.getSongsFromAlbum(args.albumId).collectResource(
                onLoading = { loading -> _state.update { it.copy(isLoading = loading, isRefreshing = it.isRefreshing && loading) } },
                onError = { _messages.send(it) }
            ) { songs.value = it }
        }
    }
}
