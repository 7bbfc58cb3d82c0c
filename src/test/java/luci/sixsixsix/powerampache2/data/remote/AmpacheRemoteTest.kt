package luci.sixsixsix.powerampache2.data.remote

import ampache.AmpacheServer
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import luci.sixsixsix.powerampache2.data.local.MusicDatabase
import luci.sixsixsix.powerampache2.data.local.entities.CredentialsEntity
import luci.sixsixsix.powerampache2.data.local.entities.SessionEntity
import luci.sixsixsix.powerampache2.data.remote.datasource.AlbumsRemoteDataSourceImpl
import luci.sixsixsix.powerampache2.data.remote.datasource.PlaylistsRemoteDataSourceImpl
import luci.sixsixsix.powerampache2.data.remote.datasource.SongsRemoteDataSourceImpl
import luci.sixsixsix.powerampache2.domain.errors.MusicException
import luci.sixsixsix.powerampache2.domain.models.AlbumSortOrder
import luci.sixsixsix.powerampache2.domain.models.SortOrder
import luci.sixsixsix.powerampache2.domain.models.StatsFilter
import luci.sixsixsix.powerampache2.domain.utils.SharedPreferencesManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Against the replacement server, through the client the DataModule builds. */
@RunWith(RobolectricTestRunner::class)
class AmpacheRemoteTest {
    private val server = AmpacheServer().start()
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), MusicDatabase::class.java)
        .build()
    private val prefs = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SharedPreferencesManager::class.java)) { _, _, _ ->
        false
    } as SharedPreferencesManager
    private val api = MainNetwork.buildRetrofit(
        AmpacheOkHttpClientBuilder(prefs, ConfigProviderImpl()).newBuilder()
            .addInterceptor(AmpacheInterceptor(db, ConfigProviderImpl()))
            .build()
    ).create(MainNetwork::class.java)
    private val songs = SongsRemoteDataSourceImpl(api)

    @After
    fun tearDown() {
        server.stop()
        db.close()
    }

    private suspend fun handshake(password: String): String {
        val now = System.currentTimeMillis() / 1000
        return api.handshake(server.url, MainNetwork.handshakeAuth(password, now), "admin", now).auth!!
    }

    private fun login() = runBlocking {
        val auth = handshake("admin-pass")
        db.getDao().writeCredentials(CredentialsEntity(username = "admin", password = "", authToken = "", serverUrl = server.url))
        db.getDao().writeSession(SessionEntity("session", "", 0, "", 0, auth, 0, "", 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, "", 0, 0))
    }

    private fun serverError(block: suspend () -> Unit) =
        assertThrows(MusicException::class.java) { runBlocking { block() } }.also {
            assertEquals(MusicException.Reason.SERVER, it.reason)
        }

    @Test
    fun wrongPasswordFailsAndTheStoredTokenReachesLaterCalls() = runBlocking {
        val wrong = serverError { handshake("wrong") }
        assertEquals(4701, wrong.serverCode)
        assertEquals("Received Invalid Handshake - Incorrect username or password", wrong.message)

        login()
        assertEquals("Harbour Lights", songs.getSong("1").title)
        assertEquals("6.6.0", api.ping().server)
        assertEquals(4704, serverError { songs.getSong("999") }.serverCode)

        api.goodbye()
        assertEquals("Session Expired", serverError { songs.getSong("1") }.message)
    }

    @Test
    fun pagesSearchAndFlags() = runBlocking {
        login()
        val first = songs.getSongs("", offset = 0, limit = 5)
        val second = songs.getSongs("", offset = 5, limit = 5)
        assertEquals(listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "10"), (first + second).map { it.mediaId })
        assertEquals(listOf("Night Ferry"), songs.getSongs("nIGHT", 0, 50).map { it.title })
        val albums = AlbumsRemoteDataSourceImpl(api)
        assertEquals(listOf(2023, 2022), albums.getAlbums("", 0, 2, AlbumSortOrder.YEAR, SortOrder.DESC).map { it.year })

        songs.likeSong("3", true)
        albums.likeAlbum("5", true)
        assertEquals(1, songs.getSong("3").flag)
        assertEquals(listOf("5"), albums.getAlbumsStats(StatsFilter.FLAGGED, 10).map { it.id })
        songs.likeSong("3", false)
        assertEquals(0, songs.getSong("3").flag)
    }

    @Test
    fun playlistCreateAddRemoveDelete() = runBlocking {
        login()
        val playlists = PlaylistsRemoteDataSourceImpl(api)
        val id = playlists.createPlaylist("Road Trip").id
        playlists.addSongToPlaylist(id, "2")
        playlists.addSongToPlaylist(id, "5")
        playlists.addSongToPlaylist(id, "9")
        playlists.removeSongFromPlaylist(id, "5")
        assertEquals(listOf("2", "9"), playlists.getPlaylistSongs(id).map { it.mediaId })
        assertEquals(2, playlists.getPlaylist(id).items)
        playlists.deletePlaylist(id)
        assertEquals(4704, serverError { playlists.getPlaylist(id) }.serverCode)
    }
}
