/*
 * Pages the artist list for the artists screen. The loader asks auc for the page at each offset
 * and also receives the offline-mode flow from omfuc. Refresh reloads with the refreshing flag
 * set, and FetchMore asks for the next page.
 */
package luci.sixsixsix.powerampache2.presentation.screens.artists

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.StateFlow
import luci.sixsixsix.powerampache2.domain.models.Artist
import luci.sixsixsix.powerampache2.domain.usecase.artists.ArtistsUseCase
import luci.sixsixsix.powerampache2.domain.usecase.settings.OfflineModeFlowUseCase
import luci.sixsixsix.powerampache2.presentation.common.PagedLoader
import luci.sixsixsix.powerampache2.presentation.common.PagedState
import javax.inject.Inject

sealed interface ArtistEvent {
    data object Refresh : ArtistEvent
    data object FetchMore : ArtistEvent
}

@HiltViewModel
class ArtistsViewModel @Inject constructor(
    private val auc: ArtistsUseCase,
    omfuc: OfflineModeFlowUseCase
) : ViewModel() {
    private val artists = PagedLoader(viewModelScope, omfuc()) { offset -> auc(offset = offset) }
    val state: StateFlow<PagedState<Artist>> = artists.state

    fun onEvent(event: ArtistEvent) {
        when (event) {
            // Sets isRefreshing so the list can show a user-started refresh.
            ArtistEvent.Refresh -> artists.refresh(isRefreshing = true)
            ArtistEvent.FetchMore -> artists.fetchMore()
        }
    }
}
