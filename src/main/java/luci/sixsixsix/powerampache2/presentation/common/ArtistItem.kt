/*
 * Draws one artist cell for a grid: a round picture as wide as the cell, the artist's name centred
 * below it, and the whole padded cell reacting to a click.
 */
package luci.sixsixsix.powerampache2.presentation.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import luci.sixsixsix.powerampache2.R
import luci.sixsixsix.powerampache2.common.fontDimensionResource
import luci.sixsixsix.powerampache2.domain.models.Artist

/** Artist cell of the artist grids: round picture and name. */
@Composable
fun ArtistItem(
    artist: Artist,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // clickable comes before padding, so the padding is part of the touch and ripple area, while
    // the caller's modifier sets the cell's outer size.
    Column(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(
                horizontal = dimensionResource(R.dimen.albumItem_paddingHorizontal),
                vertical = dimensionResource(R.dimen.albumItem_paddingVertical)
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // fillMaxWidth then aspectRatio(1f) makes a square as wide as the column, and the circle
        // clip turns it round; ArtImage crops the picture to fill that square.
        ArtImage(
            artUrl = artist.artUrl,
            contentDescription = artist.name,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clip(CircleShape)
        )
        // A long name wraps to two lines at most, then ends in an ellipsis.
        Text(
            text = artist.name,
            modifier = Modifier.padding(top = dimensionResource(R.dimen.albumItem_infoText_paddingVertical)),
            fontSize = fontDimensionResource(R.dimen.albumItem_infoTextSection_textSize_title),
            lineHeight = fontDimensionResource(R.dimen.albumItem_infoTextSection_lineHeight_title),
            textAlign = TextAlign.Center,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
    }
}
