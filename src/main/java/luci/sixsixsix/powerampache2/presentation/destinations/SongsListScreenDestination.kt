/*
 * Defines a navigation destination for the songs list screen that takes no arguments, so route and
 * baseRoute match and invoke returns the object itself. Content passes the navigator and a
 * MainViewModel, resolved from the dependency container, to SongsListScreen.
 */
package luci.sixsixsix.powerampache2.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import luci.sixsixsix.powerampache2.presentation.screens.main.viewmodel.MainViewModel
import luci.sixsixsix.powerampache2.presentation.screens.songs.SongsListScreen

object SongsListScreenDestination : DirectionDestination {
    override val route: String = "songs_list_screen"
    override val baseRoute: String = "songs_list_screen"
    operator fun invoke(): Direction {
        return this
    }

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val dependenciesContainerBuilder = buildDependencies()
        SongsListScreen(
            navigator = destinationsNavigator,
            mainViewModel = dependenciesContainerBuilder.require<MainViewModel>()
        )
    }
}
