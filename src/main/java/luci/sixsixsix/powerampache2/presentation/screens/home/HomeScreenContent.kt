/*
 * Lays out the home screen as one vertical list: a profile button row, then four loading items
 * while no section has items, otherwise one horizontal row per section that has items. Each row
 * shows its section's title and draws every album, artist or playlist as the same square item with
 * a subtitle chosen by type, calling onItemClick with that item. Sections and items carry keys, so
 * their list state follows them when lists update.
 */
package luci.sixsixsix.powerampache2.presentation.screens.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import luci.sixsixsix.powerampache2.R
import luci.sixsixsix.powerampache2.domain.models.Album
import luci.sixsixsix.powerampache2.domain.models.AmpacheModel
import luci.sixsixsix.powerampache2.domain.models.Artist
import luci.sixsixsix.powerampache2.domain.models.Playlist
import luci.sixsixsix.powerampache2.presentation.common.AlbumItemSquare
import luci.sixsixsix.powerampache2.presentation.common.playlistTitle
import luci.sixsixsix.powerampache2.presentation.screens.main.screens.components.`ComposableSingletons$LoadingShimmerScreenKt`

/**
 * The home sections as rows of albums, artists and playlists, loading placeholders until one has
 * items. [onItemClick] gets the tapped album, artist or playlist.
 */
@Composable
fun HomeScreenContent(
    state: HomeScreenState,
    onItemClick: (AmpacheModel) -> Unit,
    onProfileButtonClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    LazyColumn(modifier = modifier.fillMaxSize()) {
        item {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                IconButton(onClick = onProfileButtonClicked) {
                    Icon(imageVector = Icons.Filled.AccountCircle, contentDescription = "Profile")
                }
            }
        }
        // shownSections leaves out empty lists, so this stays true until at least one section has
        // items.
        if (state.shownSections.isEmpty()) {
            items(4, itemContent = `ComposableSingletons$LoadingShimmerScreenKt`.shimmerSectionItem)
        }
        // Each section appears at most once in shownSections, so its name is a unique key.
        items(state.shownSections, key = { it.first.name }) { (section, items) ->
            HomeSectionRow(section, items, onItemClick)
        }
    }
}

@Composable
private fun HomeSectionRow(
    section: HomeSection,
    items: List<AmpacheModel>,
    onItemClick: (AmpacheModel) -> Unit
) {
    // Recent albums use their own image size; every other section uses the default size.
    val imageSize = dimensionResource(
        if (section == HomeSection.RECENT) R.dimen.home_album_item_image_size_recent
        else R.dimen.home_album_item_image_size_default
    )
    val padding = dimensionResource(R.dimen.listItem_padding_horizontal)
    Column(modifier = Modifier.padding(vertical = dimensionResource(R.dimen.home_row_spacing))) {
        Text(
            text = stringResource(section.title),
            modifier = Modifier.padding(horizontal = padding),
            style = MaterialTheme.typography.titleLarge
        )
        LazyRow(
            contentPadding = PaddingValues(horizontal = padding, vertical = padding / 2),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.home_row_spacing))
        ) {
            // The class name keeps an album and an artist with the same id apart; a lazy row
            // throws on duplicate keys, so each row must hold each type-and-id pair once.
            items(items, key = { "${it.javaClass.simpleName}/${it.id}" }) { item ->
                when (item) {
                    is Album -> AlbumItemSquare(
                        title = item.name,
                        subtitle = item.artist.name,
                        artUrl = item.artUrl,
                        onClick = { onItemClick(item) },
                        imageSize = imageSize
                    )
                    is Artist -> AlbumItemSquare(
                        title = item.name,
                        subtitle = stringResource(R.string.home_artist_subtitle_item),
                        artUrl = item.artUrl,
                        onClick = { onItemClick(item) },
                        imageSize = imageSize
                    )
                    is Playlist -> AlbumItemSquare(
                        title = playlistTitle(item),
                        subtitle = item.owner,
                        artUrl = item.artUrl,
                        onClick = { onItemClick(item) },
                        imageSize = imageSize
                    )
                }
            }
        }
    }
}
