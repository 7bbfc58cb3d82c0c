package luci.sixsixsix.powerampache2.presentation.common.songitem

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import luci.sixsixsix.powerampache2.R
import luci.sixsixsix.powerampache2.common.fontDimensionResource
import luci.sixsixsix.powerampache2.domain.models.Song
import luci.sixsixsix.powerampache2.presentation.dialogs.AddToPlaylistOrQueueDialog
import luci.sixsixsix.powerampache2.presentation.navigation.Ampache2NavGraphs
import luci.sixsixsix.powerampache2.presentation.screens.main.viewmodel.MainEvent

/** What [SongItem] takes as `menuItems`. */
typealias SongMenuItems = @Composable ColumnScope.(dismiss: () -> Unit) -> Unit

/**
 * The menu of every song list: play next, add to the queue, add to a playlist (the add dialog, which
 * this hosts), download, share, go to the album or the artist (through [Ampache2NavGraphs], whose
 * navigator the main screen sets). Returns the menu items of a song, for `SongItem(menuItems = …)`.
 */
@Composable
fun rememberSongMenu(onEvent: (MainEvent) -> Unit): (Song) -> SongMenuItems {
    // The dialog's song is held here, outside the dropdown, so the dialog stays after dismiss
    // removes the menu items.
    var songToAdd by remember { mutableStateOf<Song?>(null) }
    // While a song is set, the dialog is composed for that one song; its dismiss clears it.
    songToAdd?.let { AddToPlaylistOrQueueDialog(songs = listOf(it), onDismissRequest = { songToAdd = null }) }
    // Remembered per onEvent, so rows get the same builder across recompositions; songToAdd is
    // state, read when an item is clicked.
    return remember(onEvent) {
        { song ->
            { dismiss ->
                listOf<Pair<Int, () -> Unit>>(
                    R.string.dropdownMenu_item_playNext to { onEvent(MainEvent.PlayNext(song)) },
                    R.string.dropdownMenu_item_addToQueue to { onEvent(MainEvent.AddToQueue(listOf(song))) },
                    R.string.dropdownMenu_item_addToPlaylist to { songToAdd = song },
                    R.string.dropdownMenu_item_download to { onEvent(MainEvent.Download(listOf(song))) },
                    R.string.dropdownMenu_item_share to { onEvent(MainEvent.Share(song)) },
                    R.string.dropdownMenu_item_goToAlbum to { Ampache2NavGraphs.navigateToAlbum(song.album.id) },
                    R.string.dropdownMenu_item_goToArtist to { Ampache2NavGraphs.navigateToArtist(song.artist.id) }
                ).forEach { (textRes, action) ->
                    DropdownMenuItem(
                        text = { Text(stringResource(textRes), fontSize = fontDimensionResource(R.dimen.songDropdown_textSize)) },
                        onClick = {
                            action()
                            dismiss()
                        }
                    )
                }
            }
        }
    }
}
