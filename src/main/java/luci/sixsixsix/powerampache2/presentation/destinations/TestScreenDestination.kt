package luci.sixsixsix.powerampache2.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope

/** Listed in the root graph only; nothing navigates to it. */
object TestScreenDestination : DirectionDestination {

    /**
     * route equals baseRoute because the destination takes no arguments.
     */
    override val baseRoute = "test_screen"

    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
    }
}
