/*
 * Registers the login screen as an argument-free navigation destination; unlike the other screens
 * here, it gets no navigator, only an AuthViewModel and a SettingsViewModel resolved by type from
 * the dependency container.
 */
package luci.sixsixsix.powerampache2.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import luci.sixsixsix.powerampache2.presentation.screens.main.AuthViewModel
import luci.sixsixsix.powerampache2.presentation.screens.main.screens.LoginScreen
import luci.sixsixsix.powerampache2.presentation.screens.settings.SettingsViewModel

public object LoginScreenDestination : DirectionDestination {

    public operator fun invoke(): Direction = this

    override val baseRoute: String = "login_screen"

    /**
     * With no navigation arguments the route carries no placeholders, so it is just the base route
     * string.
     */
    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val dependencyContainer = buildDependencies()
        LoginScreen(
            dependencyContainer.require<AuthViewModel>(),
            dependencyContainer.require<SettingsViewModel>()
        )
    }
}
