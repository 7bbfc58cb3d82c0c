/*
 * Artists destination: passes the paged artist state to ArtistsScreenContent, sends its events to
 * the view model and turns an artist tap into navigation to that artist's detail screen, with both
 * id and object.
 */
package luci.sixsixsix.powerampache2.presentation.screens.artists

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import luci.sixsixsix.powerampache2.presentation.destinations.ArtistDetailScreenDestination

@Destination
@Composable
fun ArtistsScreen(
    navigator: DestinationsNavigator,
    gridPerRow: Int = 3,
    viewModel: ArtistsViewModel = hiltViewModel()
) {
    // Collected with the lifecycle, so updates stop while the screen is below started.
    val state by viewModel.state.collectAsStateWithLifecycle()
    ArtistsScreenContent(
        artists = state.items,
        isLoading = state.isLoading,
        isRefreshing = state.isRefreshing,
        gridPerRow = gridPerRow,
        sideEffect = { navigator.navigate(ArtistDetailScreenDestination(artistId = it.id, artist = it)) },
        onEvent = viewModel::onEvent
    )
}
