/*
 * Holds one shared composable lambda that draws the filled cast icon, created once in a singleton
 * object and reused by any caller that passes it.
 */
package luci.sixsixsix.powerampache2.presentation.screens_detail.song_detail.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cast
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Suppress("ktlint")
internal object `ComposableSingletons$SongDetailContentKt` {
  val castIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.Cast, contentDescription = "Cast")
  }
}
