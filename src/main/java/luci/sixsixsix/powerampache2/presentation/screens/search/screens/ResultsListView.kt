/*
 * Renders all result categories of a search in one lazy column inside a pull-to-refresh container.
 * Genres come first, then a horizontal row of artists, then albums, playlists, and songs under a
 * shuffle button. Each category is drawn only from the list passed in, so an empty list leaves its
 * section out. Headings appear only for non-empty artists, albums and playlists. The view holds no
 * state and sends each tap back through its callbacks. AlbumRow and sectionTitle are private
 * helpers used only here.
 */
package luci.sixsixsix.powerampache2.presentation.screens.search.screens

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Shuffle
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import luci.sixsixsix.powerampache2.R
import luci.sixsixsix.powerampache2.common.fontDimensionResource
import luci.sixsixsix.powerampache2.domain.models.Album
import luci.sixsixsix.powerampache2.domain.models.Artist
import luci.sixsixsix.powerampache2.domain.models.Genre
import luci.sixsixsix.powerampache2.domain.models.Playlist
import luci.sixsixsix.powerampache2.domain.models.Song
import luci.sixsixsix.powerampache2.presentation.common.ArtImage
import luci.sixsixsix.powerampache2.presentation.common.ArtistItem
import luci.sixsixsix.powerampache2.presentation.common.PlaylistItem
import luci.sixsixsix.powerampache2.presentation.common.RefreshableList
import luci.sixsixsix.powerampache2.presentation.common.songitem.SongItem
import luci.sixsixsix.powerampache2.presentation.common.songitem.SongMenuItems
import luci.sixsixsix.powerampache2.presentation.common.songitem.SongWrapper

/**
 * Search results (SearchViewModel's state): genres, artists, albums, playlists and songs. A tap on
 * an album's artist line calls [onAlbumArtistCoverClick]; the songs' shuffle button
 * [onSelectSongRandom] (play the found songs in random order).
 */
