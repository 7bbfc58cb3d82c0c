/*
 * Drives the home and albums view models against a logged-in test app and polls their state until
 * it settles. The home test seeds plays and album flags through the repositories before it builds
 * the view model, so the first load already sees them. It then checks the section order, the
 * recent items and the playlists, and follows the flagged order as flags change. The albums test
 * walks sort field, direction and paging, then stops the server to show that no further request is
 * made.
 */
package luci.sixsixsix.powerampache2.presentation.screens

import android.os.Looper
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import luci.sixsixsix.powerampache2.TestApp
import luci.sixsixsix.powerampache2.domain.common.Resource
import luci.sixsixsix.powerampache2.domain.models.Album
import luci.sixsixsix.powerampache2.domain.models.AlbumSortOrder
import luci.sixsixsix.powerampache2.domain.models.Artist
import luci.sixsixsix.powerampache2.domain.models.SortOrder
import luci.sixsixsix.powerampache2.domain.usecase.albums.AlbumsUseCase
import luci.sixsixsix.powerampache2.domain.usecase.albums.RecommendedAlbumsFlow
import luci.sixsixsix.powerampache2.domain.usecase.artists.MostPlayedArtistsUseCase
import luci.sixsixsix.powerampache2.domain.usecase.artists.RecommendedArtistsFlow
import luci.sixsixsix.powerampache2.domain.usecase.artists.SongsFromArtistUseCase
import luci.sixsixsix.powerampache2.domain.usecase.playlists.PlaylistsFlow
import luci.sixsixsix.powerampache2.domain.usecase.playlists.PlaylistsUseCase
import luci.sixsixsix.powerampache2.domain.usecase.settings.OfflineModeFlowUseCase
import luci.sixsixsix.powerampache2.presentation.screens.albums.AlbumsEvent
import luci.sixsixsix.powerampache2.presentation.screens.albums.AlbumsViewModel
import luci.sixsixsix.powerampache2.presentation.screens.home.HomeScreenViewModel
import luci.sixsixsix.powerampache2.presentation.screens.home.HomeSection
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home and albums view models over the repositories, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class LibraryViewModelsTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own app, which tearDown
     * closes.
     */
    private val t = TestApp()

    @After
    fun tearDown() = t.close()

    /**
     * Polls the condition every 5 ms for up to 20 s. Each round idles the Robolectric main looper
     * so that work posted to the main thread runs. On timeout the check fails with the current
     * state in its message.
     */
    private fun await(state: () -> Any, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out at ${state()}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun homeShowsItsSectionsInOrderEachItemOnceAndKeepsUnflaggedAlbumsLast() {
        t.login()
        runBlocking {
            t.artists.getArtists().toList() // most played artists show once stored
            // Takes the last Success the song flow emits, which skips any loading states; last
            // throws if the flow emits no Success.
            val songs = (t.songs.getSongs().toList().last { it is Resource.Success } as Resource.Success).data
            // Album 1 is played before album 3, so the recent section is expected to list 3 and
            // then 1, newest first.
            t.songs.recordPlay(songs.first { it.album.id == "1" })
            t.songs.recordPlay(songs.first { it.album.id == "3" })
            // Album 5 is flagged before album 2, and the flagged section is expected to show them
            // in that order.
            t.albums.likeAlbum("5", true)
            t.albums.likeAlbum("2", true)
        }
        val vm = HomeScreenViewModel(
            t.albums, MostPlayedArtistsUseCase(t.artists), PlaylistsUseCase(t.playlists), PlaylistsFlow(t.playlists),
            RecommendedArtistsFlow(t.artists), RecommendedAlbumsFlow(t.albums), OfflineModeFlowUseCase(t.settings),
            SongsFromArtistUseCase(t.artists)
        )
        val shown = listOf(
            HomeSection.RECENT, HomeSection.FLAGGED, HomeSection.PLAYLISTS, HomeSection.FREQUENT, HomeSection.NEWEST,
            HomeSection.MORE_ALBUMS
        )
        fun ids(section: HomeSection) = vm.state.value.sections[section]?.map { it.id }
        // Sections can arrive one at a time. The wait therefore also needs all five playlist
        // entries, not just the section keys.
        await({ vm.state.value }) { vm.state.value.sections.keys.containsAll(shown) && ids(HomeSection.PLAYLISTS)?.size == 5 }
        assertEquals(shown, vm.state.value.shownSections.map { it.first })
        val recent = vm.state.value.sections.getValue(HomeSection.RECENT)
        assertEquals(listOf("3", "1"), recent.filterIsInstance<Album>().map { it.id })
        // Artists share the recent list with albums. The first artist must sit at the view model's
        // offsetRandom position.
        assertEquals(vm.offsetRandom, recent.indexOfFirst { it is Artist })
        // Four smart_ entries come ahead of the server's playlist 1.
        assertEquals(listOf("smart_highest", "smart_recent", "smart_frequent", "smart_flagged", "1"), ids(HomeSection.PLAYLISTS))
        assertEquals(listOf("5", "2"), ids(HomeSection.FLAGGED))

        // Unflagging 5 keeps it in the section but moves it after the still-flagged 2. Flagging 1
        // then puts 1 first, and 5 stays last.
        runBlocking { t.albums.likeAlbum("5", false) }
        await({ vm.state.value }) { ids(HomeSection.FLAGGED) == listOf("2", "5") }
        runBlocking { t.albums.likeAlbum("1", true) }
        await({ vm.state.value }) { ids(HomeSection.FLAGGED) == listOf("1", "2", "5") }
    }

    @Test
    fun albumsFollowTheSortOrderAndStopPagingAtTheServersEmptyPage() {
        t.login()
        val vm = AlbumsViewModel(AlbumsUseCase(t.albums), OfflineModeFlowUseCase(t.settings))
        // True only once loading has ended and the item ids match in this exact order, so a
        // matching list seen mid-load does not count.
        fun shows(vararg ids: String) = vm.state.value.let { !it.isLoading && it.items.map { a -> a.id } == ids.toList() }
        await({ vm.state.value }) { shows("3", "6", "5", "1", "2", "4") } // by name
        vm.onEvent(AlbumsEvent.OnSortOrder(AlbumSortOrder.YEAR))
        await({ vm.state.value }) { shows("5", "3", "1", "2", "6", "4") }
        vm.onEvent(AlbumsEvent.OnSortDirection(SortOrder.DESC))
        // DESC gives exactly the reverse of the ascending year order above.
        await({ vm.state.value }) { shows("4", "6", "2", "1", "3", "5") }

        vm.onEvent(AlbumsEvent.FetchMore) // offset 6: the server's page is empty
        // All six albums were already loaded, so the empty page must leave the list unchanged and
        // not clear it.
        await({ vm.state.value }) { shows("4", "6", "2", "1", "3", "5") }
        t.server.stop()
        vm.onEvent(AlbumsEvent.FetchMore) // asks the stopped server nothing: no error
        await({ vm.state.value }) { !vm.state.value.isLoading }
        assertEquals(listOf<Any>(), t.errorHandler.errorLogs.value)
    }
}
