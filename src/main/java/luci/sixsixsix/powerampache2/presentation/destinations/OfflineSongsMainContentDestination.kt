/*
 * Declares an argument-free destination whose route equals its base route. Its content builds the
 * scope's dependency container and resolves the view models from it, then passes them with the
 * navigator to OfflineSongsMainContent.
 */
package luci.sixsixsix.powerampache2.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import luci.sixsixsix.powerampache2.presentation.screens.offline.OfflineSongsMainContent

object OfflineSongsMainContentDestination : DirectionDestination {

    operator fun invoke(): Direction = this

    override val baseRoute = "offline_songs_main_content"

    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val dependencyContainer = buildDependencies()
        OfflineSongsMainContent(
            navigator = destinationsNavigator,
            mainViewModel = dependencyContainer.require(),
            nowPlaying = dependencyContainer.require()
        )
    }
}
