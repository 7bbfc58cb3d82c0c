/*
 * Round-trips an album and a playlist through their navigation argument types: each is serialized,
 * URL-decoded as navigation does, then parsed. The album's name and artist hold a slash, a
 * question mark and an ampersand, all of which have meaning inside a route. A null album must come
 * back as null.
 */
package luci.sixsixsix.powerampache2.presentation.navtype

import android.net.Uri
import luci.sixsixsix.powerampache2.domain.models.Album
import luci.sixsixsix.powerampache2.domain.models.HighestPlaylist
import luci.sixsixsix.powerampache2.domain.models.MusicAttribute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavTypeRouteTest {
    /** Navigation decodes route arguments before parseValue sees them. */
    private fun <T> roundTrip(serialized: String, parse: (String) -> T): T = parse(Uri.decode(serialized))

    @Test
    fun albumNullAndPlaylistSubclassSurviveTheRoute() {
        val album = Album(
            id = "7", name = "Blue / Train?", artist = MusicAttribute("3", "J&C"),
            genre = listOf(MusicAttribute("1", "Jazz")), year = 1957, averageRating = 4.5f
        )
        assertEquals(album, roundTrip(albumNavType.serializeValue(album), albumNavType::parseValue))
        assertNull(roundTrip(albumNavType.serializeValue(null), albumNavType::parseValue))

        // The value goes in as a HighestPlaylist and must come back as that same subclass with the
        // same id, not as a plain playlist.
        val playlist = roundTrip(playlistNavType.serializeValue(HighestPlaylist()), playlistNavType::parseValue)
        assertTrue(playlist is HighestPlaylist)
        assertEquals(HighestPlaylist().id, playlist!!.id)
    }
}
