/*
 * Registers the notifications screen as an argument-free destination whose route is its base route
 * and whose content renders NotificationsScreen with the scope's navigator.
 */
package luci.sixsixsix.powerampache2.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import luci.sixsixsix.powerampache2.presentation.screens.notifications.NotificationsScreen

object NotificationsScreenDestination : DirectionDestination {

    /**
     * Returning the object itself works because its route has no argument placeholders.
     */
    operator fun invoke(): Direction = this

    override val baseRoute = "notifications_screen"

    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        NotificationsScreen(destinationsNavigator)
    }
}
