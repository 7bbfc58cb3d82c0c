/*
 * Draws a playlist row and picks the title shown for it. playlistTitle swaps the name of the four
 * smart playlist types for fixed string resources and keeps the name of any other playlist.
 * PlaylistItem lays out the cover, that title and the song count, and adds a delete button only
 * when a delete action is passed.
 */
package luci.sixsixsix.powerampache2.presentation.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import luci.sixsixsix.powerampache2.R
import luci.sixsixsix.powerampache2.domain.models.FlaggedPlaylist
import luci.sixsixsix.powerampache2.domain.models.FrequentPlaylist
import luci.sixsixsix.powerampache2.domain.models.HighestPlaylist
import luci.sixsixsix.powerampache2.domain.models.Playlist
import luci.sixsixsix.powerampache2.domain.models.RecentPlaylist

/** The playlist's name; the smart playlists' titles for them. */
@Composable
fun playlistTitle(playlist: Playlist): String = when (playlist) {
    is HighestPlaylist -> stringResource(R.string.home_playlist_highest_title)
    is RecentPlaylist -> stringResource(R.string.home_playlist_recent_title)
    is FrequentPlaylist -> stringResource(R.string.home_playlist_frequent_title)
    is FlaggedPlaylist -> stringResource(R.string.home_playlist_favourites_title)
    else -> playlist.name
}

/** Playlist row: cover, name and song count; a delete button when [onDelete] is given. */
@Composable
fun PlaylistItem(
    playlist: Playlist,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onDelete: (() -> Unit)? = null
) {
    // clickable sits before the padding, so the full row width and its padding react to a tap.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(
                horizontal = dimensionResource(R.dimen.listItem_padding_horizontal),
                vertical = dimensionResource(R.dimen.listItem_padding_vertical)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A fixed square cover sized by the playlistItem_icon_size dimension, with rounded
        // corners. contentDescription uses the raw name, not the smart-playlist title.
        ArtImage(
            artUrl = playlist.artUrl,
            contentDescription = playlist.name,
            modifier = Modifier
                .size(dimensionResource(R.dimen.playlistItem_icon_size))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.songItem_card_cornerRadius)))
        )
        // weight(1f) gives the text column all the width left after the cover and the optional
        // button. A long title is cut with an ellipsis instead of pushing the button out.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = dimensionResource(R.dimen.listItem_padding_horizontal))
        ) {
            Text(
                text = playlistTitle(playlist),
                style = MaterialTheme.typography.titleMedium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // A playlist whose items count is null is shown as 0 songs; the count fills the string
            // resource's argument.
            Text(
                text = stringResource(R.string.playlistItem_songCount, playlist.items ?: 0),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
        // Without onDelete no button is composed at all. The add-to-playlist dialog passes none,
        // so its rows have no delete action.
        if (onDelete != null) {
            IconButton(onClick = onDelete) {
                Icon(imageVector = Icons.Filled.Delete, contentDescription = "Delete playlist")
            }
        }
    }
}
