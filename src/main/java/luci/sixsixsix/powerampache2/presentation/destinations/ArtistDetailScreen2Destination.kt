/*
 * Defines a navigation destination for the second artist detail screen, keyed by a single
 * mandatory artist id string. The id goes into the route as a path segment, either directly or
 * from a NavArgs. When the destination is shown, NavArgs are rebuilt from a Bundle or
 * SavedStateHandle and handed to ArtistDetailScreen2 along with the navigator.
 */
package luci.sixsixsix.powerampache2.presentation.destinations

import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument

import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

import luci.sixsixsix.powerampache2.presentation.screens_detail.artist_detail.ArtistDetailScreen2

object ArtistDetailScreen2Destination : TypedDestination<ArtistDetailScreen2Destination.NavArgs> {

    override val baseRoute: String = "artist_detail_screen2"
    /**
     * The {artistId} placeholder must match the navArgument name and the key read in both argsFrom
     * overloads.
     */
    override val route: String = "$baseRoute/{artistId}"
    @Suppress("RemoveExplicitTypeArguments")
    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("artistId", {
            type = DestinationsStringNavType
        }),
    )

    data class NavArgs(
        val artistId: String
    )

    /**
     * Delegates to the string overload so both entry points build the route the same way.
     */
    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) {
        invoke(artistId)
    }

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // NavArgs has one property, so this destructures just the id.
        val (artistId) = navArgs
        ArtistDetailScreen2(
            navigator = destinationsNavigator,
            artistId = artistId
        )
    }

    /**
     * With no default for the id, a missing value throws instead of producing an empty screen.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            artistId = DestinationsStringNavType.safeGet(bundle, "artistId") ?:
            throw RuntimeException("'artistId' argument is mandatory, but was not present!")
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            artistId = DestinationsStringNavType.get(savedStateHandle, "artistId") ?:
            throw RuntimeException("'artistId' argument is mandatory, but was not present!")
        )
    }

    /**
     * An id such as 42 yields "artist_detail_screen2/" followed by whatever serializeValue returns
     * for 42.
     */
    operator fun invoke(artistId: String): Direction = Direction(
        "$baseRoute/" + DestinationsStringNavType.serializeValue("artistId", artistId)
    )
}
