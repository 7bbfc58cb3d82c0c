/*
 * Draws a song row: the cover, the title, one optional subtitle line chosen by SubtitleString, a
 * downloaded mark for songs wrapped as offline, and an overflow button with a dropdown when menu
 * items are given. The dropdown's open state lives in the row. The row hands the items a dismiss
 * lambda that closes the menu, so an item can close it after its action. Subtitle draws the artist
 * or album line with a spacer above it.
 */
package luci.sixsixsix.powerampache2.presentation.common.songitem

import androidx.annotation.DimenRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DownloadDone
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import luci.sixsixsix.powerampache2.R
import luci.sixsixsix.powerampache2.common.fontDimensionResource
import luci.sixsixsix.powerampache2.presentation.common.ArtImage

/**
 * A song row: cover, title, the [subtitleString] line and a mark when the song is downloaded.
 * With [menuItems] a menu button opens a dropdown holding them; each item gets the menu's dismiss.
 */
@Composable
fun SongItem(
    songWrapper: SongWrapper,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    subtitleString: SubtitleString = SubtitleString.ARTIST,
    menuItems: (@Composable ColumnScope.(dismiss: () -> Unit) -> Unit)? = null
) {
    val song = songWrapper.song
    // clickable before padding makes the padded row the touch area; the menu button inside handles
    // its own clicks.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(
                horizontal = dimensionResource(R.dimen.songItem_row_paddingHorizontal),
                vertical = dimensionResource(R.dimen.songItem_row_paddingVertical)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A fixed 56 dp cover with rounded corners, described by the album name.
        ArtImage(
            artUrl = song.imageUrl,
            contentDescription = song.album.name,
            modifier = Modifier
                .size(56.dp)
                .clip(RoundedCornerShape(dimensionResource(R.dimen.songItem_card_cornerRadius)))
        )
        // weight(1f) gives the text all the width left after the cover and the trailing icons, so
        // a long title gets an ellipsis instead of pushing them out.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(
                    horizontal = dimensionResource(R.dimen.songItem_infoTextSection_paddingHorizontal),
                    vertical = dimensionResource(R.dimen.songItem_infoTextSection_paddingVertical)
                )
        ) {
            Text(
                text = song.title,
                fontSize = fontDimensionResource(R.dimen.songItem_infoTextSection_textSize_title),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // NOTHING leaves only the title; ARTIST and ALBUM each show one line, sized by its own
            // dimension.
            when (subtitleString) {
                SubtitleString.NOTHING -> {}
                SubtitleString.ARTIST ->
                    Subtitle(song.artist.name, R.dimen.songItem_infoTextSection_textSize_artist)
                SubtitleString.ALBUM ->
                    Subtitle(song.album.name, R.dimen.songItem_infoTextSection_textSize_album)
            }
        }
        // isOffline comes from the wrapper. wrapSongs sets it when the song's mediaId is among the
        // downloaded songs.
        if (songWrapper.isOffline) {
            Icon(imageVector = Icons.Filled.DownloadDone, contentDescription = "Downloaded")
        }
        if (menuItems != null) {
            // Created only while menuItems is given, one per row. It uses plain remember, so an
            // open menu is not restored after a configuration change.
            var expanded by remember { mutableStateOf(false) }
            // The Box lets the dropdown anchor to the menu button.
            Box {
                IconButton(onClick = { expanded = true }) {
                    Icon(imageVector = Icons.Filled.MoreVert, contentDescription = "Song menu")
                }
                DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                    // The dismiss passed to the items sets expanded back to false, the same as
                    // tapping outside the menu.
                    menuItems { expanded = false }
                }
            }
        }
    }
}


/**
 * A spacer from the spacer dimension, then one ellipsized line in the variant colour at the given
 * font-size dimension.
 */
@Composable
private fun Subtitle(text: String, @DimenRes fontSize: Int) {
    Spacer(Modifier.height(dimensionResource(R.dimen.songItem_infoTextSection_spacer)))
    Text(
        text = text,
        fontSize = fontDimensionResource(fontSize),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}
