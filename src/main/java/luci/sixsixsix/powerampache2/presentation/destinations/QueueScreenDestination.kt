/*
 * Defines a navigation destination with no arguments for the queue screen. Its content builds the
 * scope's dependency container, takes a MainViewModel from it, and then renders QueueScreen with
 * the navigator.
 */
package luci.sixsixsix.powerampache2.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import kotlin.Unit
import luci.sixsixsix.powerampache2.presentation.screens.main.viewmodel.MainViewModel
import luci.sixsixsix.powerampache2.presentation.screens.queue.QueueScreen

object QueueScreenDestination : DirectionDestination {

    override val baseRoute: String = "queue_screen"

    override val route: String
        get() = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // QueueScreen gets MainViewModel, not a queue-specific view model, resolved through
        // require on this container.
        val dependencyContainer = buildDependencies()
        QueueScreen(
            destinationsNavigator = destinationsNavigator,
            viewModel = dependencyContainer.require<MainViewModel>()
        )
    }

    /**
     * The route has no placeholders, so the object is its own Direction.
     */
    operator fun invoke(): Direction = this
}
