/*
 * Builds the full-screen player from two sources. MainState and MainEvent come from the caller and
 * carry the current song and playback, while SongDetailViewModel adds lyrics, plugin info and
 * plugin flags, and QueueViewModel feeds the queue tab. SongDetailScreen lays out a top bar, then
 * SongPanel for the song, then the tabs in the remaining height, and draws the add and info
 * dialogs over them. SongPanel stacks the cover, titles, like button, PlayerControls and a row of
 * SongAction buttons. Playback, like, download, share and cast requests go up through onEvent,
 * while lyrics and info requests go to the detail view model.
 */
package luci.sixsixsix.powerampache2.presentation.screens_detail.song_detail

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.PlaylistAdd
import androidx.compose.material.icons.filled.Album
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.DownloadDone
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import luci.sixsixsix.powerampache2.R
import luci.sixsixsix.powerampache2.common.fontDimensionResource
import luci.sixsixsix.powerampache2.domain.models.Song
import luci.sixsixsix.powerampache2.presentation.common.ArtImage
import luci.sixsixsix.powerampache2.presentation.common.songitem.rememberSongMenu
import luci.sixsixsix.powerampache2.presentation.dialogs.AddToPlaylistOrQueueDialog
import luci.sixsixsix.powerampache2.presentation.navigation.Ampache2NavGraphs
import luci.sixsixsix.powerampache2.presentation.screens.main.viewmodel.MainEvent
import luci.sixsixsix.powerampache2.presentation.screens.main.viewmodel.MainState
import luci.sixsixsix.powerampache2.presentation.screens.queue.QueueViewModel
import luci.sixsixsix.powerampache2.presentation.screens_detail.InfoDialog
import luci.sixsixsix.powerampache2.presentation.screens_detail.song_detail.components.PlayerControls
import luci.sixsixsix.powerampache2.presentation.screens_detail.song_detail.components.SongDetailQueueTabs
import luci.sixsixsix.powerampache2.presentation.screens_detail.song_detail.components.`ComposableSingletons$SongDetailContentKt`

/**
 * The player (the content of the player sheet): cover, title, artist, like, seek bar, controls, the
 * song's actions (add, album, artist, download, info, share) and the up-next/lyrics tabs. Album and
 * artist go through [Ampache2NavGraphs] and then call [onCollapse].
 */
@Composable
fun SongDetailScreen(
    mainState: MainState,
    onEvent: (MainEvent) -> Unit,
    onCollapse: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: SongDetailViewModel = hiltViewModel(),
    queueViewModel: QueueViewModel = hiltViewModel()
) {
    // Both flows are collected with the lifecycle, so collection stops while the screen's
    // lifecycle is below STARTED and resumes with the latest value.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val queueState by queueViewModel.state.collectAsStateWithLifecycle()
    val song = mainState.song
    // Held with remember, not rememberSaveable, so an open add dialog closes on a configuration
    // change.
    var isAddDialogOpen by remember { mutableStateOf(false) }
    // Keyed on mediaId rather than on the Song, so a new Song object for the same track (for
    // example after a like changes its flag) does not restart the lyrics lookup. When the song
    // goes away the key becomes null and SongChanged(null) clears the lyrics.
    LaunchedEffect(song?.mediaId) { viewModel.onEvent(SongDetailEvent.SongChanged(song)) }

    Column(modifier = modifier
        .fillMaxSize()
        .padding(dimensionResource(R.dimen.player_screen_padding))) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onCollapse) {
                Icon(
                    imageVector = Icons.Filled.KeyboardArrowDown,
                    contentDescription = "Close",
                    modifier = Modifier.width(dimensionResource(R.dimen.songDetail_handle_arrow_width))
                )
            }
            // The weighted spacer pushes the cast button to the right edge and leaves the close
            // arrow on the left.
            Spacer(Modifier.weight(1f))
            // The cast button appears only when the view model found the Chromecast plugin, and it
            // asks MainEvent.CastQueue to cast the whole queue.
            if (state.isChromecastPluginInstalled) {
                IconButton(
                    onClick = { onEvent(MainEvent.CastQueue) },
                    content = `ComposableSingletons$SongDetailContentKt`.castIcon
                )
            }
        }
        // Without a song only the top bar and the tabs are drawn. The add action only raises the
        // local dialog flag, and the info action goes to the detail view model, not to onEvent.
        song?.let { SongPanel(it, mainState, onEvent, state.isInfoPluginInstalled, onCollapse, { isAddDialogOpen = true }, viewModel::onEvent) }
        // weight(1f) gives the tabs all the height left after the top bar and SongPanel, so a tall
        // panel shrinks the queue list instead of pushing it off screen.
        SongDetailQueueTabs(
            queueState = queueState,
            onQueueEvent = queueViewModel::onEvent,
            onSongClick = { onEvent(MainEvent.PlayFromQueue(it)) },
            lyrics = state.lyrics,
            modifier = Modifier.weight(1f),
            menuItems = rememberSongMenu(onEvent)
        )
    }
    // Both conditions are needed: the flag alone can stay true after the song becomes null, and
    // the dialog needs a song to build its one-item list.
    if (isAddDialogOpen && song != null) {
        AddToPlaylistOrQueueDialog(songs = listOf(song), onDismissRequest = { isAddDialogOpen = false })
    }
    // The info dialog shows whenever the state holds info text. Dismissing it sends HideInfo,
    // which sets info back to null and removes the dialog.
    state.info?.let { InfoDialog(text = it, onDismiss = { viewModel.onEvent(SongDetailEvent.HideInfo) }) }
}

