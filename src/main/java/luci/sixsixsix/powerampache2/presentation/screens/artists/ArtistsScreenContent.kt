/*
 * Draws artists in a fixed-column grid inside a refreshable list and reports refresh and paging as
 * ArtistEvent values. swipeToRefreshEnabled and modifier are handed on to the list unchanged.
 */
package luci.sixsixsix.powerampache2.presentation.screens.artists

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.ramcosta.composedestinations.annotation.Destination
import luci.sixsixsix.powerampache2.domain.models.Artist
import luci.sixsixsix.powerampache2.presentation.common.ArtistItem
import luci.sixsixsix.powerampache2.presentation.common.RefreshableList

/**
 * The artist grid of [gridPerRow] columns; the next page loads when the last artist shows.
 * [sideEffect] is what a tap on an artist does (the artists screen opens its detail).
 */
@Destination
@Composable
fun ArtistsScreenContent(
    artists: List<Artist>,
    isLoading: Boolean,
    isRefreshing: Boolean,
    gridPerRow: Int = 3,
    swipeToRefreshEnabled: Boolean = true,
    sideEffect: (Artist) -> Unit,
    onEvent: (ArtistEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    RefreshableList(
        isLoading = isLoading,
        isRefreshing = isRefreshing,
        isEmpty = artists.isEmpty(),
        onRefresh = { onEvent(ArtistEvent.Refresh) },
        modifier = modifier,
        swipeToRefreshEnabled = swipeToRefreshEnabled
    ) {
        // The column count is fixed and does not depend on screen width.
        LazyVerticalGrid(columns = GridCells.Fixed(gridPerRow)) {
            itemsIndexed(artists) { index, artist ->
                ArtistItem(artist = artist, onClick = { sideEffect(artist) })
                if (index == artists.lastIndex) {
                    // Fires once per list size while the last artist is composed. A page that
                    // grows the list fires again from the new last item; a fetch that adds nothing
                    // does not repeat.
                    LaunchedEffect(artists.size) { onEvent(ArtistEvent.FetchMore) }
                }
            }
        }
    }
}
