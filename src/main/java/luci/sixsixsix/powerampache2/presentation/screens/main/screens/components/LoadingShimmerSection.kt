package luci.sixsixsix.powerampache2.presentation.screens.main.screens.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import luci.sixsixsix.powerampache2.R

/** A home section while it loads: the loading title over a row of pulsing album placeholders. */
@Composable
fun LoadingShimmerScreenSection() {
    Column(modifier = Modifier.padding(vertical = dimensionResource(R.dimen.home_row_spacing))) {
        Text(
            text = stringResource(R.string.home_section_title_loading),
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.listItem_padding_horizontal)),
            style = MaterialTheme.typography.titleLarge
        )
        // Scrolling is off because the row holds only placeholders.
        LazyRow(
            modifier = Modifier.padding(top = dimensionResource(R.dimen.home_album_item_image_text_padding)),
            contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.listItem_padding_horizontal)),
            userScrollEnabled = false
        ) {
            // A fixed count of six items fills the row, whatever length the real row will have.
            items(6, itemContent = `ComposableSingletons$LoadingShimmerScreenKt`.albumSquareLoadingItem)
        }
    }
}

/** Placeholder of an [luci.sixsixsix.powerampache2.presentation.common.AlbumItemSquare]. */
@Composable
fun AlbumItemSquareLoading() {
    // Opacity goes from 0.5 to 1 in 800 ms and then back with RepeatMode.Reverse, so one full
    // pulse takes 1.6 s.
    val alpha by rememberInfiniteTransition(label = "shimmer").animateFloat(
        initialValue = 0.5f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 800), RepeatMode.Reverse),
        label = "shimmerAlpha"
    )
    val size = dimensionResource(R.dimen.home_album_item_image_size_default)
    // Setting alpha on the column fades all three bars together.
    Column(modifier = Modifier.alpha(alpha)) {
        ShimmerBox(width = size, height = size)
        ShimmerBox(width = size, height = 14.dp, modifier = Modifier.padding(top = 6.dp))
        // Half the image width, so the second text line reads as shorter.
        ShimmerBox(width = size / 2, height = 12.dp, modifier = Modifier.padding(top = 4.dp))
    }
}

/**
 * The caller's modifier comes first, so its padding sits outside the sized box and stays
 * transparent. The surfaceVariant fill covers only the given width and height.
 */
@Composable
private fun ShimmerBox(width: Dp, height: Dp, modifier: Modifier = Modifier) {
    Box(modifier = modifier
        .size(width = width, height = height)
        .background(
            color = MaterialTheme.colorScheme.surfaceVariant,
            shape = RoundedCornerShape(dimensionResource(R.dimen.albumItem_card_cornerRadius))
        )
    )
}
