package luci.sixsixsix.powerampache2.presentation.screens.home

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import luci.sixsixsix.powerampache2.R
import luci.sixsixsix.powerampache2.domain.AlbumsRepository
import luci.sixsixsix.powerampache2.domain.models.AmpacheModel
import luci.sixsixsix.powerampache2.domain.models.Playlist
import luci.sixsixsix.powerampache2.domain.usecase.albums.RecommendedAlbumsFlow
import luci.sixsixsix.powerampache2.domain.usecase.artists.MostPlayedArtistsUseCase
import luci.sixsixsix.powerampache2.domain.usecase.artists.RecommendedArtistsFlow
import luci.sixsixsix.powerampache2.domain.usecase.artists.SongsFromArtistUseCase
import luci.sixsixsix.powerampache2.domain.usecase.playlists.PlaylistsFlow
import luci.sixsixsix.powerampache2.domain.usecase.playlists.PlaylistsUseCase
import luci.sixsixsix.powerampache2.domain.usecase.settings.OfflineModeFlowUseCase
import javax.inject.Inject
import kotlin.random.Random

/** The home sections, in the order the home screen shows them. */
enum class HomeSection(@StringRes val title: Int) {
    RECENT(R.string.home_section_title_recent),
    FLAGGED(R.string.home_section_title_flagged),
    PLAYLISTS(R.string.home_section_title_playlists),
    RECOMMENDED(R.string.home_section_title_recommended),
    FREQUENT(R.string.home_section_title_frequent),
    HIGHEST(R.string.home_section_title_highest),
    NEWEST(R.string.home_section_title_newest),
    MORE_ALBUMS(R.string.home_section_title_moreAlbums)
}

/** [sections] holds each section's latest list. */
data class HomeScreenState(val sections: Map<HomeSection, List<AmpacheModel>> = mapOf()) {
    /** The sections that have items, in [HomeSection] order. */
    val shownSections: List<Pair<HomeSection, List<AmpacheModel>>>
        get() = HomeSection.entries.mapNotNull { section ->
            sections[section]?.takeIf { it.isNotEmpty() }?.let { section to it }
        }
}

@HiltViewModel
class HomeScreenViewModel @Inject constructor(
    private val albumsRepository: AlbumsRepository,
    private val mostPlayedArtistsUseCase: MostPlayedArtistsUseCase,
    private val playlistsUseCase: PlaylistsUseCase,
    private val playlistsFlow: PlaylistsFlow,
    private val recommendedArtistsFlow: RecommendedArtistsFlow,
    private val recommendedAlbumsFlow: RecommendedAlbumsFlow,
    private val offlineModeFlowUseCase: OfflineModeFlowUseCase,
    songsFromArtistUseCase: SongsFromArtistUseCase // not needed: home plays nothing
) : ViewModel() {
    private val _state = MutableStateFlow(HomeScreenState())
    val state: StateFlow<HomeScreenState> = _state

    /** The server's playlists of the last list shown, without the smart ones. */
    val currentPlaylists = mutableListOf<Playlist>()

    /** The flagged albums shown; a new flagged list keeps the ones it lacks at its end. */
    val currentFlaggedAlbums = mutableListOf<AmpacheModel>()

    /** Where the most played artists start among the recent albums; drawn again at each load. */
    var offsetRandom = 0
        private set

    /**
     * Every reload starts with no flagged albums kept and a fresh artist offset.
     */
    init {
        viewModelScope.launch {
            // the repository's home lists read offline mode when called: call them again on a change
            offlineModeFlowUseCase().distinctUntilChanged().collectLatest {
                currentFlaggedAlbums.clear()
                // Random.nextInt(3) gives 0, 1 or 2.
                offsetRandom = Random.nextInt(ARTISTS_EVERY)
                loadSections()
            }
        }
    }

    /**
     * Suspends until every section collector ends. The sections load together, and their display
     * order comes from [HomeSection], not from this order.
     */
    private suspend fun loadSections() = coroutineScope {
        val viewModel = this@HomeScreenViewModel
        show(HomeSection.RECENT, HomeScreenViewModelFlowMap3(albumsRepository.getRecentAlbums(), viewModel))
        show(HomeSection.FLAGGED, HomeScreenViewModelFlowMap4(albumsRepository.getFlaggedAlbums(), viewModel))
        show(HomeSection.PLAYLISTS, HomeScreenViewModelFlowMap2(playlistsFlow(), viewModel))
        show(HomeSection.RECOMMENDED, HomeScreenViewModelFlowMap1(recommendedArtistsFlow(), recommendedAlbumsFlow))
        show(HomeSection.FREQUENT, albumsRepository.getFrequentAlbums())
        show(HomeSection.HIGHEST, albumsRepository.getHighestRatedAlbums())
        show(HomeSection.NEWEST, albumsRepository.getNewestAlbums())
        show(HomeSection.MORE_ALBUMS, albumsRepository.getRandomAlbums())
        // stores the server's playlists, which playlistsFlow then emits
        launch { playlistsUseCase().collect {} }
    }

    /**
     * Each emission replaces that section's list. An empty list hides the section.
     */
    private fun CoroutineScope.show(section: HomeSection, flow: Flow<List<AmpacheModel>>) = launch {
        flow.collect { items ->
            // each item once (by type and id): the rows key their items so
            val distinct = AmpacheModel.appendToListExclusive(mutableListOf(), items)
            // update() applies the change atomically, so sections emitting at once don't drop each
            // other's lists.
            _state.update { it.copy(sections = it.sections + (section to distinct)) }
        }
    }

    /**
     * [ampacheModels] with the most played artists put in, one every [ARTISTS_EVERY] items from
     * index [offset]; the artists that would fall past the end are left out.
     */
    suspend fun injectArtists(ampacheModels: List<AmpacheModel>, offset: Int): List<AmpacheModel> {
        // Only the first emitted artist list is used.
        val artists = mostPlayedArtistsUseCase().first()
        return ampacheModels.toMutableList().apply {
            artists.forEachIndexed { i, artist ->
                val index = offset + i * ARTISTS_EVERY
                // Example: 5 items, offset 1 and 3 artists go in at 1, 4 and 7. Index 7 equals the
                // size by then, so the last artist is appended. Every position counts the artists
                // already put in.
                if (index <= size) add(index, artist)
            }
        }
    }

    companion object {
        /**
         * One artist per this many items, and the random offset is below it.
         */
        private const val ARTISTS_EVERY = 3
    }
}
