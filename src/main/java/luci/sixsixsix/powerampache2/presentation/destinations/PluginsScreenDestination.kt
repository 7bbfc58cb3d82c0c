/*
 * Defines a navigation destination with no arguments for the plugins screen. Its content builds
 * the scope's dependency container, takes a SettingsViewModel from it, and then renders
 * PluginsScreen with the navigator.
 */
package luci.sixsixsix.powerampache2.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import kotlin.Unit
import luci.sixsixsix.powerampache2.presentation.screens.plugins.PluginsScreen
import luci.sixsixsix.powerampache2.presentation.screens.settings.SettingsViewModel

object PluginsScreenDestination : DirectionDestination {

    override val baseRoute: String = "plugins_screen"

    override val route: String
        get() = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // require expects a SettingsViewModel to be present in the container built here.
        val dependencyContainer = buildDependencies()
        PluginsScreen(
            destinationsNavigator = destinationsNavigator,
            settingsViewModel = dependencyContainer.require<SettingsViewModel>()
        )
    }

    /**
     * The route has no placeholders, so the object is its own Direction.
     */
    operator fun invoke(): Direction = this
}
