/*
 * Home destination: collects HomeScreenViewModel's state into HomeScreenContent and opens the
 * detail screen that matches a tapped item's type. Albums and artists pass both id and object,
 * while playlists pass only the object. An item of any other type does nothing. The profile tap is
 * handed back to this composable's caller.
 */
package luci.sixsixsix.powerampache2.presentation.screens.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import luci.sixsixsix.powerampache2.domain.models.Album
import luci.sixsixsix.powerampache2.domain.models.Artist
import luci.sixsixsix.powerampache2.domain.models.Playlist
import luci.sixsixsix.powerampache2.presentation.destinations.AlbumDetailScreenDestination
import luci.sixsixsix.powerampache2.presentation.destinations.ArtistDetailScreenDestination
import luci.sixsixsix.powerampache2.presentation.destinations.PlaylistDetailScreenDestination

@Destination
@Composable
fun HomeScreen(
    navigator: DestinationsNavigator,
    viewModel: HomeScreenViewModel = hiltViewModel(),
    onProfileButtonClicked: () -> Unit
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    HomeScreenContent(
        state = state,
        onItemClick = { item ->
            when (item) {
                is Album -> navigator.navigate(AlbumDetailScreenDestination(albumId = item.id, album = item))
                is Artist -> navigator.navigate(ArtistDetailScreenDestination(artistId = item.id, artist = item))
                is Playlist -> navigator.navigate(PlaylistDetailScreenDestination(item))
            }
        },
        onProfileButtonClicked = onProfileButtonClicked
    )
}
