/*
 * Checks that Ampache2NavGraphs keeps the newest navigator it is handed and sends later album and
 * artist links through it. A java.lang.reflect.Proxy implements DestinationsNavigator and records
 * the route of each navigate call's first argument into its own list, so the calls each navigator
 * received can be counted apart.
 */
package luci.sixsixsix.powerampache2.presentation.navigation

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.spec.Direction
import java.lang.reflect.Proxy
import luci.sixsixsix.powerampache2.presentation.destinations.AlbumDetailScreenDestination
import luci.sixsixsix.powerampache2.presentation.destinations.ArtistDetailScreenDestination
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Ampache2NavGraphsTest {
    /** A navigator that records the routes it is asked to open. */
    private fun navigator(routes: MutableList<String>) = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(DestinationsNavigator::class.java)
    ) { _, method, args ->
        if (method.name == "navigate") routes.add((args[0] as Direction).route)
        // Every proxied method returns null, which is enough for navigate calls whose result is
        // not used.
        null
    } as DestinationsNavigator

    /** A recreated screen hands in a new navigator: later album and artist links go through it, not the old one. */
    @Test
    fun laterLinksUseTheNewestNavigator() {
        // navigator is shared static state; resetting it keeps earlier tests from leaking into
        // this one.
        Ampache2NavGraphs.navigator = null
        val old = mutableListOf<String>()
        val new = mutableListOf<String>()
        Ampache2NavGraphs.navigateToArtist(navigator(old), "1")
        Ampache2NavGraphs.navigateToArtist(navigator(new), "2")
        Ampache2NavGraphs.navigateToAlbum("3")
        // A null navigator falls back to the stored one, so link 4 also lands in new.
        Ampache2NavGraphs.navigateToArtist(null, "4")
        // The old navigator saw only the first link.
        assertEquals(1, old.size)
        assertEquals(
            listOf(ArtistDetailScreenDestination("2"), AlbumDetailScreenDestination("3"), ArtistDetailScreenDestination("4")).map { it.route },
            new
        )
    }
}
