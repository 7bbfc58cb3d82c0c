/*
 * Draws a PagedState of songs in a pull-to-refresh list. Each row shows a SongItem with its menu.
 * A refresh sends SongsEvent.Refresh, and reaching the last row sends SongsEvent.FetchMore, so
 * loading more depends on the caller handling these events and adding the new items to state.
 */
package luci.sixsixsix.powerampache2.presentation.screens.songs

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import luci.sixsixsix.powerampache2.domain.models.Song
import luci.sixsixsix.powerampache2.presentation.common.PagedState
import luci.sixsixsix.powerampache2.presentation.common.RefreshableList
import luci.sixsixsix.powerampache2.presentation.common.songitem.SongItem
import luci.sixsixsix.powerampache2.presentation.common.songitem.SongMenuItems
import luci.sixsixsix.powerampache2.presentation.common.songitem.SongWrapper

/** The song list, each song with [menuItems]; the next page loads when the last song shows. */
@Composable
fun SongsListScreenContent(
    state: PagedState<SongWrapper>,
    onEvent: (SongsEvent) -> Unit,
    onSongClick: (Song) -> Unit,
    modifier: Modifier = Modifier,
    menuItems: (Song) -> SongMenuItems? = { null }
) {
    RefreshableList(
        isLoading = state.isLoading,
        isRefreshing = state.isRefreshing,
        isEmpty = state.items.isEmpty(),
        onRefresh = { onEvent(SongsEvent.Refresh) },
        modifier = modifier
    ) {
        LazyColumn {
            // The index is needed only to detect the last row.
            itemsIndexed(state.items) { index, songWrapper ->
                SongItem(
                    songWrapper = songWrapper,
                    onClick = { onSongClick(songWrapper.song) },
                    menuItems = menuItems(songWrapper.song)
                )
                // The effect is keyed on the list size, so it fires once for each size. After a
                // page of 20 brings the size from 20 to 40, the new last row fires again. A fetch
                // that adds nothing leaves the key unchanged, so no repeat request is sent while
                // that row stays composed.
                if (index == state.items.lastIndex) {
                    LaunchedEffect(state.items.size) { onEvent(SongsEvent.FetchMore) }
                }
            }
        }
    }
}
