/*
 * Ties the albums grid screen to a route whose two Int query parameters, gridItemsRow and
 * minGridItemsRow, both default to 2. The invoke overload always writes both values into the
 * Direction string, even when they keep their defaults. argsFrom reads them back from a
 * SavedStateHandle or a Bundle, and Content forwards them unchanged to AlbumsScreen. The default
 * of 2 appears in the invoke parameters, the navArgument declarations and NavArgs, and all three
 * must stay the same.
 */
package luci.sixsixsix.powerampache2.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import luci.sixsixsix.powerampache2.presentation.screens.albums.AlbumsScreen

object AlbumsScreenDestination : TypedDestination<AlbumsScreenDestination.NavArgs> {

    override val route: String = "albums_screen?gridItemsRow={gridItemsRow}&minGridItemsRow={minGridItemsRow}"

    override val baseRoute: String = "albums_screen"

    override fun invoke(navArgs: NavArgs): Direction {
        return invoke(
            gridItemsRow = navArgs.gridItemsRow,
            minGridItemsRow = navArgs.minGridItemsRow,
        )
    }

    /**
     * For example, invoke(gridItemsRow = 3) builds albums_screen?gridItemsRow=3&minGridItemsRow=2,
     * because the second value keeps its default.
     */
    operator fun invoke(
        gridItemsRow: Int = 2,
        minGridItemsRow: Int = 2,
    ): Direction {
        return Direction(
            "albums_screen?" + 
            "gridItemsRow=${DestinationsIntNavType.serializeValue(gridItemsRow)}" + 
            "&minGridItemsRow=${DestinationsIntNavType.serializeValue(minGridItemsRow)}"
        )
    }

    override val arguments: List<NamedNavArgument> = listOf(
                navArgument("gridItemsRow") {
            // This default lets the route resolve when the query parameter is absent, so a plain
            // albums_screen still yields 2.
            type = DestinationsIntNavType
            defaultValue = 2
        }
,
    navArgument("minGridItemsRow") {
        type = DestinationsIntNavType
        defaultValue = 2
    }

    )

    /**
     * The navArgument defaults normally fill in absent values. Only if neither the route nor a
     * default supplies a value does this throw a RuntimeException.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            gridItemsRow = DestinationsIntNavType.get(savedStateHandle, "gridItemsRow")
            ?: throw RuntimeException("'gridItemsRow' argument is not mandatory and not nullable but was not present!"),
            minGridItemsRow = DestinationsIntNavType.get(savedStateHandle, "minGridItemsRow")
            ?: throw RuntimeException("'minGridItemsRow' argument is not mandatory and not nullable but was not present!"),
        )
    }

    /**
     * This does the same decoding from a Bundle, which may itself be null; the same exception
     * applies when a value is missing.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            gridItemsRow = DestinationsIntNavType.safeGet(bundle, "gridItemsRow")
            ?: throw RuntimeException("'gridItemsRow' argument is not mandatory and not nullable but was not present!"),
            minGridItemsRow = DestinationsIntNavType.safeGet(bundle, "minGridItemsRow")
            ?: throw RuntimeException("'minGridItemsRow' argument is not mandatory and not nullable but was not present!"),
        )
    }

    /**
     * These defaults mirror the route defaults, so a NavArgs() passed to invoke gives the same
     * route as invoke().
     */
    data class NavArgs(
        val gridItemsRow: Int = 2,
        val minGridItemsRow: Int = 2,
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val destinationsNavigator = this.destinationsNavigator
        val navArgs = this.navArgs

                
        return AlbumsScreen(
                navigator = destinationsNavigator,
                gridItemsRow = navArgs.gridItemsRow,
                minGridItemsRow = navArgs.minGridItemsRow,
        )
    }

}
