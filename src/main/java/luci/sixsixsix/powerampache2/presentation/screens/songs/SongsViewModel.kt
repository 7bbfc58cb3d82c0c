/*
 * Supplies the songs list through a PagedLoader that requests pages by offset from GetSongsUseCase
 * and is also given the offline-mode flow. Each page of Song is mapped to SongWrapper, which
 * records whether the song is available offline. The screen's Refresh and FetchMore events are
 * passed straight on to the loader.
 */
package luci.sixsixsix.powerampache2.presentation.screens.songs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import luci.sixsixsix.powerampache2.domain.common.Resource
import luci.sixsixsix.powerampache2.domain.models.Song
import luci.sixsixsix.powerampache2.domain.usecase.settings.OfflineModeFlowUseCase
import luci.sixsixsix.powerampache2.domain.usecase.songs.GetSongsUseCase
import luci.sixsixsix.powerampache2.domain.usecase.songs.IsSongAvailableOfflineUseCase
import luci.sixsixsix.powerampache2.presentation.common.PagedLoader
import luci.sixsixsix.powerampache2.presentation.common.PagedState
import luci.sixsixsix.powerampache2.presentation.common.songitem.SongWrapper
import javax.inject.Inject

/**
 * The only two inputs the songs list sends to this view model.
 */
sealed interface SongsEvent {
    data object Refresh : SongsEvent
    data object FetchMore : SongsEvent
}

@HiltViewModel
class SongsViewModel @Inject constructor(
    private val isSongAvailableOfflineUseCase: IsSongAvailableOfflineUseCase,
    private val getSongsUseCase: GetSongsUseCase,
    offlineModeFlowUseCase: OfflineModeFlowUseCase
) : ViewModel() {
    /**
     * The lambda maps a page offset to a flow of results. The loader is created together with the
     * view model and runs its work in viewModelScope.
     */
    private val songs = PagedLoader<SongWrapper>(viewModelScope, offlineModeFlowUseCase()) { offset ->
        getSongsUseCase(offset = offset).map { result ->
            when (result) {
                is Resource.Success -> Resource.Success(wrap(result.data), result.networkData?.let { wrap(it) })
                is Resource.Error -> result
                is Resource.Loading -> result
            }
        }
    }
    val state: StateFlow<PagedState<SongWrapper>> = songs.state

    /**
     * Checks offline availability song by song, calling the suspend use case once for each song,
     * in order.
     */
    private suspend fun wrap(songs: List<Song>) = songs.map { SongWrapper(it, isSongAvailableOfflineUseCase(it)) }

    fun onEvent(event: SongsEvent) {
        when (event) {
            // Passes isRefreshing = true, which drives the pull-to-refresh indicator through
            // PagedState.
            SongsEvent.Refresh -> songs.refresh(isRefreshing = true)
            SongsEvent.FetchMore -> songs.fetchMore()
        }
    }
}