@Composable
fun ResultsListView(
    artists: List<Artist>,
    albums: List<Album>,
    genres: List<Genre>,
    songs: List<Song>,
    swipeToRefreshEnabled: Boolean,
    isLoading: Boolean,
    isRefreshing: Boolean,
    onSelectArtist: (Artist) -> Unit,
    onSelectAlbum: (Album) -> Unit,
    onSelectSong: (Song) -> Unit,
    onSelectSongRandom: () -> Unit,
    onAlbumArtistCoverClick: (Album) -> Unit,
    onSwipeToRefreshAction: () -> Unit,
    onGenreClick: (Genre) -> Unit,
    modifier: Modifier = Modifier,
    playlists: List<Playlist> = listOf(),
    onSelectPlaylist: (Playlist) -> Unit = {},
    menuItems: (Song) -> SongMenuItems? = { null }
) {
    // isEmpty is passed as false whatever the lists hold. Swipe-to-refresh can be turned off
    // through swipeToRefreshEnabled.
    RefreshableList(
        isLoading = isLoading,
        isRefreshing = isRefreshing,
        isEmpty = false,
        onRefresh = onSwipeToRefreshAction,
        modifier = modifier,
        swipeToRefreshEnabled = swipeToRefreshEnabled
    ) {
        // All sections share this one LazyColumn, so its keys must be unique across categories.
        LazyColumn {
            // Keys carry a type prefix so that ids from different categories cannot clash. For
            // example, a genre and an album with id 5 become "genre5" and "album5". Genres get no
            // heading.
            items(genres, key = { "genre${it.id}" }) { genre ->
                Text(
                    text = genre.name,
                    fontSize = fontDimensionResource(R.dimen.genre_title_fontSize),
                    lineHeight = fontDimensionResource(R.dimen.genre_title_lineHeight),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onGenreClick(genre) }
                        .padding(
                            horizontal = dimensionResource(R.dimen.listItem_padding_horizontal),
                            vertical = dimensionResource(R.dimen.listItem_padding_vertical)
                        )
                )
            }
            // The heading and the row are added only when there are artists.
            if (artists.isNotEmpty()) {
                // Heading items get no key, so they are placed by position.
                sectionTitle(R.string.item_title_artist)
                // All artists sit in one item holding a nested LazyRow. They scroll sideways and
                // count as a single entry of the outer list.
                item {
                    // The nested row scrolls on its own, independently of the outer column.
                    LazyRow {
                        // No prefix is needed here, since the LazyRow has its own key space. Each
                        // artist card is fixed at 120 dp wide.
                        items(artists, key = { it.id }) { artist ->
                            ArtistItem(artist = artist, onClick = { onSelectArtist(artist) }, modifier = Modifier.width(120.dp))
                        }
                    }
                }
            }
            // The heading is its own item ahead of the albums.
            if (albums.isNotEmpty()) sectionTitle(R.string.item_title_album)
            // A tap on the row opens the album. A tap on its artist line calls
            // onAlbumArtistCoverClick instead.
            items(albums, key = { "album${it.id}" }) { album ->
                AlbumRow(album, onClick = { onSelectAlbum(album) }, onArtistClick = { onAlbumArtistCoverClick(album) })
            }
            // Playlists follow the same pattern as albums: a heading only when there are any, then
            // one keyed item each.
            if (playlists.isNotEmpty()) sectionTitle(R.string.item_title_playlist)
            // Playlists default to an empty list, so callers that pass none get no section.
            items(playlists, key = { "playlist${it.id}" }) { playlist ->
                PlaylistItem(playlist = playlist, onClick = { onSelectPlaylist(playlist) })
            }
            // The shuffle button shows only when there are songs.
            if (songs.isNotEmpty()) item {
                // A single unkeyed item holds the shuffle button.
                Row {
                    // The weighted Spacer pushes the button to the right end of the row.
                    Spacer(Modifier.weight(1f))
                    // onSelectSongRandom receives no songs, so the caller has to know the result
                    // list itself.
                    IconButton(onClick = onSelectSongRandom) { Icon(Icons.Filled.Shuffle, contentDescription = "Shuffle") }
                }
            }
            // Songs are keyed by mediaId, so mediaIds must be unique among the songs passed in.
            items(songs, key = { "song${it.mediaId}" }) { song ->
                SongItem(songWrapper = SongWrapper(song, false), onClick = { onSelectSong(song) }, menuItems = menuItems(song))
            }
        }
    }
}

/**
 * An extension on LazyListScope, so it can add an item from inside the LazyColumn builder.
 * stringResource resolves within the item's composable content.
 */
private fun LazyListScope.sectionTitle(@StringRes title: Int) = item {
    // Padded with the horizontal list padding on all sides.
    Text(
        text = stringResource(title),
        style = MaterialTheme.typography.titleMedium,
        modifier = Modifier.padding(dimensionResource(R.dimen.listItem_padding_horizontal))
    )
}

/**
 * A tap on the row opens the album. The artist line has its own clickable, which takes taps inside
 * its bounds, so those call onArtistClick instead.
 */
@Composable
private fun AlbumRow(album: Album, onClick: () -> Unit, onArtistClick: () -> Unit) {
    // Padded like the genre rows so the sections line up.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(
                horizontal = dimensionResource(R.dimen.listItem_padding_horizontal),
                vertical = dimensionResource(R.dimen.listItem_padding_vertical)
            )
    ) {
        // A fixed 56 dp cover, with the album name as its content description.
        ArtImage(artUrl = album.artUrl, contentDescription = album.name, modifier = Modifier.size(56.dp))
        // The text column takes the space after the cover, padded from it.
        Column(modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.listItem_padding_horizontal))) {
            // The name is cut to one line with an ellipsis.
            Text(album.name, maxLines = 1, overflow = TextOverflow.Ellipsis)
            // One line in the primary color, with no ellipsis, so long artist names are clipped.
            Text(
                text = album.artist.name,
                color = MaterialTheme.colorScheme.primary,
                maxLines = 1,
                modifier = Modifier.clickable(onClick = onArtistClick)
            )
        }
    }
}
