/*
 * Defines a typed destination that carries a Playlist in its route path. Calling invoke with a
 * playlist serializes it through playlistNavType into the {playlist} segment. On arrival, argsFrom
 * decodes it back from a Bundle or a SavedStateHandle into NavArgs, and Content destructures those
 * to render PlaylistDetailScreen. The name playlist must match across the route, the arguments and
 * both argsFrom lookups.
 */
package luci.sixsixsix.powerampache2.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import luci.sixsixsix.powerampache2.domain.models.Playlist
import luci.sixsixsix.powerampache2.presentation.navtype.playlistNavType
import luci.sixsixsix.powerampache2.presentation.screens_detail.playlist_detail.PlaylistDetailScreen

object PlaylistDetailScreenDestination : TypedDestination<PlaylistDetailScreenDestination.NavArgs> {

    override fun invoke(navArgs: NavArgs): Direction = invoke(navArgs.playlist)

    operator fun invoke(
        playlist: Playlist,
    ): Direction {
        // The serialized text replaces the {playlist} placeholder, giving playlist_detail_screen/
        // followed by that text.
        return Direction("$baseRoute/${playlistNavType.serializeValue(playlist)}")
    }

    override val baseRoute = "playlist_detail_screen"

    override val route = "$baseRoute/{playlist}"

    /**
     * As a getter, this builds a new list on each access, and its argument name must equal the
     * route placeholder.
     */
    override val arguments
        get() = listOf(
            navArgument("playlist") {
                type = playlistNavType
            }
        )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val dependencyContainer = buildDependencies()
        val (playlist) = navArgs
        PlaylistDetailScreen(
            navigator = destinationsNavigator,
            playlist = playlist,
            mainViewModel = dependencyContainer.require()
        )
    }

    /**
     * If safeGet returns null, a RuntimeException is thrown instead of opening a screen that has
     * no playlist.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            playlist = playlistNavType.safeGet(bundle, "playlist")
                ?: throw RuntimeException("'playlist' argument is mandatory, but was not present!"),
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            playlist = playlistNavType.get(savedStateHandle, "playlist")
                ?: throw RuntimeException("'playlist' argument is mandatory, but was not present!"),
        )
    }

    data class NavArgs(
        val playlist: Playlist,
    )
}
