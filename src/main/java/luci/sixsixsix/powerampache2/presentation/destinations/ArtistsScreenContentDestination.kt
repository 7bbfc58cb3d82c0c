/*
 * Connects the artists content composable to navigation by mapping four arguments between a route
 * string, a Bundle or SavedStateHandle, and a NavArgs value. The invoke functions serialize the
 * arguments into a Direction shaped like route, arguments declares their types and defaults, and
 * the two argsFrom functions read them back into NavArgs. Content passes those values, plus three
 * values taken from a dependency container, to ArtistsScreenContent. The defaults of 3 and true
 * appear in NavArgs, invoke and arguments, so any change must be made in all three places.
 */
package luci.sixsixsix.powerampache2.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import luci.sixsixsix.powerampache2.presentation.screens.artists.ArtistsScreenContent

object ArtistsScreenContentDestination : TypedDestination<ArtistsScreenContentDestination.NavArgs> {

    /**
     * isLoading and isRefreshing are path segments, so they must always be supplied. gridPerRow
     * and swipeToRefreshEnabled are query parameters that may be left out, and then take their
     * declared defaults.
     */
    override val route = "artists_screen_content/{isLoading}/{isRefreshing}" +
            "?gridPerRow={gridPerRow}&swipeToRefreshEnabled={swipeToRefreshEnabled}"

    /**
     * This is the prefix that invoke puts before the serialized values, so it must equal the start
     * of route up to the first placeholder.
     */
    override val baseRoute = "artists_screen_content"

    data class NavArgs (
        val isLoading: Boolean,
        val isRefreshing: Boolean,
        val gridPerRow: Int = 3,
        val swipeToRefreshEnabled: Boolean = true,
    )

    /**
     * Fills route's placeholders in order. For example, invoke(true, false) yields
     * artists_screen_content/ plus the serialized true and false, then ?gridPerRow= with a
     * serialized 3 and &swipeToRefreshEnabled= with a serialized true.
     */
    operator fun invoke(
        isLoading: Boolean,
        isRefreshing: Boolean,
        gridPerRow: Int = 3,
        swipeToRefreshEnabled: Boolean = true,
    ): Direction = Direction("$baseRoute/${
            DestinationsBooleanNavType.serializeValue(isLoading)}/${
            DestinationsBooleanNavType.serializeValue(isRefreshing)}" +
            "?gridPerRow=${
                DestinationsIntNavType.serializeValue(gridPerRow)
                }&swipeToRefreshEnabled=${
                DestinationsBooleanNavType.serializeValue(swipeToRefreshEnabled)
            }"
    )

    override operator fun invoke(navArgs: NavArgs) = invoke(
        isLoading = navArgs.isLoading,
        isRefreshing = navArgs.isRefreshing,
        gridPerRow = navArgs.gridPerRow,
        swipeToRefreshEnabled = navArgs.swipeToRefreshEnabled,
    )

    override val arguments = listOf(
        navArgument("isLoading") { type = DestinationsBooleanNavType },
        navArgument("isRefreshing") { type = DestinationsBooleanNavType },
        navArgument("gridPerRow") { type = DestinationsIntNavType; defaultValue = 3 },
        navArgument("swipeToRefreshEnabled") { type = DestinationsBooleanNavType; defaultValue = true },
    )

    /**
     * Any value that safeGet does not return ends in a RuntimeException instead of a fallback. For
     * the two query arguments, this throw is reached only when no default from arguments was
     * filled in.
     */
    override fun argsFrom(bundle: Bundle?) = NavArgs(
        isLoading = (DestinationsBooleanNavType.safeGet(bundle, "isLoading")
            ?: throw RuntimeException("'isLoading' argument is mandatory, but was not present!")),
        isRefreshing = (DestinationsBooleanNavType.safeGet(bundle, "isRefreshing")
            ?: throw RuntimeException("'isRefreshing' argument is mandatory, but was not present!")),
        gridPerRow = DestinationsIntNavType.safeGet(bundle, "gridPerRow") ?: throw RuntimeException(
            "'gridPerRow' argument is not mandatory and not nullable but was not present!"
        ),
        swipeToRefreshEnabled = (DestinationsBooleanNavType.safeGet(bundle, "swipeToRefreshEnabled") ?: throw RuntimeException(
            "'swipeToRefreshEnabled' argument is not mandatory and not nullable but was not present!"
        ))
    )

    /**
     * Same mapping and failure rules as the Bundle version, but reading from a SavedStateHandle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle) = NavArgs(
        isLoading = (DestinationsBooleanNavType.get(savedStateHandle, "isLoading")
            ?: throw RuntimeException("'isLoading' argument is mandatory, but was not present!")),
        isRefreshing = (DestinationsBooleanNavType.get(savedStateHandle, "isRefreshing")
            ?: throw RuntimeException("'isRefreshing' argument is mandatory, but was not present!")),
        gridPerRow = DestinationsIntNavType.get(savedStateHandle, "gridPerRow") ?: throw RuntimeException(
            "'gridPerRow' argument is not mandatory and not nullable but was not present!"
        ),
        swipeToRefreshEnabled = (DestinationsBooleanNavType.get(savedStateHandle, "swipeToRefreshEnabled") ?: throw RuntimeException(
            "'swipeToRefreshEnabled' argument is not mandatory and not nullable but was not present!"
        ))
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // artists, sideEffect and onEvent have no route argument, so each require call below takes
        // its value from this container, resolved by the parameter's type.
        val container = buildDependencies()
        val navArgs = this.navArgs

        with(navArgs) {
            ArtistsScreenContent(
                artists = container.require(false),
                isLoading = isLoading,
                isRefreshing = isRefreshing,
                gridPerRow = gridPerRow,
                swipeToRefreshEnabled = swipeToRefreshEnabled,
                sideEffect = container.require(false),
                onEvent = container.require(false)
            )
        }
    }
}
