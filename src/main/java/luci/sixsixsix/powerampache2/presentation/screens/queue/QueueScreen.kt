/*
 * Shows the queue on its own screen under a back bar with a clear-all action. Moves, removals and
 * clearing go to QueueViewModel. Playing a tapped song and the song menu's actions go to the
 * MainViewModel passed in, so playback stays with the main view model.
 */
package luci.sixsixsix.powerampache2.presentation.screens.queue

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ClearAll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import luci.sixsixsix.powerampache2.R
import luci.sixsixsix.powerampache2.presentation.common.songitem.rememberSongMenu
import luci.sixsixsix.powerampache2.presentation.screens.main.viewmodel.MainEvent
import luci.sixsixsix.powerampache2.presentation.screens.main.viewmodel.MainViewModel
import luci.sixsixsix.powerampache2.presentation.screens_detail.BackTopBar

/** The queue: play, move and remove songs, or clear it. */
@Destination
@Composable
fun QueueScreen(
    destinationsNavigator: DestinationsNavigator,
    viewModel: MainViewModel,
    queueViewModel: QueueViewModel = hiltViewModel()
) {
    // Collected only while the screen is at least STARTED. Meanwhile the view model keeps its
    // eagerly started state current.
    val state by queueViewModel.state.collectAsStateWithLifecycle()
    // The top bar's back action pops this destination, and the clear button goes in its action
    // slot.
    Scaffold(topBar = {
        BackTopBar(title = stringResource(R.string.queue), onBack = { destinationsNavigator.navigateUp() }) {
            // Clear is sent at once, with no confirmation step.
            IconButton(onClick = { queueViewModel.onEvent(QueueEvent.Clear) }) {
                Icon(Icons.Filled.ClearAll, contentDescription = "Clear")
            }
        }
    }) { padding ->
        QueueList(
            state = state,
            onEvent = queueViewModel::onEvent,
            onSongClick = { viewModel.onEvent(MainEvent.PlayFromQueue(it)) },
            modifier = Modifier.padding(padding),
            menuItems = rememberSongMenu(viewModel::onEvent)
        )
    }
}
