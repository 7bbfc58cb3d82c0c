/*
 * Albums destination: collects the view model's paged state and sort choices and hands them to
 * AlbumsScreenContent, whose events go back to onEvent. Tapping an album opens its detail screen,
 * passing both its id and the album itself.
 */
package luci.sixsixsix.powerampache2.presentation.screens.albums

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import luci.sixsixsix.powerampache2.presentation.destinations.AlbumDetailScreenDestination

@Destination
@Composable
fun AlbumsScreen(
    navigator: DestinationsNavigator,
    gridItemsRow: Int = 2,
    minGridItemsRow: Int = 2,
    viewModel: AlbumsViewModel = hiltViewModel()
) {
    // Collection follows the lifecycle, so the three values stop updating while the screen is
    // below the started state.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val sortOrder by viewModel.sortOrder.collectAsStateWithLifecycle()
    val sortDirection by viewModel.sortDirection.collectAsStateWithLifecycle()
    AlbumsScreenContent(
        state = state,
        sortOrder = sortOrder,
        sortDirection = sortDirection,
        gridItemsRow = gridItemsRow,
        minGridItemsRow = minGridItemsRow,
        onEvent = viewModel::onEvent,
        onAlbumClick = { navigator.navigate(AlbumDetailScreenDestination(albumId = it.id, album = it)) }
    )
}
