/*
 * Registers the debug logs screen as a navigation destination with no arguments and renders it,
 * handing the screen the navigator and a SettingsViewModel looked up from the destination's
 * dependency container.
 */
package luci.sixsixsix.powerampache2.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import luci.sixsixsix.powerampache2.presentation.screens.settings.SettingsViewModel
import luci.sixsixsix.powerampache2.presentation.screens.settings.subscreens.DebugLogsScreen

public object DebugLogsScreenDestination : DirectionDestination {

    /**
     * Returns the object itself, so callers can navigate with DebugLogsScreenDestination() used as
     * a Direction.
     */
    public operator fun invoke(): Direction = this

    override val baseRoute: String = "debug_logs_screen"

    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val dependencyContainer = buildDependencies()
        DebugLogsScreen(
            destinationsNavigator,
            dependencyContainer.require<SettingsViewModel>()
        )
    }
}
