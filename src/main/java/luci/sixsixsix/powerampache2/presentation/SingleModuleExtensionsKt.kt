/*
 * Adapts the navigation library's destination lookups so callers get the app's TypedDestination
 * values. Each extension fetches the start, back-stack or current destination through the library
 * and casts it with as, which throws ClassCastException when the result is some other type. The
 * deprecated members delegate to the newer ones or repeat the same cast.
 */
package luci.sixsixsix.powerampache2.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.ramcosta.composedestinations.spec.Route
import com.ramcosta.composedestinations.utils.currentDestinationFlow
import com.ramcosta.composedestinations.utils.destination
import com.ramcosta.composedestinations.utils.startDestination as libraryStartDestination
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import luci.sixsixsix.powerampache2.presentation.destinations.TypedDestination

val Route.startAppDestination: TypedDestination<*>
    get() = libraryStartDestination as TypedDestination<*>

internal fun NavBackStackEntry.appDestination(): TypedDestination<*> {
    return destination() as TypedDestination<*>
}

/**
 * Each emission of the controller's current destination is cast as it passes, so the cast runs per
 * collected value, not when the property is read.
 */
internal val NavController.appCurrentDestinationFlow: Flow<TypedDestination<*>>
    get() = currentDestinationFlow.map { it as TypedDestination<*> }

@Composable
internal fun NavController.appCurrentDestinationAsState(): State<TypedDestination<*>?>  {
    // The state holds null until the flow emits its first destination, so callers must handle a
    // null destination on first composition.
    return appCurrentDestinationFlow.collectAsState(null)
}



@Deprecated("Api will be removed! Use `startAppDestination` instead.", ReplaceWith("startAppDestination"))
internal val Route.startDestination: TypedDestination<*>
    get() = startAppDestination

@Deprecated("Api will be removed! Use `appDestination()` instead.", ReplaceWith("appDestination()"))
internal val NavBackStackEntry.navDestination: TypedDestination<*>
    get() = appDestination()

@Deprecated("Api will be removed! Use `appDestination()` instead.", ReplaceWith("appDestination"))
internal fun NavBackStackEntry.navDestination(navGraph: NavGraph = NavGraphs.root): TypedDestination<*> {
    return destination(navGraph) as TypedDestination<*>
}

@Deprecated("Api will be removed! Use `appDestination()` instead.", ReplaceWith("appDestination"))
internal fun NavBackStackEntry.appDestination(navGraph: NavGraph = NavGraphs.root): TypedDestination<*> {
    return destination(navGraph) as TypedDestination<*>
}
