/*
 * Navigation destination for the artists screen, with one optional gridPerRow query argument that
 * defaults to 3. invoke writes the argument into a Direction, arguments declares its type and
 * default, and argsFrom reads it back from a Bundle or SavedStateHandle into NavArgs. Content then
 * hands it, with the navigator, to ArtistsScreen.
 */
package luci.sixsixsix.powerampache2.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import luci.sixsixsix.powerampache2.presentation.screens.artists.ArtistsScreen

object ArtistsScreenDestination : TypedDestination<ArtistsScreenDestination.NavArgs> {

    override val route = "artists_screen?gridPerRow={gridPerRow}"

    override val baseRoute = "artists_screen"

    data class NavArgs (
        val gridPerRow: Int = 3,
    )

    /**
     * invoke() yields artists_screen?gridPerRow= followed by a serialized 3. This default must
     * stay equal to the ones in NavArgs and arguments.
     */
    operator fun invoke(
        gridPerRow: Int = 3,
    ): Direction = Direction("$baseRoute?gridPerRow=${
        DestinationsIntNavType.serializeValue(gridPerRow)
    }")

    override operator fun invoke(navArgs: NavArgs) = invoke(
        gridPerRow = navArgs.gridPerRow,
    )

    override val arguments = listOf(
        navArgument("gridPerRow") { type = DestinationsIntNavType; defaultValue = 3 }
    )

    /**
     * Reaching this exception means gridPerRow was absent even though arguments declares a default
     * for it.
     */
    override fun argsFrom(bundle: Bundle?) = NavArgs(
        gridPerRow = DestinationsIntNavType.safeGet(bundle, "gridPerRow") ?: throw RuntimeException(
            "'gridPerRow' argument is not mandatory and not nullable but was not present!"
        )
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle) = NavArgs(
        gridPerRow = DestinationsIntNavType.get(savedStateHandle, "gridPerRow") ?: throw RuntimeException(
            "'gridPerRow' argument is not mandatory and not nullable but was not present!"
        )
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // apply lets gridPerRow be read without qualification, and destinationsNavigator is taken
        // from the DestinationScope.
        navArgs.apply {
            ArtistsScreen(destinationsNavigator, gridPerRow)
        }
    }
}
