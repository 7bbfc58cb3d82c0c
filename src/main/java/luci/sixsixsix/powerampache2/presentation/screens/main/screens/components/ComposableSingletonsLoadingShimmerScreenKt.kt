/*
 * Supplies item content for lazy lists shown while data loads. Each lambda takes the item index
 * but ignores it, so every item draws the same placeholder.
 */
package luci.sixsixsix.powerampache2.presentation.screens.main.screens.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object `ComposableSingletons$LoadingShimmerScreenKt` {
    internal val shimmerSectionItem: @Composable LazyItemScope.(Int) -> Unit = {
        LoadingShimmerScreenSection()
    }

    /**
     * The 4 dp spacer after each square separates neighbouring placeholders in a row.
     */
    internal val albumSquareLoadingItem: @Composable LazyItemScope.(Int) -> Unit = {
        AlbumItemSquareLoading()
        Spacer(Modifier.width(4.dp))
    }
}
