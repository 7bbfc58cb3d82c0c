/*
 * Album art tiles, with all sizes, paddings and font metrics read from dimension resources. The
 * grid card's width comes from its cell and its cover stays square. The home row item instead
 * fixes its width to the cover size, so titles wrap or ellipsize within the cover's width.
 */
package luci.sixsixsix.powerampache2.presentation.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import luci.sixsixsix.powerampache2.R
import luci.sixsixsix.powerampache2.common.fontDimensionResource
import luci.sixsixsix.powerampache2.domain.models.Album

/** Album card of the album grids: square cover, name and artist. */
@Composable
fun AlbumItem(
    album: Album,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The padding comes after the caller's modifier, so it sits inside any size the caller sets,
    // and the card's click ripple covers only the padded area.
    Card(
        onClick = onClick,
        modifier = modifier.padding(
            horizontal = dimensionResource(R.dimen.albumItem_paddingHorizontal),
            vertical = dimensionResource(R.dimen.albumItem_paddingVertical)
        ),
        shape = RoundedCornerShape(dimensionResource(R.dimen.albumItem_card_cornerRadius)),
        border = BorderStroke(
            width = dimensionResource(R.dimen.albumItem_card_border),
            color = MaterialTheme.colorScheme.surfaceVariant
        )
    ) {
        // The height follows the width given by the grid cell: a 160dp-wide cell gives a 160×160dp
        // cover.
        ArtImage(
            artUrl = album.artUrl,
            contentDescription = album.name,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
        )
        // The texts get their own padding so the cover above stays edge to edge within the card.
        Column(
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.albumItem_infoText_paddingHorizontal),
                vertical = dimensionResource(R.dimen.albumItem_infoText_paddingVertical)
            )
        ) {
            // Long album names take at most two lines and then end in an ellipsis.
            Text(
                text = album.name,
                fontSize = fontDimensionResource(R.dimen.albumItem_infoTextSection_textSize_title),
                lineHeight = fontDimensionResource(R.dimen.albumItem_infoTextSection_lineHeight_title),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            // The artist takes a single line in the softer variant color.
            Text(
                text = album.artist.name,
                fontSize = fontDimensionResource(R.dimen.albumItem_infoTextSection_textSize_artist),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

/**
 * Square item of the home rows, for albums, artists and playlists alike: cover of [imageSize],
 * title and subtitle.
 */
@Composable
fun AlbumItemSquare(
    title: String,
    subtitle: String,
    artUrl: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    imageSize: Dp = dimensionResource(R.dimen.home_album_item_image_size_default)
) {
    // The fixed width keeps long titles from widening the item beyond the cover. Because clickable
    // comes after it, the touch area is the whole column, texts included.
    Column(modifier = modifier
        .width(imageSize)
        .clickable(onClick = onClick)
    ) {
        // Clip comes after size, so the rounded corners are cut from the square cover.
        ArtImage(
            artUrl = artUrl,
            contentDescription = title,
            modifier = Modifier
                .size(imageSize)
                .clip(RoundedCornerShape(dimensionResource(R.dimen.albumItem_card_cornerRadius)))
        )
        // The top padding separates the title from the cover.
        Text(
            text = title,
            modifier = Modifier.padding(top = dimensionResource(R.dimen.home_album_item_image_text_padding)),
            fontSize = fontDimensionResource(R.dimen.home_album_title_fontSize),
            lineHeight = fontDimensionResource(R.dimen.home_album_title_lineHeight),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
        // The subtitle is kept to one line, so items in a row keep similar heights.
        Text(
            text = subtitle,
            fontSize = fontDimensionResource(R.dimen.home_album_artist_fontSize),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
