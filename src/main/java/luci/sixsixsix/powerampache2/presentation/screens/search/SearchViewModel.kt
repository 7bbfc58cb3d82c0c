/*
 * Runs searches and publishes their results as one SearchState. Every trigger goes through
 * search(): typing, a genre tap, a refresh and an offline-mode change. search() cancels the job
 * before it and resets the state to an empty one that carries only the query, genre and flags. It
 * then fills in result lists as each source delivers them. A genre takes priority over the query.
 * A blank query loads the genres. Any other query fans out to four sources in parallel and waits
 * for all of them before clearing the loading flags.
 */
package luci.sixsixsix.powerampache2.presentation.screens.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import luci.sixsixsix.powerampache2.domain.MusicRepository
import luci.sixsixsix.powerampache2.domain.SongsRepository
import luci.sixsixsix.powerampache2.domain.common.Resource
import luci.sixsixsix.powerampache2.domain.models.Album
import luci.sixsixsix.powerampache2.domain.models.Artist
import luci.sixsixsix.powerampache2.domain.models.Genre
import luci.sixsixsix.powerampache2.domain.models.Playlist
import luci.sixsixsix.powerampache2.domain.models.Song
import luci.sixsixsix.powerampache2.domain.usecase.albums.AlbumsUseCase
import luci.sixsixsix.powerampache2.domain.usecase.artists.ArtistsByGenreUseCase
import luci.sixsixsix.powerampache2.domain.usecase.artists.ArtistsUseCase
import luci.sixsixsix.powerampache2.domain.usecase.playlists.PlaylistsUseCase
import luci.sixsixsix.powerampache2.domain.usecase.settings.LocalSettingsFlowUseCase
import luci.sixsixsix.powerampache2.player.MusicPlaylistManager
import luci.sixsixsix.powerampache2.presentation.common.collectResource
import javax.inject.Inject

/**
 * Events from the search screen, all handled in onEvent.
 */
sealed interface SearchEvent {
    /**
     * Sent on each text change. The genre is dropped, because search() is then called without one.
     */
    data class OnSearchQueryChange(val query: String) : SearchEvent
    /** Shows the artists of [genre]. */
    data class OnGenreClick(val genre: Genre) : SearchEvent
    /**
     * Repeats the current query and genre with the refreshing flag set.
     */
    data object Refresh : SearchEvent
}

/** [genre]: the genre whose artists show. */
data class SearchState(
    val query: String = "",
    val songs: List<Song> = listOf(),
    val albums: List<Album> = listOf(),
    val artists: List<Artist> = listOf(),
    val playlists: List<Playlist> = listOf(),
    val genres: List<Genre> = listOf(),
    val genre: Genre? = null,
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false
)

/**
 * Songs, albums, artists and playlists whose name holds the query; with a blank query, the genres
 * instead (a genre then shows its artists). Searches again when offline mode changes. [playlistManager]
 * is not needed: playing goes through MainViewModel.
 */
@HiltViewModel
class SearchViewModel @Inject constructor(
    private val musicRepository: MusicRepository,
    private val artistsByGenreUseCase: ArtistsByGenreUseCase,
    private val artistsUseCase: ArtistsUseCase,
    private val albumsUseCase: AlbumsUseCase,
    private val playlistsUseCase: PlaylistsUseCase,
    private val songsRepository: SongsRepository,
    settingsFlowUseCase: LocalSettingsFlowUseCase,
    playlistManager: MusicPlaylistManager
) : ViewModel() {
    /**
     * Written only by search() and by into().
     */
    private val _state = MutableStateFlow(SearchState())
    val state: StateFlow<SearchState> = _state.asStateFlow()
    /**
     * The one running search. It is cancelled at the start of each new search, so a superseded
     * search stops writing into the state.
     */
    private var searchJob: Job? = null

    /**
     * The settings collection lives as long as the view model's scope.
     */
    init {
        viewModelScope.launch {
            // distinctUntilChanged passes on only changes of the offline flag, so other settings
            // changes do not search again. Each distinct value, including the first one the flow
            // emits, runs a search with the current query and genre.
            settingsFlowUseCase().map { it.isOfflineModeEnabled }.distinctUntilChanged().collect {
                search(_state.value.query, _state.value.genre)
            }
        }
    }

    /**
     * A query equal to the current one is dropped, so the same text twice does not restart the
     * search. A genre click keeps the query text.
     */
    fun onEvent(event: SearchEvent) {
        when (event) {
            is SearchEvent.OnSearchQueryChange ->
                if (event.query != _state.value.query) search(event.query, debounce = true)
            is SearchEvent.OnGenreClick -> search(_state.value.query, event.genre)
            // Refresh skips the debounce, so it searches at once.
            SearchEvent.Refresh -> search(_state.value.query, _state.value.genre, isRefreshing = true)
        }
    }

    /**
     * With both a genre and a query set, only the genre's artists load.
     */
    private fun search(query: String, genre: Genre? = null, isRefreshing: Boolean = false, debounce: Boolean = false) {
        searchJob?.cancel()
        // The state is replaced, not copied, so earlier results vanish at once and only the lists
        // this search fills come back. For example, after a genre click the genres list is emptied
        // and only artists fill in.
        _state.value = SearchState(query = query, genre = genre, isLoading = true, isRefreshing = isRefreshing)
        // The new job is stored before it suspends, so the next search can cancel it.
        searchJob = viewModelScope.launch {
            // Only typing with a non-blank query waits. Clearing the field loads the genres at
            // once. A keystroke within SEARCH_DELAY_MS cancels this job during the delay, so only
            // the last keystroke of a burst searches.
            if (debounce && query.isNotBlank()) delay(SEARCH_DELAY_MS)
            // Exactly one branch runs, tried in this order: genre, blank query, full query.
            when {
                // Fills only artists, so the genres list stays empty while a genre is shown.
                genre != null -> artistsByGenreUseCase(genre.id).into { copy(artists = it) }
                // Fills only genres.
                query.isBlank() -> musicRepository.getGenres().into { copy(genres = it) }
                else -> listOf(
                    launch { songsRepository.getSongs(query = query).into { copy(songs = it) } },
                    launch { albumsUseCase(query = query).into { copy(albums = it) } },
                    launch { artistsUseCase(query = query).into { copy(artists = it) } },
                    launch { playlistsUseCase(query = query).into { copy(playlists = it) } }
                ).forEach { it.join() }
            }
            // Reached after the branch completes, and for the query branch only after all four
            // child launches have joined. A cancelled job never gets here. The newer search has
            // already set its own flags.
            _state.update { it.copy(isLoading = false, isRefreshing = false) }
        }
    }

    /**
     * Collects a flow of list resources. For each list that collectResource passes on, set is
     * applied to the current state through update. Using update means the four parallel collectors
     * cannot overwrite each other's fields.
     */
    private suspend fun <T> Flow<Resource<List<T>>>.into(set: SearchState.(List<T>) -> SearchState) =
        collectResource { list -> _state.update { it.set(list) } }

    /**
     * Holds the debounce delay used by search().
     */
    companion object {
        /**
         * Milliseconds to wait after a keystroke before a non-blank query is searched.
         */
        const val SEARCH_DELAY_MS = 400L
    }
}
