/*
 * Draws the albums screen: a sort menu above a refreshable, paged grid, with user actions turned
 * into AlbumsEvent values for the caller. A new sort order or direction arriving as a parameter
 * scrolls the grid back to its first item. Reaching the last item asks for one more page for each
 * list size. The sort menu keeps its own expanded flag, which the order items and the direction
 * menu share.
 */
package luci.sixsixsix.powerampache2.presentation.screens.albums

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import luci.sixsixsix.powerampache2.R
import luci.sixsixsix.powerampache2.domain.models.Album
import luci.sixsixsix.powerampache2.domain.models.AlbumSortOrder
import luci.sixsixsix.powerampache2.domain.models.SortOrder
import luci.sixsixsix.powerampache2.presentation.common.AlbumItem
import luci.sixsixsix.powerampache2.presentation.common.PagedState
import luci.sixsixsix.powerampache2.presentation.common.RefreshableList
import luci.sixsixsix.powerampache2.presentation.common.SortDirectionDropdownMenu

/**
 * Label resource for each sort order. Because the when is exhaustive, a new AlbumSortOrder entry
 * will not compile until it gets a label here.
 */
private val AlbumSortOrder.title
    get() = when (this) {
        AlbumSortOrder.NAME -> R.string.albums_sortOrder_name
        AlbumSortOrder.ARTIST -> R.string.albums_sortOrder_artist
        AlbumSortOrder.YEAR -> R.string.albums_sortOrder_year
        AlbumSortOrder.RATING -> R.string.albums_sortOrder_rating
        AlbumSortOrder.AVERAGE_RATING -> R.string.albums_sortOrder_averageRating
    }

/**
 * The album grid under its sort menu; the next page loads when the last album shows. The grid has
 * [gridItemsRow] columns on a 360 dp wide screen, more on wider ones, never fewer than
 * [minGridItemsRow].
 */
@Composable
fun AlbumsScreenContent(
    state: PagedState<Album>,
    sortOrder: AlbumSortOrder,
    sortDirection: SortOrder,
    gridItemsRow: Int,
    minGridItemsRow: Int,
    onEvent: (AlbumsEvent) -> Unit,
    onAlbumClick: (Album) -> Unit,
    modifier: Modifier = Modifier
) {
    // Integer division rounds down. Examples with gridItemsRow 2: 411 dp gives 822/360 = 2
    // columns, 720 dp gives 4, and 300 dp gives 1, raised to minGridItemsRow.
    val columns = maxOf(minGridItemsRow, LocalConfiguration.current.screenWidthDp * gridItemsRow / 360)
    val gridState = rememberLazyGridState()
    // Keyed on both sort values, so it runs on first composition and again whenever either one
    // changes; a new order would otherwise open mid-list.
    LaunchedEffect(sortOrder, sortDirection) { gridState.scrollToItem(0) }

    Column(modifier = modifier) {
        AlbumsSortMenu(sortOrder, sortDirection, onEvent)
        RefreshableList(
            isLoading = state.isLoading,
            isRefreshing = state.isRefreshing,
            isEmpty = state.items.isEmpty(),
            onRefresh = { onEvent(AlbumsEvent.Refresh) },
            emptyText = stringResource(R.string.albums_emptyView_warning)
        ) {
            // The same gridState is passed here so that the scroll effect above acts on this grid.
            LazyVerticalGrid(columns = GridCells.Fixed(columns), state = gridState) {
                itemsIndexed(state.items) { index, album ->
                    AlbumItem(album = album, onClick = { onAlbumClick(album) })
                    // Only the last item carries the effect. Keyed on the list size, it fires once
                    // per size: a page that adds items moves the effect to the new last item,
                    // while a fetch that adds nothing does not fire again. If the item leaves
                    // composition and comes back, the effect is launched again.
                    if (index == state.items.lastIndex) {
                        LaunchedEffect(state.items.size) { onEvent(AlbumsEvent.FetchMore) }
                    }
                }
            }
        }
    }
}

@Composable
private fun AlbumsSortMenu(
    sortOrder: AlbumSortOrder,
    sortDirection: SortOrder,
    onEvent: (AlbumsEvent) -> Unit
) {
    // One flag for the whole menu: picking an order closes it, and the direction menu below can
    // read and change it.
    var expanded by remember { mutableStateOf(false) }
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        Box {
            TextButton(onClick = { expanded = true }) {
                // Shows the order's label and the direction's order string in upper case,
                // separated by a middle dot.
                Text(text = "${stringResource(sortOrder.title)} · ${sortDirection.order.uppercase()}")
                Icon(imageVector = Icons.AutoMirrored.Filled.Sort, contentDescription = "Sort")
            }
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                // Lists every order in declaration order and puts a check mark on the current one.
                AlbumSortOrder.entries.forEach { order ->
                    DropdownMenuItem(
                        text = { Text(stringResource(order.title)) },
                        trailingIcon = {
                            if (order == sortOrder) Icon(imageVector = Icons.Filled.Check, contentDescription = null)
                        },
                        onClick = {
                            expanded = false
                            onEvent(AlbumsEvent.OnSortOrder(order))
                        }
                    )
                }
                HorizontalDivider()
                // The direction picker gets the same expanded state and callbacks, so it can close
                // the shared menu.
                SortDirectionDropdownMenu(
                    currentDirection = sortDirection,
                    expanded = expanded,
                    onSelection = { onEvent(AlbumsEvent.OnSortDirection(it)) },
                    onDismissMenu = { expanded = false },
                    onExpandedChange = { expanded = it }
                )
            }
        }
    }
}
