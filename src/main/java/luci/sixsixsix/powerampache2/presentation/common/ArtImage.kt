package luci.sixsixsix.powerampache2.presentation.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import luci.sixsixsix.powerampache2.R

/** Cover art of an item, cropped to [modifier]'s size; the album placeholder while loading or without art. */
@Composable
fun ArtImage(
    artUrl: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier
) {
    // One painter serves as placeholder, error and fallback, so loading, a failed load and a null
    // artUrl all show the album placeholder.
    val placeholder = painterResource(R.drawable.placeholder_album)
    AsyncImage(
        model = artUrl,
        contentDescription = contentDescription,
        modifier = modifier,
        placeholder = placeholder,
        error = placeholder,
        fallback = placeholder,
        contentScale = ContentScale.Crop
    )
}
