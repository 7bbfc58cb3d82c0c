package luci.sixsixsix.powerampache2.presentation.navigation

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import luci.sixsixsix.mrlog.MrLog
import luci.sixsixsix.powerampache2.domain.models.Artist
import luci.sixsixsix.powerampache2.presentation.destinations.AlbumDetailScreenDestination
import luci.sixsixsix.powerampache2.presentation.destinations.ArtistDetailScreenDestination

/**
 * Helper functionality to navigate to the Artist Detail or Album Detail
 */
object Ampache2NavGraphs {
    var navigator: DestinationsNavigator? = null

    /**
     * Navigates with the given navigator when non-null; the newest navigator seen this way is kept
     * for later calls that pass none.
     */
    fun navigateToArtist(nav: DestinationsNavigator?, artistId: String, artist: Artist? = null) = nav?.run {
        navigate(ArtistDetailScreenDestination(artistId = artistId, artist = artist))
        // The newest navigator replaces the stored one, so a recreated screen's controller is used.
        Ampache2NavGraphs.navigator = nav
    } ?: kotlin.run {
        // A null nav falls back to the stored navigator, which may itself be null and then does
        // nothing.
        navigateToArtist(artistId, artist)
    }

    /**
     * Returns false only when navigate throws; it still returns true if no navigator is stored and
     * nothing happened.
     */
    fun navigateToArtist(artistId: String, artist: Artist? = null) = try {
        navigator?.navigate(ArtistDetailScreenDestination(artistId = artistId, artist = artist))
        true
    } catch (e: Exception) {
        MrLog.e(e)
        false
    }

    /**
     * Uses only the stored navigator, so it does nothing until navigateToArtist has been called
     * once with a non-null navigator.
     */
    fun navigateToAlbum(albumId: String) = try {
        navigator?.navigate(AlbumDetailScreenDestination(albumId = albumId))
        true
    } catch (e: Exception) {
        MrLog.e(e)
        false
    }
}
