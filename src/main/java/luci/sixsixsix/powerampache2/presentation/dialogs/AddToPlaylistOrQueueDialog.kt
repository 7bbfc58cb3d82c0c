/*
 * Shows a dialog that adds songs to the queue, to a listed playlist or to a new playlist named in
 * a text field, each by an event to AddToPlaylistOrQueueDialogViewModel. The view model's state
 * supplies the playlist list, a loading flag that disables actions and dismissal, and an optional
 * duplicate warning drawn as a second alert over the dialog. The dialog closes only through the
 * caller's onDismissRequest. That runs on dismiss requests and on each value of the done flow,
 * after a toast when the value is not null.
 */
package luci.sixsixsix.powerampache2.presentation.dialogs

import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import luci.sixsixsix.powerampache2.R
import luci.sixsixsix.powerampache2.domain.models.Song
import luci.sixsixsix.powerampache2.presentation.common.PlaylistItem
import luci.sixsixsix.powerampache2.presentation.common.playlistTitle
import luci.sixsixsix.powerampache2.presentation.dialogs.AddToPlaylistOrQueueDialogEvent as Event

/**
 * Adds [songs] to the queue, to one of the user's playlists or to a new playlist; asks first when
 * some are already in the chosen playlist. Closes when an add is done (showing its error, if any);
 * it can't be dismissed while adding.
 */
@Composable
fun AddToPlaylistOrQueueDialog(
    songs: List<Song>,
    onDismissRequest: () -> Unit,
    viewModel: AddToPlaylistOrQueueDialogViewModel = hiltViewModel()
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // rememberSaveable keeps the typed name across configuration changes; no code clears it after
    // creating.
    var newPlaylistName by rememberSaveable { mutableStateOf("") }
    // Keyed on the view model, so collection starts once and restarts only if a different instance
    // is passed. A null message dismisses without a toast.
    LaunchedEffect(viewModel) {
        viewModel.done.collect { message ->
            message?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
            onDismissRequest()
        }
    }
    // When the dialog leaves composition, the view model gets StayInDialog, the same event the
    // warning's stay button sends.
    DisposableEffect(viewModel) {
        onDispose { viewModel.onEvent(Event.StayInDialog) }
    }

    // While loading, back presses and outside taps no longer dismiss, so the dialog stays until
    // done emits.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(dismissOnBackPress = !state.isLoading, dismissOnClickOutside = !state.isLoading)
    ) {
        Card {
            Column(modifier = Modifier.padding(dimensionResource(R.dimen.dialogInfo_padding))) {
                // Each action button is disabled while state.isLoading is true.
                TextButton(onClick = { viewModel.onEvent(Event.AddToQueue(songs)) }, enabled = !state.isLoading) {
                    Text(stringResource(R.string.addToPlaylistOrQueueDialog_addQueue))
                }
                HorizontalDivider()
                Text(
                    text = stringResource(R.string.addToPlaylistOrQueueDialog_playlists),
                    style = MaterialTheme.typography.titleMedium,
                    modifier = Modifier.padding(vertical = dimensionResource(R.dimen.dialogInfo_padding))
                )
                // weight(1f, fill = false) lets the list be only as tall as its items, but no
                // taller than the space left after the other rows. The text field and buttons stay
                // visible even with many playlists.
                LazyColumn(modifier = Modifier.weight(1f, fill = false)) {
                    // Keyed by playlist id. PlaylistItem has no enabled flag, so the loading check
                    // sits inside the click itself.
                    items(state.playlists, key = { it.id }) { playlist ->
                        PlaylistItem(playlist = playlist, onClick = {
                            if (!state.isLoading) viewModel.onEvent(Event.AddToPlaylist(playlist, songs))
                        })
                    }
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    OutlinedTextField(
                        value = newPlaylistName,
                        onValueChange = { newPlaylistName = it },
                        label = { Text(stringResource(R.string.addToPlaylistOrQueueDialog_createNew)) },
                        singleLine = true,
                        modifier = Modifier.weight(1f)
                    )
                    // Enabled only for a non-blank name; the name is sent as typed, surrounding
                    // spaces included.
                    TextButton(
                        onClick = { viewModel.onEvent(Event.CreatePlaylistAndAdd(newPlaylistName, songs)) },
                        enabled = newPlaylistName.isNotBlank() && !state.isLoading
                    ) { Text(stringResource(R.string.dialog_create)) }
                }
                if (state.isLoading) LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
        }
    }

    // Shown as its own AlertDialog over the add dialog. The text fills in the duplicate count and
    // the playlist's display title, so smart playlists show their fixed names.
    state.duplicateWarning?.let { warning ->
        AlertDialog(
            onDismissRequest = { viewModel.onEvent(Event.StayInDialog) },
            title = { Text(stringResource(R.string.warning_playlist_adding_title)) },
            text = {
                Text(stringResource(R.string.warning_playlist_adding, warning.duplicates, playlistTitle(warning.playlist)))
            },
            confirmButton = {
                TextButton(onClick = { viewModel.onEvent(Event.AddOthers) }) {
                    // Confirm sends AddOthers; dismissing the alert and the stay button both send
                    // StayInDialog.
                    Text(stringResource(R.string.warning_playlist_adding_leave))
                }
            },
            dismissButton = {
                TextButton(onClick = { viewModel.onEvent(Event.StayInDialog) }) {
                    Text(stringResource(R.string.warning_playlist_adding_stay))
                }
            }
        )
    }
}
