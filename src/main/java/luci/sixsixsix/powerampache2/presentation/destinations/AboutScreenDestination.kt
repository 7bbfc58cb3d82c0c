/*
 * Defines a destination that takes no arguments and shows AboutScreen. Its route is just the base
 * route, and invoke returns the object itself as the Direction. Content passes in the destinations
 * navigator and a SettingsViewModel taken from the dependency container.
 */
package luci.sixsixsix.powerampache2.presentation.destinations

import androidx.compose.runtime.Composable

import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

import luci.sixsixsix.powerampache2.presentation.screens.settings.SettingsViewModel
import luci.sixsixsix.powerampache2.presentation.screens.settings.subscreens.AboutScreen

object AboutScreenDestination : DirectionDestination {

    override val baseRoute = "about_screen"

    override val route = baseRoute

    /**
     * The object is itself the Direction, because there are no arguments to put into the route.
     */
    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val container = buildDependencies()

        AboutScreen(
            destinationsNavigator,
            viewModel = container.require<SettingsViewModel>()
        )
    }
}
