/*
 * Defines a navigation destination for the settings screen that takes no arguments, so route and
 * baseRoute are the same string. invoke returns the object itself as the Direction. Content hands
 * the navigator and a SettingsViewModel taken from the dependency container to SettingsScreen.
 */
package luci.sixsixsix.powerampache2.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import luci.sixsixsix.powerampache2.presentation.screens.settings.SettingsScreen
import luci.sixsixsix.powerampache2.presentation.screens.settings.SettingsViewModel

object SettingsScreenDestination : DirectionDestination {
    override val route: String = "settings_screen"
    override val baseRoute: String = "settings_screen"
    operator fun invoke(): Direction {
        return this
    }

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val dependenciesContainerBuilder = buildDependencies()
        SettingsScreen(
            /* navigator = */ destinationsNavigator,
            /* viewModel = */ dependenciesContainerBuilder.require<SettingsViewModel>()
        )
    }
}
