/*
 * Connects the playlists list to its view model and opens a playlist's detail screen on click.
 */
package luci.sixsixsix.powerampache2.presentation.screens.playlists

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import luci.sixsixsix.powerampache2.presentation.destinations.PlaylistDetailScreenDestination

@Destination
@Composable
fun PlaylistsScreen(
    destinationsNavigator: DestinationsNavigator,
    viewModel: PlaylistsViewModel = hiltViewModel()
) {
    // Collected with the lifecycle, so updates stop while the screen is not started.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Events go straight to the view model, while navigation stays here.
    PlaylistsScreenContent(
        state = state,
        onEvent = viewModel::onEvent,
        onPlaylistClick = { destinationsNavigator.navigate(PlaylistDetailScreenDestination(it)) }
    )
}
