/*
 * Draws the compact now-playing bar from MainState alone and sends previous, play/pause and next
 * as MainEvents through onEvent. A tap on the row outside the buttons calls onClick instead. When
 * there is no current song the composable returns before emitting anything, so the bar takes no
 * space.
 */
package luci.sixsixsix.powerampache2.presentation.screens_detail.song_detail.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import luci.sixsixsix.powerampache2.R
import luci.sixsixsix.powerampache2.presentation.common.ArtImage
import luci.sixsixsix.powerampache2.presentation.screens.main.viewmodel.MainEvent
import luci.sixsixsix.powerampache2.presentation.screens.main.viewmodel.MainState

/**
 * The bar of the song playing (nothing with an empty queue): cover, title, artist, previous,
 * play/pause, next and a progress line; a tap elsewhere calls [onClick] (open the player).
 */
@Composable
fun MiniPlayer(
    state: MainState,
    onEvent: (MainEvent) -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Returning here emits nothing, so the caller's layout loses the bar completely while there is
    // no song.
    val song = state.song ?: return
    Column(modifier = modifier.background(MaterialTheme.colorScheme.surfaceContainer)) {
        // The click handler is on the row only: the buttons inside consume their own taps, and the
        // progress line under the row is not clickable.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.miniPlayer_height))
                .clickable(onClick = onClick)
                .padding(horizontal = 8.dp)
        ) {
            ArtImage(artUrl = song.imageUrl, contentDescription = song.album.name, modifier = Modifier.size(48.dp))
            // The weighted text column takes the space between the cover and the buttons, so long
            // names are ellipsized instead of squeezing the buttons.
            Column(modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp)) {
                Text(song.title, maxLines = 1, overflow = TextOverflow.Ellipsis)
                Text(
                    text = song.artist.name,
                    style = MaterialTheme.typography.bodySmall,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
            IconButton(
                onClick = { onEvent(MainEvent.Previous) },
                content = `ComposableSingletons$MiniPlayerKt`.skipPreviousIcon
            )
            // Uses the same PlayPauseButton as the full player, at its default size here.
            PlayPauseButton(isPlaying = state.player.isPlaying, onEvent = onEvent)
            IconButton(
                onClick = { onEvent(MainEvent.Next) },
                content = `ComposableSingletons$MiniPlayerKt`.skipNextIcon
            )
        }
        // The fraction is progress divided by duration, both in the same unit, with duration
        // raised to at least 1. For example, 30000 of 120000 gives 0.25, and a duration of 0
        // divides by 1 instead of by zero. The value is given as a lambda so the indicator reads
        // it itself.
        LinearProgressIndicator(
            progress = { state.player.progress.toFloat() / state.player.duration.coerceAtLeast(1) },
            modifier = Modifier.fillMaxWidth()
        )
    }
}
