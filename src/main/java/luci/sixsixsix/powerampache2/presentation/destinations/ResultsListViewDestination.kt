/*
 * Defines the navigation destination for the search results list screen, which takes three boolean
 * flags as path arguments. The operator invoke encodes the flags into a Direction route, and the
 * two argsFrom overloads decode them back from a Bundle or a SavedStateHandle. Content rebuilds
 * the flags from navArgs and gets the result lists and click callbacks from the dependency
 * container before it calls ResultsListView. The placeholder names in route, the navArgument names
 * and the keys read in argsFrom must stay identical. The route segment order must also match the
 * order in which invoke appends the values.
 */
package luci.sixsixsix.powerampache2.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import luci.sixsixsix.powerampache2.presentation.screens.search.screens.ResultsListView

object ResultsListViewDestination : TypedDestination<ResultsListViewDestination.NavArgs> {
    /**
     * Each braced placeholder is filled by one serialized flag, in this exact order, and carries
     * no defaults, so a route missing a segment will not match.
     */
    override val route: String = "results_list_view/{swipeToRefreshEnabled}/{isLoading}/{isRefreshing}"
    override val baseRoute: String = "results_list_view"
    /**
     * The getter builds a new list on every access, and each entry declares its argument as a
     * boolean so the library converts the path text back to Boolean.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument(name = "swipeToRefreshEnabled") {
                type = DestinationsBooleanNavType
            },
            navArgument(name = "isLoading") {
                type = DestinationsBooleanNavType
            },
            navArgument(name = "isRefreshing") {
                type = DestinationsBooleanNavType
            },
        )

    /**
     * Delegates to the three-argument invoke so route formatting lives in a single place.
     */
    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) {
        invoke(swipeToRefreshEnabled, isLoading, isRefreshing)
    }

    operator fun invoke(
        swipeToRefreshEnabled: Boolean,
        isLoading: Boolean,
        isRefreshing: Boolean,
    ): Direction {
        // The flags are appended after baseRoute in template order, so invoke(true, false, false)
        // yields three segments whose first one encodes true.
        return Direction(
            route = baseRoute +
                    "/${DestinationsBooleanNavType.serializeValue(swipeToRefreshEnabled)}" +
                    "/${DestinationsBooleanNavType.serializeValue(isLoading)}" +
                    "/${DestinationsBooleanNavType.serializeValue(isRefreshing)}"
        )
    }

    /**
     * The Bundle may be null, and a missing key makes safeGet return null, which hits the throw;
     * all three flags are therefore mandatory, with no fallback value.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            swipeToRefreshEnabled = DestinationsBooleanNavType.safeGet(bundle, "swipeToRefreshEnabled")
                ?: throw RuntimeException("'swipeToRefreshEnabled' argument is mandatory, but was not present!"),
            isLoading = DestinationsBooleanNavType.safeGet(bundle, "isLoading")
                ?: throw RuntimeException("'isLoading' argument is mandatory, but was not present!"),
            isRefreshing = DestinationsBooleanNavType.safeGet(bundle, "isRefreshing")
                ?: throw RuntimeException("'isRefreshing' argument is mandatory, but was not present!"),
        )
    }

    /**
     * Uses the same mandatory-argument rule as the Bundle overload, but reads the values stored in
     * the SavedStateHandle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            swipeToRefreshEnabled = DestinationsBooleanNavType.get(savedStateHandle, "swipeToRefreshEnabled")
                ?: throw RuntimeException("'swipeToRefreshEnabled' argument is mandatory, but was not present!"),
            isLoading = DestinationsBooleanNavType.get(savedStateHandle, "isLoading")
                ?: throw RuntimeException("'isLoading' argument is mandatory, but was not present!"),
            isRefreshing = DestinationsBooleanNavType.get(savedStateHandle, "isRefreshing")
                ?: throw RuntimeException("'isRefreshing' argument is mandatory, but was not present!"),
        )
    }

    data class NavArgs(
        val swipeToRefreshEnabled: Boolean,
        val isLoading: Boolean,
        val isRefreshing: Boolean,
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val dependenciesContainerBuilder = buildDependencies()
        /**
         * This destructuring is positional, so reordering the NavArgs properties would silently
         * swap the flags.
         */
        val (swipeToRefreshEnabled, isLoading, isRefreshing) = navArgs
        /**
         * Only the three flags come from the route; every list and callback is resolved by its
         * expected type from the dependency container, so whoever navigates here must supply each
         * one.
         */
        ResultsListView(
            artists = dependenciesContainerBuilder.require(),
            albums = dependenciesContainerBuilder.require(),
            genres = dependenciesContainerBuilder.require(),
            songs = dependenciesContainerBuilder.require(),
            swipeToRefreshEnabled = swipeToRefreshEnabled,
            isLoading = isLoading,
            isRefreshing = isRefreshing,
            onSelectArtist = dependenciesContainerBuilder.require(),
            onSelectAlbum = dependenciesContainerBuilder.require(),
            onSelectSong = dependenciesContainerBuilder.require(),
            onSelectSongRandom = dependenciesContainerBuilder.require(),
            onAlbumArtistCoverClick = dependenciesContainerBuilder.require(),
            onSwipeToRefreshAction = dependenciesContainerBuilder.require(),
            onGenreClick = dependenciesContainerBuilder.require()
        )
    }
}