/**
 * The ColumnScope receiver lets the cover use align(CenterHorizontally) inside the caller's Column
 * and lets the panel's rows stack in that Column.
 */
@Composable
private fun ColumnScope.SongPanel(
    song: Song,
    mainState: MainState,
    onEvent: (MainEvent) -> Unit,
    isInfoPluginInstalled: Boolean,
    onCollapse: () -> Unit,
    onAdd: () -> Unit,
    onDetailEvent: (SongDetailEvent) -> Unit
) {
    // fillMaxWidth(0.6f) with aspectRatio(1f) gives a square cover 60% of the column's width. A
    // 400 dp wide column, for example, gets a 240 x 240 dp cover.
    ArtImage(
        artUrl = song.imageUrl,
        contentDescription = song.album.name,
        modifier = Modifier
            .fillMaxWidth(0.6f)
            .aspectRatio(1f)
            .clip(RoundedCornerShape(dimensionResource(R.dimen.albumItem_card_cornerRadius)))
            .align(Alignment.CenterHorizontally)
    )
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.padding(vertical = dimensionResource(R.dimen.player_screen_title_padding))
    ) {
        // The weighted column takes the row's width left over after the like button, so long
        // titles and artist names are cut with an ellipsis instead of pushing the button out.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = song.title,
                fontSize = fontDimensionResource(R.dimen.player_songTitle_size),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Text(
                text = song.artist.name,
                fontSize = fontDimensionResource(R.dimen.player_artistName_size),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        // flag == 1 counts as liked, and the event asks for the opposite state. A song with flag 0
        // sends Like(song, true), and one with flag 1 sends Like(song, false). The icon below uses
        // the same test.
        IconButton(onClick = { onEvent(MainEvent.Like(song, song.flag != 1)) }) {
            Icon(if (song.flag == 1) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder, contentDescription = "Like")
        }
    }
    PlayerControls(player = mainState.player, onEvent = onEvent)
    // The row holds five actions, or six when the info plugin is installed, spaced evenly across
    // the width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = dimensionResource(R.dimen.player_controls_spacing)),
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        SongAction(Icons.AutoMirrored.Filled.PlaylistAdd, R.string.player_buttonText_add, onClick = onAdd)
        // Album and artist each navigate first and then collapse the sheet, so the destination
        // screen is already set when the player closes.
        SongAction(Icons.Filled.Album, R.string.player_buttonText_album) {
            Ampache2NavGraphs.navigateToAlbum(song.album.id)
            onCollapse()
        }
        SongAction(Icons.Filled.Person, R.string.player_buttonText_artist) {
            Ampache2NavGraphs.navigateToArtist(song.artist.id)
            onCollapse()
        }
        // A downloaded song shows a disabled done icon with an empty click handler. Otherwise the
        // button asks MainEvent.Download for a list holding just this song.
        if (mainState.isSongDownloaded) {
            SongAction(Icons.Filled.DownloadDone, R.string.player_buttonText_download, enabled = false) {}
        } else {
            SongAction(Icons.Filled.Download, R.string.player_buttonText_download) { onEvent(MainEvent.Download(listOf(song))) }
        }
        if (isInfoPluginInstalled) {
            SongAction(Icons.Filled.Info, R.string.player_buttonText_info) { onDetailEvent(SongDetailEvent.ShowInfo(song)) }
        }
        SongAction(Icons.Filled.Share, R.string.player_buttonText_share) { onEvent(MainEvent.Share(song)) }
    }
}

/**
 * A vertical icon-and-label button. The whole column is the click target, and enabled = false
 * turns its clicks off.
 */
@Composable
private fun SongAction(icon: ImageVector, @StringRes text: Int, enabled: Boolean = true, onClick: () -> Unit) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.clickable(enabled = enabled, onClick = onClick)
    ) {
        // The icon has no content description because the label text under it already names the
        // action.
        Icon(icon, contentDescription = null)
        Text(stringResource(text), fontSize = fontDimensionResource(R.dimen.player_buttonTitle_fontSize))
    }
}
