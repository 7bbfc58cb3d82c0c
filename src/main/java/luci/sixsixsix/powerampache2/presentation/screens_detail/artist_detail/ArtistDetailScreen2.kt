package luci.sixsixsix.powerampache2.presentation.screens_detail.artist_detail

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import luci.sixsixsix.powerampache2.presentation.screens.main.viewmodel.MainViewModel

/**
 * The artist page opened from an id alone; its destination gives no MainViewModel, so it takes the
 * activity's (the one MainActivity shares).
 */
@Destination
@Composable
fun ArtistDetailScreen2(
    navigator: DestinationsNavigator,
    artistId: String,
    mainViewModel: MainViewModel = hiltViewModel(LocalContext.current as ComponentActivity)
) {
    // The `artist` given here is not what the view model starts from. It reads this destination's
    // args, which hold only artistId.
    ArtistDetailScreen(navigator = navigator, artistId = artistId, artist = null, mainScreenViewModel = mainViewModel)
}
