/*
 * Shows a playlist's page: a top bar with a sort-direction menu, a header and action row, then the
 * songs in the order the view model gives. Two pieces of local UI state live here: whether the
 * sort menu is open, and which song awaits removal. Neither reaches the view model until the user
 * picks a direction or confirms a removal. Sort choices and removals go to PlaylistDetailViewModel
 * as events, while playback and song menus go to the shared MainViewModel.
 */
package luci.sixsixsix.powerampache2.presentation.screens_detail.playlist_detail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import luci.sixsixsix.powerampache2.R
import luci.sixsixsix.powerampache2.domain.models.Playlist
import luci.sixsixsix.powerampache2.domain.models.Song
import luci.sixsixsix.powerampache2.presentation.common.RefreshableList
import luci.sixsixsix.powerampache2.presentation.common.SortDirectionDropdownMenu
import luci.sixsixsix.powerampache2.presentation.common.ToastMessages
import luci.sixsixsix.powerampache2.presentation.common.playlistTitle
import luci.sixsixsix.powerampache2.presentation.common.songitem.SongItem
import luci.sixsixsix.powerampache2.presentation.common.songitem.rememberSongMenu
import luci.sixsixsix.powerampache2.presentation.screens.main.viewmodel.MainEvent
import luci.sixsixsix.powerampache2.presentation.screens.main.viewmodel.MainViewModel
import luci.sixsixsix.powerampache2.presentation.screens_detail.BackTopBar
import luci.sixsixsix.powerampache2.presentation.screens_detail.DetailActions
import luci.sixsixsix.powerampache2.presentation.screens_detail.DetailHeader

/**
 * A playlist: cover, average rating, actions and its songs in the chosen direction (a tap plays them
 * from it); the user's own playlists offer removing a song, after asking.
 */
@Destination
@Composable
fun PlaylistDetailScreen(
    navigator: DestinationsNavigator,
    playlist: Playlist,
    mainViewModel: MainViewModel,
    viewModel: PlaylistDetailViewModel = hiltViewModel()
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val songMenu = rememberSongMenu(mainViewModel::onEvent)
    // These are plain songs in the displayed order, already reversed by the view model for DESC.
    // So the row index below also indexes this queue.
    val songs = state.songs.map { it.song }
    // Both values live only in this composition. isSortMenuOpen drives the dropdown, and
    // songToRemove shows the confirm dialog at the end while it is not null.
    var isSortMenuOpen by remember { mutableStateOf(false) }
    var songToRemove by remember { mutableStateOf<Song?>(null) }
    ToastMessages(viewModel.messages)
    Scaffold(topBar = {
        BackTopBar(title = playlistTitle(state.playlist), onBack = { navigator.navigateUp() }) {
            Box {
                IconButton(onClick = { isSortMenuOpen = true }) {
                    Icon(Icons.AutoMirrored.Filled.Sort, contentDescription = "Sort direction")
                }
                // The menu opens from the sort button and closes on an outside tap. The same open
                // flag and its setters are handed to SortDirectionDropdownMenu, so it can change
                // that flag too.
                DropdownMenu(expanded = isSortMenuOpen, onDismissRequest = { isSortMenuOpen = false }) {
                    // Choosing a direction only sends ChangeSortDirection. The list re-sorts when
                    // the saved setting comes back through the view model's state.
                    SortDirectionDropdownMenu(
                        currentDirection = state.sortDirection,
                        expanded = isSortMenuOpen,
                        onSelection = { viewModel.onEvent(PlaylistDetailEvent.ChangeSortDirection(it)) },
                        onDismissMenu = { isSortMenuOpen = false },
                        onExpandedChange = { isSortMenuOpen = it }
                    )
                }
            }
        }
    }) { padding ->
        RefreshableList(
            isLoading = state.isLoading,
            isRefreshing = state.isRefreshing,
            isEmpty = false,
            onRefresh = { viewModel.onEvent(PlaylistDetailEvent.Refresh) },
            modifier = Modifier.padding(padding)
        ) {
            LazyColumn {
                item {
                    // The song-count chip counts the loaded songs, not a count stored on the
                    // playlist. It reads 0 until the fetch delivers and drops after a removal.
                    DetailHeader(
                        artUrl = state.playlist.artUrl,
                        title = playlistTitle(state.playlist),
                        subtitle = state.playlist.owner,
                        chips = listOf(
                            stringResource(R.string.playlistItem_songCount, state.songs.size),
                            stringResource(R.string.playlistDetailScreen_infoSection_avgRating, state.playlist.averageRating)
                        )
                    )
                    // No like or info handlers are passed here, only shuffle and download.
                    DetailActions(
                        songs = songs,
                        isGlobalShuffleOn = state.isGlobalShuffleOn,
                        onMainEvent = mainViewModel::onEvent,
                        onToggleGlobalShuffle = { viewModel.onEvent(PlaylistDetailEvent.ToggleGlobalShuffle) },
                        onDownload = { viewModel.onEvent(PlaylistDetailEvent.Download) }
                    )
                }
                itemsIndexed(state.songs) { index, songWrapper ->
                    val song = songWrapper.song
                    // A tap on row i sends PlaySongs(songs, i), which plays the whole list in its
                    // shown order from that row. Under DESC, row 0 is the playlist's last song.
                    SongItem(
                        songWrapper = songWrapper,
                        onClick = { mainViewModel.onEvent(MainEvent.PlaySongs(songs, index)) },
                        menuItems = { dismiss ->
                            songMenu(song)(this, dismiss)
                            if (state.isEditable) {
                                // This entry is added after the shared song menu's items, and only
                                // when the playlist is editable. It closes the menu and stores the
                                // song, which opens the dialog below instead of removing the song
                                // at once.
                                DropdownMenuItem(
                                    text = { Text(stringResource(R.string.warning_song_remove_title)) },
                                    onClick = {
                                        songToRemove = song
                                        dismiss()
                                    }
                                )
                            }
                        }
                    )
                }
            }
        }
    }
    // Confirm sends RemoveSong and then clears songToRemove. Cancel or an outside dismiss clears
    // it without removing anything. The message names the song's title.
    songToRemove?.let { song ->
        AlertDialog(
            onDismissRequest = { songToRemove = null },
            title = { Text(stringResource(R.string.warning_song_remove_title)) },
            text = { Text(stringResource(R.string.warning_song_remove_subtitle, song.title)) },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.onEvent(PlaylistDetailEvent.RemoveSong(song))
                    songToRemove = null
                }) { Text(stringResource(android.R.string.ok)) }
            },
            dismissButton = {
                TextButton(onClick = { songToRemove = null }) { Text(stringResource(android.R.string.cancel)) }
            }
        )
    }
}
