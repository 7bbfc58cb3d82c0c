/*
 * Registers the home screen as an argument-free destination and renders it with the navigator, a
 * HomeScreenViewModel and a profile-click handler, both resolved by type from the dependency
 * container.
 */
package luci.sixsixsix.powerampache2.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import luci.sixsixsix.powerampache2.presentation.screens.home.HomeScreen
import luci.sixsixsix.powerampache2.presentation.screens.home.HomeScreenViewModel

public object HomeScreenDestination : DirectionDestination {

    public operator fun invoke(): Direction = this

    override val baseRoute: String = "home_screen"

    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val dependencyContainer = buildDependencies()
        // The click handler's type is inferred from HomeScreen's onProfileButtonClicked parameter,
        // so the container must supply a value of exactly that type.
        HomeScreen(
            destinationsNavigator,
            dependencyContainer.require<HomeScreenViewModel>(),
            onProfileButtonClicked = dependencyContainer.require()
        )
    }
}
