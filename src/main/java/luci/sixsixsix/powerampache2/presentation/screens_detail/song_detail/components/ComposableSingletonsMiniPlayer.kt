/*
 * Keeps icon-drawing composable lambdas as properties of a singleton object, so each lambda is
 * created once and reused wherever it is passed.
 */
package luci.sixsixsix.powerampache2.presentation.screens_detail.song_detail.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.SkipNext
import androidx.compose.material.icons.outlined.SkipPrevious
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Suppress("ktlint")
internal object `ComposableSingletons$MiniPlayerKt` {
  /**
   * Captures no outside state, so the one shared instance draws the same for every caller.
   */
  val skipPreviousIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Outlined.SkipPrevious,
        contentDescription = "SkipPrevious")
  }

  val skipNextIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Outlined.SkipNext, contentDescription =
    "SkipNext")
  }
}
