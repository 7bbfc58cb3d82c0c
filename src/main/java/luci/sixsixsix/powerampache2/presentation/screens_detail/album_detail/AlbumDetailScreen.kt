/*
 * Shows one album's page and routes the user's taps as events. AlbumDetailViewModel's state drives
 * the header, the action row and the song list. Playback and the per-song menu go to the shared
 * MainViewModel, and album actions (like, download, info, shuffle, refresh) go to the album view
 * model, whose messages show as toasts. The play queue is built from the same state on each
 * recomposition, so list indexes and the queue stay aligned.
 */
package luci.sixsixsix.powerampache2.presentation.screens_detail.album_detail

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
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
import luci.sixsixsix.powerampache2.domain.models.Album
import luci.sixsixsix.powerampache2.presentation.common.RefreshableList
import luci.sixsixsix.powerampache2.presentation.common.ToastMessages
import luci.sixsixsix.powerampache2.presentation.common.formatDuration
import luci.sixsixsix.powerampache2.presentation.common.songitem.SongItem
import luci.sixsixsix.powerampache2.presentation.common.songitem.rememberSongMenu
import luci.sixsixsix.powerampache2.presentation.destinations.ArtistDetailScreenDestination
import luci.sixsixsix.powerampache2.presentation.screens.main.viewmodel.MainEvent
import luci.sixsixsix.powerampache2.presentation.screens.main.viewmodel.MainViewModel
import luci.sixsixsix.powerampache2.presentation.screens_detail.BackTopBar
import luci.sixsixsix.powerampache2.presentation.screens_detail.DetailActions
import luci.sixsixsix.powerampache2.presentation.screens_detail.DetailHeader
import luci.sixsixsix.powerampache2.presentation.screens_detail.InfoDialog

/** An album: cover, artist, year/time/songs, actions, and its songs (a tap plays the album from it). */
@Destination
@Composable
fun AlbumDetailScreen(
    navigator: DestinationsNavigator,
    albumId: String,
    album: Album?,
    playerViewModel: MainViewModel,
    viewModel: AlbumDetailViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle collects only while the screen is at least STARTED. Because
    // state is a StateFlow, the latest value is shown again on return.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val songMenu = rememberSongMenu(playerViewModel::onEvent)
    // These are plain songs in the same order as state.songs, so an index from itemsIndexed below
    // points at the same song in this list when it becomes the play queue.
    val songs = state.songs.map { it.song }
    ToastMessages(viewModel.messages)
    // The title follows whatever album state holds. Before the album fetch finishes, that may be
    // the album passed in navigation or one built from the id alone.
    Scaffold(topBar = { BackTopBar(title = state.album.name, onBack = { navigator.navigateUp() }) }) { padding ->
        RefreshableList(
            isLoading = state.isLoading,
            isRefreshing = state.isRefreshing,
            isEmpty = false,
            onRefresh = { viewModel.onEvent(AlbumDetailEvent.Refresh) },
            modifier = Modifier.padding(padding)
        ) {
            // The header and action row make up the first lazy item, and each song follows as its
            // own item. The songs have no keys, so items are tracked by position.
            LazyColumn {
                item {
                    val album = state.album
                    // The chips are built with listOfNotNull, and a year of 0 or less yields null
                    // and is dropped. For example, year 0 leaves only the time and song-count
                    // chips, while year 1999 gives three chips.
                    DetailHeader(
                        artUrl = album.artUrl,
                        title = album.name,
                        subtitle = album.artist.name,
                        chips = listOfNotNull(
                            album.year.takeIf { it > 0 }?.let { stringResource(R.string.albumDetailScreen_infoSection_year, it) },
                            stringResource(R.string.albumDetailScreen_infoSection_time, formatDuration(album.time.toLong())),
                            stringResource(R.string.albumDetailScreen_infoSection_songs, album.songCount)
                        ),
                        onSubtitleClick = { navigator.navigate(ArtistDetailScreenDestination(artistId = album.artist.id)) }
                    )
                    // Only flag 1 counts as liked. When the info plugin is missing, onInfo is
                    // null, so no info handler is passed.
                    DetailActions(
                        songs = songs,
                        isGlobalShuffleOn = state.isGlobalShuffleOn,
                        onMainEvent = playerViewModel::onEvent,
                        onToggleGlobalShuffle = { viewModel.onEvent(AlbumDetailEvent.ToggleGlobalShuffle) },
                        isLiked = album.flag == 1,
                        onLike = { viewModel.onEvent(AlbumDetailEvent.Like) },
                        onDownload = { viewModel.onEvent(AlbumDetailEvent.Download) },
                        onInfo = if (state.isInfoPluginInstalled) {
                            { viewModel.onEvent(AlbumDetailEvent.ShowInfo) }
                        } else null
                    )
                }
                // A tap on the song at index 3 sends PlaySongs(songs, 3). The whole album becomes
                // the queue and playback starts at that song.
                itemsIndexed(state.songs) { index, songWrapper ->
                    SongItem(
                        songWrapper = songWrapper,
                        onClick = { playerViewModel.onEvent(MainEvent.PlaySongs(songs, index)) },
                        menuItems = songMenu(songWrapper.song)
                    )
                }
            }
        }
    }
    // The dialog is drawn outside the Scaffold whenever state.info holds text. Dismissing it sends
    // HideInfo, which clears info and so removes the dialog.
    state.info?.let { InfoDialog(text = it, onDismiss = { viewModel.onEvent(AlbumDetailEvent.HideInfo) }) }
}
