/*
 * Defines a navigation destination with no arguments: its route equals its base route, and its
 * content shows PlaylistsScreen, passing along the scope's navigator.
 */
package luci.sixsixsix.powerampache2.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import kotlin.Unit
import luci.sixsixsix.powerampache2.presentation.screens.playlists.PlaylistsScreen

object PlaylistsScreenDestination : DirectionDestination {

    override val baseRoute: String = "playlists_screen"

    override val route: String
        get() = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        PlaylistsScreen(destinationsNavigator = destinationsNavigator)
    }

    /**
     * With no arguments to encode, the destination object itself serves as the Direction to
     * navigate with.
     */
    operator fun invoke(): Direction = this
}
