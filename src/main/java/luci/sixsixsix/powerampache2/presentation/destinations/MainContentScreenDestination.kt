/*
 * Registers the main content screen as an argument-free navigation destination and renders it with
 * the navigator and three view models (MainViewModel, AuthViewModel and SettingsViewModel), each
 * looked up by type from the dependency container built for this destination.
 */
package luci.sixsixsix.powerampache2.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import luci.sixsixsix.powerampache2.presentation.screens.main.AuthViewModel
import luci.sixsixsix.powerampache2.presentation.screens.main.screens.MainContentScreen
import luci.sixsixsix.powerampache2.presentation.screens.main.viewmodel.MainViewModel
import luci.sixsixsix.powerampache2.presentation.screens.settings.SettingsViewModel

public object MainContentScreenDestination : DirectionDestination {

    /**
     * invoke returns the object itself; as a DirectionDestination it is already a complete
     * Direction, so there are no arguments to encode.
     */
    public operator fun invoke(): Direction = this

    override val baseRoute: String = "main_content_screen"

    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val dependencyContainer = buildDependencies()
        MainContentScreen(
            destinationsNavigator,
            dependencyContainer.require<MainViewModel>(),
            dependencyContainer.require<AuthViewModel>(),
            dependencyContainer.require<SettingsViewModel>()
        )
    }
}
