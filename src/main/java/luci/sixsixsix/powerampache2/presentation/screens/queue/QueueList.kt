/*
 * Shows the queue as a lazy column of rows. Each row has a drag handle, the song item and a remove
 * button. Drag state is local: the dragged song's mediaId and its accumulated vertical offset live
 * in remembered state. The row is drawn shifted by that offset above its neighbours. Only when the
 * drag ends does a Move event go out, with a target index worked out from the offset. Removal is
 * reported through onEvent too. The list itself changes only when the caller passes a new state,
 * so nothing is reordered locally.
 */
package luci.sixsixsix.powerampache2.presentation.screens.queue

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import luci.sixsixsix.powerampache2.domain.models.Song
import luci.sixsixsix.powerampache2.presentation.common.songitem.SongItem
import luci.sixsixsix.powerampache2.presentation.common.songitem.SongMenuItems
import luci.sixsixsix.powerampache2.presentation.common.songitem.SongWrapper
import kotlin.math.roundToInt

/**
 * The queue, the current song highlighted: a tap plays a song ([onSongClick]), its handle drags it to
 * another place, its button removes it. Shared by the queue screen and the player's "up next" tab.
 */
@Composable
fun QueueList(
    state: QueueState,
    onEvent: (QueueEvent) -> Unit,
    onSongClick: (Song) -> Unit,
    modifier: Modifier = Modifier,
    menuItems: (Song) -> SongMenuItems? = { null }
) {
    // The list state is held here so that the drag end can read each row's measured height from
    // layoutInfo.
    val listState = rememberLazyListState()
    // Marks the dragged row by mediaId rather than index, so the mark stays on the same song
    // across recompositions. Null means no drag is in progress.
    var draggedMediaId by remember { mutableStateOf<String?>(null) }
    // Pixels moved since the drag started, positive downwards. It is reset at each drag start.
    var dragOffset by remember { mutableFloatStateOf(0f) }
    LazyColumn(state = listState, modifier = modifier) {
        // mediaId must be unique within the queue, because LazyColumn rejects duplicate keys.
        itemsIndexed(state.queue, key = { _, song -> song.mediaId }) { index, song ->
            val currentIndex by rememberUpdatedState(index)
            // Only the row whose mediaId matches the drag state is lifted and shifted.
            val isDragged = draggedMediaId == song.mediaId
            // zIndex draws the dragged row over its neighbours. graphicsLayer moves it only when
            // drawing, so the layout and the other rows stay put until the new queue arrives. The
            // current song, matched by mediaId, gets the secondaryContainer background.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .zIndex(if (isDragged) 1f else 0f)
                    .graphicsLayer { translationY = if (isDragged) dragOffset else 0f }
                    .background(
                        if (song.mediaId == state.currentSong?.mediaId) MaterialTheme.colorScheme.secondaryContainer
                        else Color.Transparent
                    )
            ) {
                // The handle alone starts a drag, so taps and scrolls elsewhere in the row behave
                // normally.
                Icon(
                    imageVector = Icons.Filled.DragHandle,
                    contentDescription = "Move",
                    modifier = Modifier
                        .padding(8.dp)
                        .pointerInput(song.mediaId) {
                            // The gesture block is keyed by mediaId and is not restarted when the
                            // row's index changes. That is why currentIndex comes from
                            // rememberUpdatedState. At drag end the offset is divided by the row's
                            // height and rounded. For example, a 60 px row at index 3 dragged down
                            // 130 px gives 2.17, which rounds to 2, so the target is 5. A drag up
                            // of 100 px gives -1.67, which rounds to -2. If the row is no longer
                            // visible, the height falls back to 1, so the raw pixel count is used.
                            // QueueViewModel clamps the target into the queue. A cancelled drag
                            // clears the mark without moving anything.
                            detectVerticalDragGestures(
                                onDragStart = {
                                    draggedMediaId = song.mediaId
                                    dragOffset = 0f
                                },
                                onDragEnd = {
                                    val height = listState.layoutInfo.visibleItemsInfo
                                        .firstOrNull { it.key == song.mediaId }?.size ?: 1
                                    onEvent(QueueEvent.Move(song, currentIndex + (dragOffset / height).roundToInt()))
                                    draggedMediaId = null
                                },
                                onDragCancel = { draggedMediaId = null }
                            ) { change, amount ->
                                change.consume()
                                // Adds up each event's vertical delta. The change is consumed just
                                // above, so the list does not scroll along with the drag.
                                dragOffset += amount
                            }
                        }
                )
                // weight(1f) gives the song item the width left between the handle and the remove
                // button.
                SongItem(
                    songWrapper = SongWrapper(song, false),
                    onClick = { onSongClick(song) },
                    modifier = Modifier.weight(1f),
                    menuItems = menuItems(song)
                )
                // Sends Remove for this row's song. The row disappears only once the new queue
                // arrives through state.
                IconButton(onClick = { onEvent(QueueEvent.Remove(song)) }) {
                    Icon(Icons.Filled.Close, contentDescription = "Remove")
                }
            }
        }
    }
}
