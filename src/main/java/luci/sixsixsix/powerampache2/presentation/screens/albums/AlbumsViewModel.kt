/*
 * Keeps the albums screen's paged list and its sort choice, which starts as NAME, ascending. The
 * loader lambda reads the sort flows each time it fetches, so a sort event changes the flow first
 * and then refreshes, and the new pages follow the new order. The refreshing flag is set only for
 * a user's refresh.
 */
package luci.sixsixsix.powerampache2.presentation.screens.albums

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import luci.sixsixsix.powerampache2.domain.models.Album
import luci.sixsixsix.powerampache2.domain.models.AlbumSortOrder
import luci.sixsixsix.powerampache2.domain.models.SortOrder
import luci.sixsixsix.powerampache2.domain.usecase.albums.AlbumsUseCase
import luci.sixsixsix.powerampache2.domain.usecase.settings.OfflineModeFlowUseCase
import luci.sixsixsix.powerampache2.presentation.common.PagedLoader
import luci.sixsixsix.powerampache2.presentation.common.PagedState
import javax.inject.Inject

sealed interface AlbumsEvent {
    data object Refresh : AlbumsEvent
    data object FetchMore : AlbumsEvent
    data class OnSortOrder(val sortOrder: AlbumSortOrder) : AlbumsEvent
    data class OnSortDirection(val direction: SortOrder) : AlbumsEvent
}

@HiltViewModel
class AlbumsViewModel @Inject constructor(
    private val albumsUseCase: AlbumsUseCase,
    offlineModeFlowUseCase: OfflineModeFlowUseCase
) : ViewModel() {
    private val _sortOrder = MutableStateFlow(AlbumSortOrder.NAME)
    val sortOrder: StateFlow<AlbumSortOrder> = _sortOrder
    private val _sortDirection = MutableStateFlow(SortOrder.ASC)
    val sortDirection: StateFlow<SortOrder> = _sortDirection

    /**
     * The lambda reads the current sort values at each fetch rather than capturing them once, so
     * later pages keep the latest sort. The offline-mode flow is passed to the loader as well.
     */
    private val albums = PagedLoader(viewModelScope, offlineModeFlowUseCase()) { offset ->
        albumsUseCase(offset = offset, sort = _sortOrder.value, order = _sortDirection.value)
    }
    val state: StateFlow<PagedState<Album>> = albums.state

    fun onEvent(event: AlbumsEvent) {
        when (event) {
            // Only this path passes isRefreshing = true; the sort changes below call refresh()
            // without it.
            AlbumsEvent.Refresh -> albums.refresh(isRefreshing = true)
            AlbumsEvent.FetchMore -> albums.fetchMore()
            is AlbumsEvent.OnSortOrder -> {
                // Set before refresh so that the first page of the refresh already uses the new
                // order.
                _sortOrder.value = event.sortOrder
                albums.refresh()
            }
            is AlbumsEvent.OnSortDirection -> {
                _sortDirection.value = event.direction
                albums.refresh()
            }
        }
    }
}
