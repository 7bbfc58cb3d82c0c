/*
 * Shows the player's lower area as two tabs, the queue at index 0 and the lyrics at index 1. The
 * selected index is kept in a saveable state and decides which body is drawn. Queue interactions
 * go straight to the caller's handlers, and the lyrics are shown as plain scrolling text.
 */
package luci.sixsixsix.powerampache2.presentation.screens_detail.song_detail.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import luci.sixsixsix.powerampache2.R
import luci.sixsixsix.powerampache2.domain.models.Song
import luci.sixsixsix.powerampache2.presentation.common.songitem.SongMenuItems
import luci.sixsixsix.powerampache2.presentation.screens.queue.QueueEvent
import luci.sixsixsix.powerampache2.presentation.screens.queue.QueueList
import luci.sixsixsix.powerampache2.presentation.screens.queue.QueueState

/** The player's tabs: the queue ("up next", editable) and the song's lyrics. */
@Composable
fun SongDetailQueueTabs(
    queueState: QueueState,
    onQueueEvent: (QueueEvent) -> Unit,
    onSongClick: (Song) -> Unit,
    lyrics: String,
    modifier: Modifier = Modifier,
    menuItems: (Song) -> SongMenuItems? = { null }
) {
    // rememberSaveable keeps the chosen tab across configuration changes, so the lyrics tab stays
    // open after a rotation.
    var tab by rememberSaveable { mutableIntStateOf(0) }
    Column(modifier = modifier) {
        // The tab row's height comes from a dimension resource, and its selected index follows
        // tab.
        TabRow(
            selectedTabIndex = tab,
            indicator = `ComposableSingletons$SongDetailQueueDragHandleKt`.emptyTabIndicator,
            modifier = Modifier.height(dimensionResource(R.dimen.queue_dragHandle_height))
        ) {
            // The up-next label is styled inline with the theme's onSurface colour, at 15 sp
            // semibold on one line.
            Tab(selected = tab == 0, onClick = { tab = 0 }, text = {
                Text(
                    text = stringResource(R.string.player_queue_upNext),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
            })
            Tab(selected = tab == 1, onClick = { tab = 1 }, text = `ComposableSingletons$SongDetailQueueDragHandleKt`.lyricsTabText)
        }
        // Index 0 shows the queue, and any other value shows the lyrics.
        if (tab == 0) {
            QueueList(state = queueState, onEvent = onQueueEvent, onSongClick = onSongClick, menuItems = menuItems)
        } else {
            // An empty lyrics string draws an empty scrolling text. The scroll state is remembered
            // here, so it starts from the top each time the lyrics tab is entered.
            Text(
                text = lyrics,
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(dimensionResource(R.dimen.player_screen_padding))
            )
        }
    }
}
