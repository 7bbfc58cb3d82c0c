/*
 * Exercises the album, song and playlist repositories against the test server and the in-memory
 * database. The repositories return flows of Resource. Helpers drop Loading emissions, take the
 * final Success, or extract the MusicException reason from an Error. The tests cover lists served
 * from the database after the server stops, offline mode limited to downloaded songs, and flags
 * and playlist edits reaching the server. Remote data sources read server state directly,
 * bypassing the repositories' cache.
 */
package luci.sixsixsix.powerampache2.data

import java.io.File
import java.net.URI
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import luci.sixsixsix.powerampache2.TestApp
import luci.sixsixsix.powerampache2.data.local.datasource.AlbumsDbDataSourceImpl
import luci.sixsixsix.powerampache2.data.local.datasource.PlaylistsDbDataSourceImpl
import luci.sixsixsix.powerampache2.data.local.entities.toLocalSettingsEntity
import luci.sixsixsix.powerampache2.data.offlinemode.AlbumsOfflineDataSourceImpl
import luci.sixsixsix.powerampache2.data.offlinemode.PlaylistsOfflineDataSourceImpl
import luci.sixsixsix.powerampache2.data.plugins.InfoPluginClient
import luci.sixsixsix.powerampache2.data.plugins.InfoPluginDataSourceImpl
import luci.sixsixsix.powerampache2.data.remote.datasource.AlbumsRemoteDataSourceImpl
import luci.sixsixsix.powerampache2.data.remote.datasource.PlaylistsRemoteDataSourceImpl
import luci.sixsixsix.powerampache2.data.remote.datasource.SongsRemoteDataSourceImpl
import luci.sixsixsix.powerampache2.domain.common.Resource
import luci.sixsixsix.powerampache2.domain.errors.MusicException
import luci.sixsixsix.powerampache2.domain.models.settings.LocalSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LibraryRepositoriesTest {
    private val t = TestApp()
    private val info = InfoPluginDataSourceImpl(InfoPluginClient(t.app))
    private val remoteSongs = SongsRemoteDataSourceImpl(t.api)
    private val remotePlaylists = PlaylistsRemoteDataSourceImpl(t.api)
    /**
     * This second AlbumsRepositoryImpl sits over the same database as t.albums, so both see the
     * same cached rows.
     */
    private val albums = AlbumsRepositoryImpl(
        AlbumsDbDataSourceImpl(t.db), AlbumsOfflineDataSourceImpl(t.db), AlbumsRemoteDataSourceImpl(t.api), info, t.api, t.db, t.errorHandler
    )
    private val songs = t.songs
    private val playlists = PlaylistsRepositoryImpl(
        PlaylistsDbDataSourceImpl(t.db), PlaylistsOfflineDataSourceImpl(t.db), remotePlaylists, t.api, t.db, t.errorHandler, t.config
    )

    @After
    fun tearDown() = t.close()

    /**
     * toList collects until the flow completes, so this helper suits only flows that finish.
     * Success and Error emissions remain in their original order.
     */
    private suspend fun <T> Flow<Resource<T>>.all() = toList().filterNot { it is Resource.Loading }

    /**
     * Takes the last non-Loading emission and casts it. A trailing Error throws ClassCastException
     * and fails the test.
     */
    private suspend fun <T> Flow<Resource<T>>.stored() = (all().last() as Resource.Success).data

    /**
     * Fails the test with a ClassCastException if given a Success, or an Error whose exception is
     * not a MusicException.
     */
    private fun Resource<*>.reason() = ((this as Resource.Error).exception as MusicException).reason

    @Test
    fun listsFetchedOnceAreServedWithTheServerStopped() = runBlocking {
        t.login()
        val fetched = albums.getAlbums().stored().map { it.id }
        // The sample library is expected to hold six albums.
        assertEquals(6, fetched.size)
        val albumSongs = songs.getSongsFromAlbum(fetched[0]).stored()
        t.server.stop()

        // With the server stopped, the flow emits the cached list first and then an Error from the
        // failed refresh.
        val again = albums.getAlbums().all()
        assertEquals(fetched, (again[0] as Resource.Success).data.map { it.id })
        assertTrue(again[1] is Resource.Error)
        // The first emission for the album's songs must equal what was stored before the server
        // stopped.
        assertEquals(albumSongs, (songs.getSongsFromAlbum(fetched[0]).all()[0] as Resource.Success).data)
    }

    @Test
    fun offlineModeShowsOnlyDownloadedSongsAndTheirAlbums() = runBlocking {
        t.login()
        albums.getAlbums().stored()
        val song = songs.getSongs().stored().first { it.mediaId == "1" }
        // Downloading song 1 is what makes it, and its album, visible in offline mode.
        assertTrue(songs.downloadSong("1") is Resource.Success)
        // Offline mode is switched on by writing the stored settings for admin directly, bypassing
        // the settings repository.
        t.db.getDao().writeSettings(LocalSettings(username = "admin", isOfflineModeEnabled = true).toLocalSettingsEntity())
        t.server.stop()

        // single fails if offline mode emits anything besides the one Success, such as an error
        // from a network attempt.
        assertEquals(listOf("1"), songs.getSongs().all().single().let { it as Resource.Success }.data.map { it.mediaId })
        assertEquals(listOf(song.album.id), albums.getAlbums().stored().map { it.id })
        // getSongUri yields a file URI for the downloaded copy; a nonzero length shows its bytes
        // were written.
        assertTrue(File(URI(songs.getSongUri(song))).length() > 0)
        // Recording a play while offline is what puts the album in the recent list read next.
        songs.recordPlay(song)
        assertEquals(listOf(song.album.id), albums.getRecentAlbums().first().map { it.id })
        assertEquals(listOf(song.album.id), albums.getRandomAlbums().first().map { it.id })
        // A like needs the server, so in offline mode it reports the OFFLINE reason instead.
        assertEquals(MusicException.Reason.OFFLINE, songs.likeSong("1", true).reason())
    }

    @Test
    fun flagsAndPlaylistEditsReachTheServer() = runBlocking {
        t.login()
        assertTrue(songs.likeSong("3", true) is Resource.Success)
        // The song is read back from the server itself, where a like shows as flag 1.
        assertEquals(1, remoteSongs.getSong("3").flag)
        assertTrue(albums.likeAlbum("5", true) is Resource.Success)
        assertEquals(listOf("5"), albums.getFlaggedAlbums().first().map { it.id })

        val playlist = (playlists.createPlaylist("Road Trip") as Resource.Success).data
        val (two, five) = listOf("2", "5").map { remoteSongs.getSong(it) }
        assertTrue(playlists.addSongsToPlaylist(playlist.id, listOf(two, five)) is Resource.Success)
        // Adding song 2 a second time fails with the DUPLICATE reason.
        assertEquals(MusicException.Reason.DUPLICATE, playlists.addSongsToPlaylist(playlist.id, listOf(two)).reason())
        assertTrue(playlists.removeSongFromPlaylist(playlist.id, "2") is Resource.Success)
        assertEquals(listOf("5"), remotePlaylists.getPlaylistSongs(playlist.id).map { it.mediaId })
        // fetchRemote = false reads the stored playlist songs, showing that the removal also
        // updated the database.
        assertEquals(listOf("5"), playlists.getPlaylistSongs(playlist, fetchRemote = false).stored().map { it.mediaId })
    }
}
