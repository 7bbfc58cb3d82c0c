/*
 * Reads a screen's typed navigation arguments from either a SavedStateHandle or a
 * NavBackStackEntry by finding the destination that owns the requested arguments class. The two
 * reified extensions capture T's class at the call site and pass it to the matching non-inline
 * dispatcher. Each dispatcher compares that class with ten NavArgs classes in a fixed order and
 * calls the owning destination's argsFrom on the container. Both dispatchers list the same ten
 * destinations, so a new destination with arguments needs a branch in both, or requests for its
 * class will throw.
 */
package luci.sixsixsix.powerampache2.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry

/**
 * Because T is reified, a call such as handle.navArgs<AlbumDetailScreenDestination.NavArgs>()
 * passes AlbumDetailScreenDestination.NavArgs::class.java to the SavedStateHandle dispatcher
 * below.
 */
inline fun <reified T : Any> SavedStateHandle.navArgs(): T {
    return navArgs(T::class.java, this)
}
/**
 * Same as the SavedStateHandle version, but the arguments come from a back stack entry and go to
 * the NavBackStackEntry dispatcher.
 */
inline fun <reified T : Any> NavBackStackEntry.navArgs(): T {
    return navArgs(T::class.java, this)
}

/**
 * The when yields the argsFrom result without a static link to T, so the final cast is unchecked;
 * it holds as long as each argsFrom returns an instance of the NavArgs class in its branch.
 */
@Suppress("UNCHECKED_CAST")
fun <T> navArgs(argsClass: Class<T>, argsContainer: SavedStateHandle): T {
    // Matching uses exact class equality, so a subclass or interface of a NavArgs class never
    // matches, and the first equal branch wins.
    return when {
        // For example, AlbumsScreenDestination.NavArgs::class.java equals this branch's class, so
        // AlbumsScreenDestination.argsFrom builds the value from the handle.
        argsClass == luci.sixsixsix.powerampache2.presentation.destinations.AlbumsScreenDestination.NavArgs::class.java -> luci.sixsixsix.powerampache2.presentation.destinations.AlbumsScreenDestination.argsFrom(argsContainer)
        argsClass == luci.sixsixsix.powerampache2.presentation.destinations.ArtistsScreenDestination.NavArgs::class.java -> luci.sixsixsix.powerampache2.presentation.destinations.ArtistsScreenDestination.argsFrom(argsContainer)
        argsClass == luci.sixsixsix.powerampache2.presentation.destinations.ArtistsScreenContentDestination.NavArgs::class.java -> luci.sixsixsix.powerampache2.presentation.destinations.ArtistsScreenContentDestination.argsFrom(argsContainer)
        argsClass == luci.sixsixsix.powerampache2.presentation.destinations.ResultsListViewDestination.NavArgs::class.java -> luci.sixsixsix.powerampache2.presentation.destinations.ResultsListViewDestination.argsFrom(argsContainer)
        argsClass == luci.sixsixsix.powerampache2.presentation.destinations.AboutScreenContentDestination.NavArgs::class.java -> luci.sixsixsix.powerampache2.presentation.destinations.AboutScreenContentDestination.argsFrom(argsContainer)
        argsClass == luci.sixsixsix.powerampache2.presentation.destinations.SettingsScreenContentDestination.NavArgs::class.java -> luci.sixsixsix.powerampache2.presentation.destinations.SettingsScreenContentDestination.argsFrom(argsContainer)
        argsClass == luci.sixsixsix.powerampache2.presentation.destinations.AlbumDetailScreenDestination.NavArgs::class.java -> luci.sixsixsix.powerampache2.presentation.destinations.AlbumDetailScreenDestination.argsFrom(argsContainer)
        argsClass == luci.sixsixsix.powerampache2.presentation.destinations.ArtistDetailScreenDestination.NavArgs::class.java -> luci.sixsixsix.powerampache2.presentation.destinations.ArtistDetailScreenDestination.argsFrom(argsContainer)
        argsClass == luci.sixsixsix.powerampache2.presentation.destinations.ArtistDetailScreen2Destination.NavArgs::class.java -> luci.sixsixsix.powerampache2.presentation.destinations.ArtistDetailScreen2Destination.argsFrom(argsContainer)
        // Any class not listed, including a destination's own class or a plain type like String,
        // reaches else, and error throws IllegalStateException naming that class.
        argsClass == luci.sixsixsix.powerampache2.presentation.destinations.PlaylistDetailScreenDestination.NavArgs::class.java -> luci.sixsixsix.powerampache2.presentation.destinations.PlaylistDetailScreenDestination.argsFrom(argsContainer)
        else -> error("Class $argsClass is not a navigation arguments class!")
    } as T
}

