/*
 * Implements the library's NavGraphSpec as an immutable graph value: a route, a start route, its
 * destinations and optional nested graphs.
 */
package luci.sixsixsix.powerampache2.presentation

import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route

import luci.sixsixsix.powerampache2.presentation.destinations.TypedDestination

data class NavGraph(
    override val route: String,
    override val startRoute: Route,
    val destinations: List<TypedDestination<*>>,
    override val nestedNavGraphs: List<NavGraph> = emptyList()
) : NavGraphSpec {
    /**
     * Computed once at construction; if two destinations share a route, associateBy keeps the
     * later one.
     */
    override val destinationsByRoute: Map<String, TypedDestination<*>> =
        destinations.associateBy { it.route }
}
