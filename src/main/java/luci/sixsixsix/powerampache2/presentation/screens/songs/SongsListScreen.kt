/*
 * Binds SongsViewModel's paged state to SongsListScreenContent. Taps and song menu actions are
 * sent to the shared MainViewModel, which handles playback.
 */
package luci.sixsixsix.powerampache2.presentation.screens.songs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import luci.sixsixsix.powerampache2.presentation.common.songitem.rememberSongMenu
import luci.sixsixsix.powerampache2.presentation.screens.main.viewmodel.MainEvent
import luci.sixsixsix.powerampache2.presentation.screens.main.viewmodel.MainViewModel

/** The library's songs; a tap plays the song now, queued after the one playing. */
@Destination
@Composable
fun SongsListScreen(
    navigator: DestinationsNavigator,
    mainViewModel: MainViewModel,
    viewModel: SongsViewModel = hiltViewModel()
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    SongsListScreenContent(
        state = state,
        onEvent = viewModel::onEvent,
        onSongClick = { mainViewModel.onEvent(MainEvent.PlaySong(it)) },
        menuItems = rememberSongMenu(mainViewModel::onEvent)
    )
}
