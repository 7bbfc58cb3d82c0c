/*
 * Defines a navigation destination that carries an optional user, optional server info and a
 * required version string to AboutScreenContent. The invoke functions turn these values into a
 * route string by serializing each one with its nav type. The two argsFrom functions read them
 * back by the same keys, from a Bundle or from a SavedStateHandle. Content unpacks the arguments
 * and renders the screen, taking its onBack handler from the dependency container. The key names
 * must match across the route template, arguments, invoke and argsFrom.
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

import luci.sixsixsix.powerampache2.domain.models.ServerInfo
import luci.sixsixsix.powerampache2.domain.models.User
import luci.sixsixsix.powerampache2.presentation.navtype.serverInfoNavType
import luci.sixsixsix.powerampache2.presentation.navtype.userNavType
import luci.sixsixsix.powerampache2.presentation.screens.settings.subscreens.AboutScreenContent

object AboutScreenContentDestination : TypedDestination<AboutScreenContentDestination.NavArgs> {

    data class NavArgs(
        val userState: User?,
        val serverInfo: ServerInfo?,
        val versionInfo: String
    )

    override val baseRoute = "about_screen_content"

    /**
     * versionInfo is a path segment, so it is always required, while userState and serverInfo are
     * query parameters that may be left out.
     */
    override val route = "$baseRoute/{versionInfo}?userState={userState}&serverInfo={serverInfo}"

    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) {
        // Delegates to the operator below, so calls made with a NavArgs and calls made with
        // separate values produce the same route.
        invoke(userState, serverInfo, versionInfo)
    }

    /**
     * The pieces are joined in the same order and with the same parameter names as the route
     * template, so the built path matches that pattern.
     */
    operator fun invoke(
        userState: User?,
        serverInfo: ServerInfo?,
        versionInfo: String
    ): Direction = Direction(
        baseRoute + "/" +
            DestinationsStringNavType.serializeValue("versionInfo", versionInfo) +
            "?userState=" + userNavType.serializeValue(userState) +
            "&serverInfo=" + serverInfoNavType.serializeValue(serverInfo)
    )

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("userState") {
                type = userNavType
                // Marking the argument nullable lets userState be absent or null. serverInfo below
                // does the same, while versionInfo sets no nullable flag.
                nullable = true
            },
            navArgument("serverInfo") {
                type = serverInfoNavType
                nullable = true
            },
            navArgument("versionInfo") {
                type = DestinationsStringNavType
            }
        )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val container = buildDependencies()
        // Destructuring is positional, following the order of the NavArgs constructor parameters.
        val (userState, serverInfo, versionInfo) = navArgs

        // onBack is resolved from the container by the parameter's expected type.
        AboutScreenContent(
            userState = userState,
            serverInfo = serverInfo,
            versionInfo = versionInfo,
            onBack = container.require()
        )
    }

    override fun argsFrom(bundle: Bundle?): NavArgs {
        val userState: User? = userNavType.safeGet(bundle, "userState")
        val serverInfo: ServerInfo? = serverInfoNavType.safeGet(bundle, "serverInfo")
        // A missing versionInfo is treated as an error and throws, because NavArgs cannot hold a
        // null there.
        val versionInfo: String = DestinationsStringNavType.safeGet(bundle, "versionInfo")
            ?: throw RuntimeException("'versionInfo' argument is mandatory, but was not present!")
        return NavArgs(userState, serverInfo, versionInfo)
    }

    /**
     * Mirrors the Bundle version, reading the same keys from a SavedStateHandle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        val userState: User? = userNavType.get(savedStateHandle, "userState")
        val serverInfo: ServerInfo? = serverInfoNavType.get(savedStateHandle, "serverInfo")
        val versionInfo: String = DestinationsStringNavType.get(savedStateHandle, "versionInfo")
            ?: throw RuntimeException("'versionInfo' argument is mandatory, but was not present!")
        return NavArgs(userState, serverInfo, versionInfo)
    }
}
