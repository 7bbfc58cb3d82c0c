/*
 * Provides the play/pause button shared by the mini bar and the full player, and the full player's
 * seek bar, elapsed and total times, and transport row. Every control only sends a MainEvent
 * through onEvent. The shown state comes back in through SimpleMediaState, except while the user
 * drags the slider, when a local seek value briefly takes over.
 */
package luci.sixsixsix.powerampache2.presentation.screens_detail.song_detail.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Repeat
import androidx.compose.material.icons.filled.RepeatOn
import androidx.compose.material.icons.filled.RepeatOneOn
import androidx.compose.material.icons.filled.Shuffle
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.media3.common.Player
import luci.sixsixsix.powerampache2.player.SimpleMediaState
import luci.sixsixsix.powerampache2.presentation.common.formatDuration
import luci.sixsixsix.powerampache2.presentation.screens.main.viewmodel.MainEvent

/**
 * A single toggle that always sends PlayPause; isPlaying only picks the icon and its description.
 * The icon stays 36 dp while the caller's modifier can size the button, as PlayerControls does
 * with 64 dp.
 */
@Composable
fun PlayPauseButton(isPlaying: Boolean, onEvent: (MainEvent) -> Unit, modifier: Modifier = Modifier) {
    IconButton(onClick = { onEvent(MainEvent.PlayPause) }, modifier = modifier) {
        Icon(
            imageVector = if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
            contentDescription = if (isPlaying) "Pause" else "Play",
            modifier = Modifier.size(36.dp)
        )
    }
}

/** Seek bar with times, then shuffle queue, previous, play/pause, next and repeat (off → all → one). */
@Composable
fun PlayerControls(player: SimpleMediaState, onEvent: (MainEvent) -> Unit) {
    // Holds the drag position while the thumb is moving and null otherwise. While it is set, the
    // slider and the elapsed time show it instead of player.progress, so playback updates do not
    // pull the thumb away from the finger.
    var seekTo by remember { mutableStateOf<Float?>(null) }
    Column {
        // The seek is sent only when the drag ends, truncated to a Long, and the local value is
        // then cleared so the slider follows the player again. The range's upper bound is at least
        // 1, so a duration of 0 still gives the non-empty range 0..1.
        Slider(
            value = seekTo ?: player.progress.toFloat(),
            onValueChange = { seekTo = it },
            onValueChangeFinished = {
                seekTo?.let { onEvent(MainEvent.SeekTo(it.toLong())) }
                seekTo = null
            },
            valueRange = 0f..player.duration.coerceAtLeast(1).toFloat()
        )
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            // Both times are divided by 1000 before formatting. A progress of 125500, for example,
            // is passed as 125. While dragging, the elapsed time follows the thumb.
            Text(formatDuration((seekTo?.toLong() ?: player.progress) / 1000))
            Text(formatDuration(player.duration / 1000))
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = { onEvent(MainEvent.ShuffleQueue) }) { Icon(Icons.Filled.Shuffle, contentDescription = "Shuffle") }
            IconButton(
                onClick = { onEvent(MainEvent.Previous) },
                content = `ComposableSingletons$MiniPlayerKt`.skipPreviousIcon
            )
            PlayPauseButton(isPlaying = player.isPlaying, onEvent = onEvent, modifier = Modifier.size(64.dp))
            IconButton(
                onClick = { onEvent(MainEvent.Next) },
                content = `ComposableSingletons$MiniPlayerKt`.skipNextIcon
            )
            // The icon follows the player's repeatMode: ALL shows RepeatOn, ONE shows RepeatOneOn,
            // and any other value shows plain Repeat. The button itself only sends Repeat.
            IconButton(onClick = { onEvent(MainEvent.Repeat) }) {
                Icon(
                    imageVector = when (player.repeatMode) {
                        Player.REPEAT_MODE_ALL -> Icons.Filled.RepeatOn
                        Player.REPEAT_MODE_ONE -> Icons.Filled.RepeatOneOn
                        else -> Icons.Filled.Repeat
                    },
                    contentDescription = "Repeat"
                )
            }
        }
    }
}
