package luci.sixsixsix.powerampache2.presentation.screens_detail.song_detail.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cast
import androidx.compose.runtime.Composable

@Suppress("ktlint")
internal object `ComposableSingletons$SongDetailContentKt` {
  /**
   * One shared lambda instance; "Cast" is the text screen readers announce for this icon.
   */
  val `lambda$1612938917`: @Composable () -> Unit = {
    androidx.compose.material3.Icon(imageVector = Icons.Default.Cast, contentDescription = "Cast")
  }
}
