/*
 * Shows the downloaded songs, either as a screen with its own top bar or as content placed inside
 * another screen. The list comes from OfflineSongsViewModel, while playing and deleting both go
 * through the shared MainViewModel as MainEvents, so the queue and downloads change in one place.
 * The full screen passes navigateUp as nowPlaying, so starting a song returns to the previous
 * screen.
 */
package luci.sixsixsix.powerampache2.presentation.screens.offline

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import luci.sixsixsix.powerampache2.R
import luci.sixsixsix.powerampache2.presentation.common.RefreshableList
import luci.sixsixsix.powerampache2.presentation.common.songitem.SongItem
import luci.sixsixsix.powerampache2.presentation.screens.main.viewmodel.MainEvent
import luci.sixsixsix.powerampache2.presentation.screens.main.viewmodel.MainViewModel

/** The downloaded songs on their own screen; playing one goes back to the main screen. */
@Destination
@Composable
fun OfflineSongsScreen(
    navigator: DestinationsNavigator,
    mainViewModel: MainViewModel
) {
    // The top bar title names the offline section, and the content gets the scaffold padding.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.menu_drawer_offline)) },
                navigationIcon = {
                    IconButton(onClick = { navigator.navigateUp() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back_content_description))
                    }
                }
            )
        }
    ) { padding ->
        OfflineSongsMainContent(
            navigator = navigator,
            mainViewModel = mainViewModel,
            nowPlaying = { navigator.navigateUp() },
            modifier = Modifier.padding(padding)
        )
    }
}

/**
 * The downloaded songs: a tap plays the list from that song, then calls [nowPlaying] (where the
 * caller shows what plays); the menu deletes the download.
 */
@Destination
@Composable
fun OfflineSongsMainContent(
    navigator: DestinationsNavigator,
    mainViewModel: MainViewModel,
    nowPlaying: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: OfflineSongsViewModel = hiltViewModel()
) {
    // Null before the first read shows the loading state; an empty list shows the no-downloads
    // text.
    val songs by viewModel.songs.collectAsStateWithLifecycle()
    // Refresh is off because the list follows the flow on its own.
    RefreshableList(
        isLoading = songs == null,
        isRefreshing = false,
        isEmpty = songs.isNullOrEmpty(),
        onRefresh = {},
        modifier = modifier,
        emptyText = stringResource(R.string.offline_noData_warning),
        swipeToRefreshEnabled = false
    ) {
        // orEmpty covers the null case, so the list code needs no null checks.
        val items = songs.orEmpty()
        LazyColumn {
            // The row index is the start index into the whole list. Example: tapping the third of
            // five songs sends PlaySongs with all five and index 2. The menu closes first, then
            // sends DeleteDownloads for this one song, and the list changes when the flow emits
            // again.
            itemsIndexed(items) { index, songWrapper ->
                SongItem(
                    songWrapper = songWrapper,
                    onClick = {
                        mainViewModel.onEvent(MainEvent.PlaySongs(items.map { it.song }, index))
                        nowPlaying()
                    },
                    menuItems = { dismiss ->
                        DropdownMenuItem(
                            text = { Text(stringResource(R.string.settings_deleteDownloads_title)) },
                            onClick = {
                                dismiss()
                                mainViewModel.onEvent(MainEvent.DeleteDownloads(listOf(songWrapper.song)))
                            }
                        )
                    }
                )
            }
        }
    }
}
