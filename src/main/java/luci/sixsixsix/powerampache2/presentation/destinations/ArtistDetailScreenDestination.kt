/*
 * Defines the navigation destination for the artist detail screen. It carries a mandatory artist
 * id in the path and an optional Artist object in an "artist" query parameter. invoke encodes both
 * into a route string. Content restores the args, pulls MainViewModel from the dependency
 * container and passes all of them to ArtistDetailScreen. Both argsFrom overloads require the id
 * but fall back to null for the artist, so the screen may receive only the id.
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

import luci.sixsixsix.powerampache2.domain.models.Artist
import luci.sixsixsix.powerampache2.presentation.navtype.artistNavType
import luci.sixsixsix.powerampache2.presentation.screens.main.viewmodel.MainViewModel
import luci.sixsixsix.powerampache2.presentation.screens_detail.artist_detail.ArtistDetailScreen

object ArtistDetailScreenDestination : TypedDestination<ArtistDetailScreenDestination.NavArgs> {

    override val baseRoute: String = "artist_detail_screen"
    /**
     * The artist is a query parameter rather than a path segment, so the route can match without
     * it.
     */
    override val route: String = "$baseRoute/{artistId}?artist={artist}"
    @Suppress("RemoveExplicitTypeArguments")
    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("artistId", {
            type = DestinationsStringNavType
        }),
        navArgument("artist", {
            type = artistNavType
            // Making the argument nullable with a null default lets callers navigate with only an
            // id.
            nullable = true
            defaultValue = null
        }),
    )

    data class NavArgs(
        val artistId: String,
        val artist: Artist? = null
    )

    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) {
        invoke(artistId, artist)
    }

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // require fails when the container holds no MainViewModel, so this destination needs one
        // registered before it is shown.
        val dependenciesContainer = buildDependencies()
        // Destructuring follows declaration order, so the first value is the id and the second is
        // the optional Artist.
        val (artistId, artistObject) = navArgs
        ArtistDetailScreen(
            navigator = destinationsNavigator,
            artistId = artistId,
            artist = artistObject,
            mainScreenViewModel = dependenciesContainer.require<MainViewModel>()
        )
    }

    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            artistId = DestinationsStringNavType.safeGet(bundle, "artistId") ?:
            throw RuntimeException("'artistId' argument is mandatory, but was not present!"),
            artist = artistNavType.safeGet(bundle, "artist")
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            artistId = DestinationsStringNavType.get(savedStateHandle, "artistId") ?:
            throw RuntimeException("'artistId' argument is mandatory, but was not present!"),
            artist = artistNavType.get(savedStateHandle, "artist")
        )
    }

    /**
     * "?artist=" is appended even when artist is null, so serializeValue alone decides how null is
     * written into the route.
     */
    operator fun invoke(artistId: String, artist: Artist? = null): Direction = Direction(
        "$baseRoute/" + DestinationsStringNavType.serializeValue("artistId", artistId) +
            "?artist=" + artistNavType.serializeValue(artist)
    )
}
