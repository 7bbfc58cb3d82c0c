/*
 * Provides shared composable lambdas for a tab row: one draws no tab indicator because it ignores
 * the tab positions it receives, and the other draws the lyrics tab label.
 */
package luci.sixsixsix.powerampache2.presentation.screens_detail.song_detail.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TabPosition
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import luci.sixsixsix.powerampache2.R

@Suppress("ktlint")
internal object `ComposableSingletons$SongDetailQueueDragHandleKt` {
  // Empty tab indicator
  val emptyTabIndicator: @Composable (List<TabPosition>) ->
      Unit = { _ ->
  }

  /**
   * The text and color are looked up on each composition, from string resources and the current
   * theme, and maxLines = 1 keeps the label on one line.
   */
  val lyricsTabText: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.player_queue_lyrics), color = MaterialTheme.colorScheme.onSurface,
        fontSize = 15.sp,
        fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center, maxLines = 1)
  }
}
