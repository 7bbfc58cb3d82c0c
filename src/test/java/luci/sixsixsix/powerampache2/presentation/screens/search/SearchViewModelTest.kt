/*
 * Runs searches through the view model against the logged-in test app. A query matching one song
 * title returns that song and no genres. Clearing the query returns the five genres and empties
 * the song, album, artist and playlist results.
 */
package luci.sixsixsix.powerampache2.presentation.screens.search

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import luci.sixsixsix.powerampache2.TestApp
import luci.sixsixsix.powerampache2.domain.usecase.albums.AlbumsUseCase
import luci.sixsixsix.powerampache2.domain.usecase.artists.ArtistsByGenreUseCase
import luci.sixsixsix.powerampache2.domain.usecase.artists.ArtistsUseCase
import luci.sixsixsix.powerampache2.domain.usecase.playlists.PlaylistsUseCase
import luci.sixsixsix.powerampache2.domain.usecase.settings.LocalSettingsFlowUseCase
import luci.sixsixsix.powerampache2.player.MusicPlaylistManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {
    // Unconfined: the search debounce waits in real time
    private val t = TestApp().also { Dispatchers.setMain(Dispatchers.Unconfined) }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        t.close()
    }

    @Test
    fun aBlankQueryShowsTheGenresInsteadOfEverything() = runBlocking {
        t.login()
        val vm = SearchViewModel(
            t.music, ArtistsByGenreUseCase(t.artists), ArtistsUseCase(t.artists), AlbumsUseCase(t.albums), PlaylistsUseCase(t.playlists),
            t.songs, LocalSettingsFlowUseCase(t.settings), MusicPlaylistManager()
        )
        vm.onEvent(SearchEvent.OnSearchQueryChange("harbour"))
        // Matches on the query as well as on loading, so a finished state for another query cannot
        // satisfy the wait.
        val found = withTimeout(5000) { vm.state.first { it.query == "harbour" && !it.isLoading } }
        assertEquals(listOf("Harbour Lights"), found.songs.map { it.title })
        assertTrue(found.genres.isEmpty())

        vm.onEvent(SearchEvent.OnSearchQueryChange(""))
        val blank = withTimeout(5000) { vm.state.first { it.query == "" && !it.isLoading } }
        // Compared as sets, because the order of the genres is not part of the check.
        assertEquals(setOf("Rock", "Folk", "Electronic", "Jazz", "Ambient"), blank.genres.map { it.name }.toSet())
        assertTrue(blank.songs.isEmpty() && blank.albums.isEmpty() && blank.artists.isEmpty() && blank.playlists.isEmpty())
    }
}
