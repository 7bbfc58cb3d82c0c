/*
 * Tests session handling in MusicRepositoryImpl against the test server. A failed login leaves no
 * session, while a successful one is stored so a new repository reads it back. Logout clears the
 * session, user and credentials, and a registered user can log in. A ping renews an expired
 * session.
 */
package luci.sixsixsix.powerampache2.data

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import luci.sixsixsix.powerampache2.TestApp
import luci.sixsixsix.powerampache2.domain.common.Resource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MusicRepositoryImplTest {
    /**
     * This is a var so the ping test can swap in a short-session instance; tearDown closes
     * whichever instance is current.
     */
    private var t = TestApp()

    @After
    fun tearDown() = t.close()

    @Test
    fun loginRightAndWrongSessionKeptLogoutClears() = runBlocking {
        val wrong = t.music.login(t.server.url, "admin", "wrong") as Resource.Error
        // The server's handshake error text is passed through unchanged as the message.
        assertEquals("Received Invalid Handshake - Incorrect username or password", wrong.message)
        assertNull(t.music.sessionFlow.first())

        val session = t.login().data
        assertEquals("6.6.0", t.music.serverInfoStateFlow.value.version)
        // The fresh repository can see the session and user only through the shared database.
        val again = t.newMusicRepository()
        assertEquals(session, again.sessionFlow.first())
        assertEquals("admin", again.userFlow.first()?.username)
        assertEquals(5, (again.getGenres().first { it is Resource.Success } as Resource.Success).data.size)

        assertTrue(again.logout() is Resource.Success)
        // Logging out through again clears what t.music reads, because both read the same
        // database.
        assertNull(t.music.sessionFlow.first())
        assertNull(t.music.userFlow.first())
        assertNull(t.db.getDao().getCredentials())

        assertTrue(t.music.register(t.server.url, "newbie", "n@x.org", "pw-123", "New Bie") is Resource.Success)
        assertEquals("newbie", t.login("newbie", "pw-123").let { t.music.userFlow.first()?.username })
    }

    @Test
    fun pingRenewsAnExpiredSession() = runBlocking {
        // The default instance is closed before being replaced, or its server and database would
        // stay open.
        t.close()
        t = TestApp(sessionSeconds = 1)
        val first = t.login().data
        // Sleeping past the one-second lifetime leaves the session expired on the server.
        Thread.sleep(2100)
        assertTrue(t.music.ping() is Resource.Success)
        val renewed = t.music.sessionFlow.first()!!
        assertNotEquals(first.auth, renewed.auth)
        // An api call made after the ping is accepted, so the network stack uses the renewed
        // session.
        assertEquals("admin", t.api.getUser(null).user?.username)
    }
}
