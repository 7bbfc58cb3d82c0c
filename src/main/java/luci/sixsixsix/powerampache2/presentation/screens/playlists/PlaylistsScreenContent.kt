/*
 * Stateless list of playlists driven by PlaylistsState, sending every user action as a
 * PlaylistEvent. Dialog state lives here: a saveable flag for the create dialog and the playlist
 * waiting for delete confirmation. Paging works by sending FetchMore when the last row is
 * composed. Deleting is offered only where the playlist's owner equals the state's username.
 */
package luci.sixsixsix.powerampache2.presentation.screens.playlists

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import luci.sixsixsix.powerampache2.R
import luci.sixsixsix.powerampache2.domain.models.Playlist
import luci.sixsixsix.powerampache2.presentation.common.PlaylistItem
import luci.sixsixsix.powerampache2.presentation.common.RefreshableList

/**
 * The playlists, the next page loading when the last one shows; a button to create a playlist and,
 * on the user's own playlists, one to delete it, each asking in a dialog first.
 */
@Composable
fun PlaylistsScreenContent(
    state: PlaylistsState,
    onEvent: (PlaylistEvent) -> Unit,
    onPlaylistClick: (Playlist) -> Unit,
    modifier: Modifier = Modifier
) {
    // rememberSaveable keeps the dialog open across configuration changes.
    var isCreateDialogOpen by rememberSaveable { mutableStateOf(false) }
    // Null means no delete dialog. A value both opens the dialog and names the playlist to delete.
    var playlistToDelete by remember { mutableStateOf<Playlist?>(null) }

    // The box lets the add button float over the bottom end of the list.
    Box(modifier = modifier.fillMaxSize()) {
        RefreshableList(
            isLoading = state.isLoading,
            isRefreshing = state.isRefreshing,
            isEmpty = state.playlists.isEmpty(),
            onRefresh = { onEvent(PlaylistEvent.Refresh) }
        ) {
            LazyColumn {
                // onDelete is null unless the owner matches state.username.
                itemsIndexed(state.playlists) { index, playlist ->
                    PlaylistItem(
                        playlist = playlist,
                        onClick = { onPlaylistClick(playlist) },
                        onDelete = if (playlist.owner == state.username) {
                            { playlistToDelete = playlist }
                        } else null
                    )
                    // Each time this row enters composition as the last one, the effect sends
                    // FetchMore once. With the size as key, it restarts if the list grows or
                    // shrinks while this row is still last. Example: with 20 playlists, row 19
                    // composes and FetchMore is sent.
                    if (index == state.playlists.lastIndex) {
                        LaunchedEffect(state.playlists.size) { onEvent(PlaylistEvent.FetchMore) }
                    }
                }
            }
        }
        // Opens the create dialog; the text being typed is kept inside the dialog itself.
        FloatingActionButton(
            onClick = { isCreateDialogOpen = true },
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(16.dp)
        ) {
            Icon(
                imageVector = Icons.Filled.Add,
                contentDescription = stringResource(R.string.addToPlaylistOrQueueDialog_createNew)
            )
        }
    }

    // The dialog leaves composition when it closes, so its name field starts empty the next time.
    if (isCreateDialogOpen) {
        CreatePlaylistDialog(
            onCreate = { onEvent(PlaylistEvent.Create(it)) },
            onDismiss = { isCreateDialogOpen = false }
        )
    }
    // Confirm sends Delete and then clears the pending playlist, while dismiss and cancel only
    // clear it.
    playlistToDelete?.let { playlist ->
        AlertDialog(
            onDismissRequest = { playlistToDelete = null },
            title = { Text(stringResource(R.string.dialog_deletePlaylist_title)) },
            text = { Text(stringResource(R.string.dialog_deletePlaylist_text, playlist.name)) },
            confirmButton = {
                TextButton(onClick = {
                    onEvent(PlaylistEvent.Delete(playlist))
                    playlistToDelete = null
                }) { Text(stringResource(android.R.string.ok)) }
            },
            dismissButton = {
                TextButton(onClick = { playlistToDelete = null }) {
                    Text(stringResource(android.R.string.cancel))
                }
            }
        )
    }
}

/**
 * Asks for a name, reports it through onCreate and closes itself right after.
 */
@Composable
private fun CreatePlaylistDialog(onCreate: (String) -> Unit, onDismiss: () -> Unit) {
    var name by rememberSaveable { mutableStateOf("") }
    // Confirm is disabled for blank names, so onCreate never gets one; the name is passed
    // untrimmed.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.addToPlaylistOrQueueDialog_createNew)) },
        text = { OutlinedTextField(value = name, onValueChange = { name = it }, singleLine = true) },
        confirmButton = {
            TextButton(
                onClick = {
                    onCreate(name)
                    onDismiss()
                },
                enabled = name.isNotBlank()
            ) { Text(stringResource(R.string.dialog_create)) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
        }
    )
}
