/*
 * Declares an argument-free destination for the offline songs screen. Its route equals its base
 * route, and its content hands the navigator and a container-resolved main view model to
 * OfflineSongsScreen.
 */
package luci.sixsixsix.powerampache2.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import luci.sixsixsix.powerampache2.presentation.screens.offline.OfflineSongsScreen

object OfflineSongsScreenDestination : DirectionDestination {

    operator fun invoke(): Direction = this

    override val baseRoute = "offline_songs_screen"

    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The container must be built before require can resolve the main view model from it.
        val dependencyContainer = buildDependencies()
        OfflineSongsScreen(
            navigator = destinationsNavigator,
            mainViewModel = dependencyContainer.require()
        )
    }
}
