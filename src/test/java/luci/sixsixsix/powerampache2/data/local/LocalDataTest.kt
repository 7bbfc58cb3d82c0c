package luci.sixsixsix.powerampache2.data.local

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import luci.sixsixsix.powerampache2.data.AlbumsRepositoryImplHighestRatedMap1
import luci.sixsixsix.powerampache2.data.local.datasource.AlbumsDbDataSourceImpl
import luci.sixsixsix.powerampache2.data.local.datasource.ArtistsDbDataSourceImpl
import luci.sixsixsix.powerampache2.data.local.datasource.PlaylistsDbDataSourceImpl
import luci.sixsixsix.powerampache2.data.local.datasource.SongsDbDataSourceImpl
import luci.sixsixsix.powerampache2.data.local.entities.CredentialsEntity
import luci.sixsixsix.powerampache2.data.offlinemode.AlbumsOfflineDataSourceImpl
import luci.sixsixsix.powerampache2.data.offlinemode.SongsOfflineDataSourceImpl
import luci.sixsixsix.powerampache2.domain.models.Album
import luci.sixsixsix.powerampache2.domain.models.AlbumSortOrder
import luci.sixsixsix.powerampache2.domain.models.Artist
import luci.sixsixsix.powerampache2.domain.models.MusicAttribute
import luci.sixsixsix.powerampache2.domain.models.Song
import luci.sixsixsix.powerampache2.domain.models.SortOrder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocalDataTest {
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), MusicDatabase::class.java).build()
    private val dao = db.getDao()
    private val albums = AlbumsDbDataSourceImpl(db)
    private val songs = SongsDbDataSourceImpl(db)

    @After
    fun close() = db.close()

    private suspend fun login(username: String) =
        dao.writeCredentials(CredentialsEntity(username = username, password = "", authToken = "", serverUrl = "http://s"))

    private fun song(id: String, albumId: String = "al", artistId: String = "ar") =
        Song(mediaId = id, title = "t$id", album = MusicAttribute(albumId, "album"), artist = MusicAttribute(artistId, "artist"))

    private suspend fun albumIds() = albums.getAlbums("", 0, 50, AlbumSortOrder.NAME, SortOrder.ASC).map { it.id }

    @Test
    fun rowsBelongToTheUserWhoWroteThem() = runBlocking {
        login("ann")
        albums.saveAlbums(listOf(Album(id = "1", name = "a")))
        login("bob")
        albums.saveAlbums(listOf(Album(id = "2", name = "b")))
        assertEquals(listOf("2"), albumIds())
        login("ann")
        assertEquals(listOf("1"), albumIds())
    }

    @Test
    fun highestRatedKeepsAlbumsAtTheThresholdBestFirst() = runBlocking {
        login("ann")
        albums.saveAlbums(listOf(Album(id = "3", rating = 3), Album(id = "2", rating = 2), Album(id = "5", rating = 5)))
        val flow = AlbumsRepositoryImplHighestRatedMap1(dao.highestRatedAlbumsFlow(dao.multiUserId()))
        assertEquals(listOf("5", "3"), flow.first().map { it.id })
    }

    @Test
    fun historyListsLastPlayedFirstAndArtistsByPlays() = runBlocking {
        login("ann")
        ArtistsDbDataSourceImpl(db).saveArtists(listOf(Artist(id = "x", name = "x"), Artist(id = "y", name = "y")))
        for (played in listOf(song("a", artistId = "x"), song("a", artistId = "x"), song("b", artistId = "y"))) {
            songs.addToHistory(played)
            Thread.sleep(5)
        }
        assertEquals(listOf("b", "a"), dao.recentSongsFlow(dao.multiUserId()).first().map { it.mediaId })
        assertEquals(listOf("x", "y"), ArtistsDbDataSourceImpl(db).mostPlayedArtistsFlow.first().map { it.id })
    }

    @Test
    fun albumIsOfflineWhileOneOfItsSongsIsDownloaded() = runBlocking {
        login("ann")
        albums.saveAlbums(listOf(Album(id = "1", name = "a"), Album(id = "2", name = "b")))
        val offlineSongs = SongsOfflineDataSourceImpl(db)
        val offlineAlbums = AlbumsOfflineDataSourceImpl(db)
        offlineSongs.saveDownloadedSong(song("s", albumId = "1"), "file:///s")
        assertEquals(listOf(true, false), listOf("1", "2").map { offlineAlbums.isAlbumOffline(it) })
        assertEquals(listOf("1"), offlineAlbums.getAlbums("", AlbumSortOrder.NAME, SortOrder.ASC).map { it.id })
        assertEquals(null, offlineAlbums.getAlbum("2"))
        offlineSongs.deleteDownloadedSong("s")
        assertEquals(false, offlineAlbums.isAlbumOffline("1"))
    }

    @Test
    fun playlistSongsKeepTheSavedOrder() = runBlocking {
        login("ann")
        val playlists = PlaylistsDbDataSourceImpl(db)
        playlists.savePlaylistSongs("p", listOf(song("c"), song("a"), song("b")))
        assertEquals(listOf("c", "a", "b"), playlists.getPlaylistSongs("p").map { it.mediaId })
        playlists.savePlaylistSongs("p", listOf(song("b"), song("a")))
        assertEquals(listOf("b", "a"), playlists.getPlaylistSongs("p").map { it.mediaId })
    }
}