/**
 * Mirrors the SavedStateHandle dispatcher branch for branch; keep the order and the set of classes
 * the same in both.
 */
@Suppress("UNCHECKED_CAST")
fun <T> navArgs(argsClass: Class<T>, argsContainer: NavBackStackEntry): T {
    return when {
        argsClass == luci.sixsixsix.powerampache2.presentation.destinations.AlbumsScreenDestination.NavArgs::class.java -> luci.sixsixsix.powerampache2.presentation.destinations.AlbumsScreenDestination.argsFrom(argsContainer)
        argsClass == luci.sixsixsix.powerampache2.presentation.destinations.ArtistsScreenDestination.NavArgs::class.java -> luci.sixsixsix.powerampache2.presentation.destinations.ArtistsScreenDestination.argsFrom(argsContainer)
        argsClass == luci.sixsixsix.powerampache2.presentation.destinations.ArtistsScreenContentDestination.NavArgs::class.java -> luci.sixsixsix.powerampache2.presentation.destinations.ArtistsScreenContentDestination.argsFrom(argsContainer)
        argsClass == luci.sixsixsix.powerampache2.presentation.destinations.ResultsListViewDestination.NavArgs::class.java -> luci.sixsixsix.powerampache2.presentation.destinations.ResultsListViewDestination.argsFrom(argsContainer)
        argsClass == luci.sixsixsix.powerampache2.presentation.destinations.AboutScreenContentDestination.NavArgs::class.java -> luci.sixsixsix.powerampache2.presentation.destinations.AboutScreenContentDestination.argsFrom(argsContainer)
        argsClass == luci.sixsixsix.powerampache2.presentation.destinations.SettingsScreenContentDestination.NavArgs::class.java -> luci.sixsixsix.powerampache2.presentation.destinations.SettingsScreenContentDestination.argsFrom(argsContainer)
        argsClass == luci.sixsixsix.powerampache2.presentation.destinations.AlbumDetailScreenDestination.NavArgs::class.java -> luci.sixsixsix.powerampache2.presentation.destinations.AlbumDetailScreenDestination.argsFrom(argsContainer)
        argsClass == luci.sixsixsix.powerampache2.presentation.destinations.ArtistDetailScreenDestination.NavArgs::class.java -> luci.sixsixsix.powerampache2.presentation.destinations.ArtistDetailScreenDestination.argsFrom(argsContainer)
        argsClass == luci.sixsixsix.powerampache2.presentation.destinations.ArtistDetailScreen2Destination.NavArgs::class.java -> luci.sixsixsix.powerampache2.presentation.destinations.ArtistDetailScreen2Destination.argsFrom(argsContainer)
        // As above, an unlisted class reaches else and error throws IllegalStateException.
        argsClass == luci.sixsixsix.powerampache2.presentation.destinations.PlaylistDetailScreenDestination.NavArgs::class.java -> luci.sixsixsix.powerampache2.presentation.destinations.PlaylistDetailScreenDestination.argsFrom(argsContainer)
        else -> error("Class $argsClass is not a navigation arguments class!")
    } as T
}
