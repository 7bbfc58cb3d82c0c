/*
 * Ties the album detail screen to a route with a required albumId path segment and an optional
 * Album query parameter. Each invoke overload encodes both values into a Direction string. On
 * arrival, argsFrom decodes them from a SavedStateHandle or a Bundle into NavArgs. Content then
 * passes those values, plus a MainViewModel from the dependency container, to AlbumDetailScreen.
 * The names "albumId" and "album" must match across the route template, the arguments list and
 * every get call, or the values are not found.
 */
package luci.sixsixsix.powerampache2.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import luci.sixsixsix.powerampache2.domain.models.Album
import luci.sixsixsix.powerampache2.presentation.navtype.albumNavType
import luci.sixsixsix.powerampache2.presentation.screens.main.viewmodel.MainViewModel
import luci.sixsixsix.powerampache2.presentation.screens_detail.album_detail.AlbumDetailScreen

object AlbumDetailScreenDestination : TypedDestination<AlbumDetailScreenDestination.NavArgs> {

    /**
     * albumId sits in the path, so a route must always carry it; album is a query parameter and
     * may be left out.
     */
    override val route: String = "album_detail_screen/{albumId}?album={album}"

    override val baseRoute: String = "album_detail_screen"

    override fun invoke(navArgs: NavArgs): Direction {
        return invoke(
            albumId = navArgs.albumId,
            album = navArgs.album,
        )
    }

    operator fun invoke(
        albumId: String,
        album: Album? = null,
    ): Direction {
        // Each value goes through the serializer of its own nav type, so that argsFrom can decode
        // it later with the same type.
        return Direction(
            "album_detail_screen/" + 
            "${DestinationsStringNavType.serializeValue("albumId", albumId)}" + 
            "?album=${albumNavType.serializeValue(album)}"
        )
    }

    override val arguments: List<NamedNavArgument> = listOf(
                navArgument("albumId") {
            type = DestinationsStringNavType
        }
,
    navArgument("album") {
        // Marking album nullable with a null default lets callers navigate with only an albumId.
        type = albumNavType
        nullable = true
        defaultValue = null
    }

    )

    /**
     * A missing albumId ends in a RuntimeException, while a missing album just yields null.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            albumId = DestinationsStringNavType.get(savedStateHandle, "albumId")
            ?: throw RuntimeException("'albumId' argument is mandatory, but was not present!"),
            album = albumNavType.get(savedStateHandle, "album"),
        )
    }

    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            albumId = DestinationsStringNavType.safeGet(bundle, "albumId")
            ?: throw RuntimeException("'albumId' argument is mandatory, but was not present!"),
            album = albumNavType.safeGet(bundle, "album"),
        )
    }

    data class NavArgs(
        val albumId: String,
        val album: Album? = null,
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val destinationsNavigator = this.destinationsNavigator
        val navArgs = this.navArgs

                /**
                 * The container supplies the MainViewModel that is handed on as playerViewModel.
                 */
                val container = buildDependencies()
        
        return AlbumDetailScreen(
                navigator = destinationsNavigator,
                albumId = navArgs.albumId,
                album = navArgs.album,
                playerViewModel = container.require<MainViewModel>(),
        )
    }

}
