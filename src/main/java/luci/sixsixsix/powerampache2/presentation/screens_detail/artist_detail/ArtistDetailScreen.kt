/*
 * Shows one artist's page: a full-width header and action row, a grid of their albums, then their
 * songs as full-width rows. State comes from ArtistDetailViewModel, while playback and song menus
 * go through the shared MainViewModel. An album tap opens the album page with the album object
 * passed along, so that page can show it before its own fetch finishes.
 */
package luci.sixsixsix.powerampache2.presentation.screens_detail.artist_detail

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import luci.sixsixsix.powerampache2.R
import luci.sixsixsix.powerampache2.domain.models.Artist
import luci.sixsixsix.powerampache2.presentation.common.AlbumItem
import luci.sixsixsix.powerampache2.presentation.common.RefreshableList
import luci.sixsixsix.powerampache2.presentation.common.ToastMessages
import luci.sixsixsix.powerampache2.presentation.common.songitem.SongItem
import luci.sixsixsix.powerampache2.presentation.common.songitem.SongWrapper
import luci.sixsixsix.powerampache2.presentation.common.songitem.SubtitleString
import luci.sixsixsix.powerampache2.presentation.common.songitem.rememberSongMenu
import luci.sixsixsix.powerampache2.presentation.destinations.AlbumDetailScreenDestination
import luci.sixsixsix.powerampache2.presentation.screens.main.viewmodel.MainEvent
import luci.sixsixsix.powerampache2.presentation.screens.main.viewmodel.MainViewModel
import luci.sixsixsix.powerampache2.presentation.screens_detail.BackTopBar
import luci.sixsixsix.powerampache2.presentation.screens_detail.DetailActions
import luci.sixsixsix.powerampache2.presentation.screens_detail.DetailHeader
import luci.sixsixsix.powerampache2.presentation.screens_detail.InfoDialog

/** An artist: picture, actions, their albums (a tap opens one) and their songs (a tap plays them from it). */
@Destination
@Composable
fun ArtistDetailScreen(
    navigator: DestinationsNavigator,
    artistId: String,
    artist: Artist?,
    mainScreenViewModel: MainViewModel,
    viewModel: ArtistDetailViewModel = hiltViewModel()
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val songMenu = rememberSongMenu(mainScreenViewModel::onEvent)
    ToastMessages(viewModel.messages)
    // The title reads from state.artist. When only an id was passed, the name is empty until the
    // artist fetch replaces it.
    Scaffold(topBar = { BackTopBar(title = state.artist.name, onBack = { navigator.navigateUp() }) }) { padding ->
        RefreshableList(
            isLoading = state.isLoading,
            isRefreshing = state.isRefreshing,
            isEmpty = false,
            onRefresh = { viewModel.onEvent(ArtistDetailEvent.Refresh) },
            modifier = Modifier.padding(padding)
        ) {
            // Adaptive(150.dp) fits as many columns of at least 150dp as the width allows. For
            // example, a 360dp-wide list gets 2 columns (360 / 150 = 2.4). The header and songs
            // span the full line, and only albums take single cells.
            LazyVerticalGrid(columns = GridCells.Adaptive(150.dp)) {
                item(span = { GridItemSpan(maxLineSpan) }) {
                    val artist = state.artist
                    // The subtitle joins genre names with the default ", " separator, so two
                    // genres give "Rock, Jazz" and no genres give an empty line. The single chip
                    // reuses the album screen's song-count string with the artist's song count.
                    DetailHeader(
                        artUrl = artist.artUrl,
                        title = artist.name,
                        subtitle = artist.genre.joinToString { it.name },
                        chips = listOf(stringResource(R.string.albumDetailScreen_infoSection_songs, artist.songCount))
                    )
                    // No onDownload is given here. onInfo is null when the info plugin is missing,
                    // and only flag 1 counts as liked.
                    DetailActions(
                        songs = state.songs,
                        isGlobalShuffleOn = state.isGlobalShuffleOn,
                        onMainEvent = mainScreenViewModel::onEvent,
                        onToggleGlobalShuffle = { viewModel.onEvent(ArtistDetailEvent.ToggleGlobalShuffle) },
                        isLiked = artist.flag == 1,
                        onLike = { viewModel.onEvent(ArtistDetailEvent.Like) },
                        onInfo = if (state.isInfoPluginInstalled) {
                            { viewModel.onEvent(ArtistDetailEvent.ShowInfo) }
                        } else null
                    )
                }
                // Albums are keyed by id, so ids must be unique within state.albums, because lazy
                // grids reject duplicate keys.
                items(state.albums, key = { it.id }) { album ->
                    AlbumItem(album = album, onClick = { navigator.navigate(AlbumDetailScreenDestination(albumId = album.id, album = album)) })
                }
                // index counts within state.songs only, not the header or albums before it. So
                // PlaySongs(state.songs, index) starts the artist's songs at the tapped row. Each
                // song is wrapped here with false as its second value, because the view model
                // hands out plain songs.
                itemsIndexed(state.songs, span = { _, _ -> GridItemSpan(maxLineSpan) }) { index, song ->
                    SongItem(
                        songWrapper = SongWrapper(song, false),
                        onClick = { mainScreenViewModel.onEvent(MainEvent.PlaySongs(state.songs, index)) },
                        subtitleString = SubtitleString.ALBUM,
                        menuItems = songMenu(song)
                    )
                }
            }
        }
    }
    // The info dialog sits outside the Scaffold and shows while state.info is not null. HideInfo
    // clears it.
    state.info?.let { InfoDialog(text = it, onDismiss = { viewModel.onEvent(ArtistDetailEvent.HideInfo) }) }
}
