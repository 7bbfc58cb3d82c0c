/*
 * Checks the add-to-playlist dialog's view model against TestApp's server: a song not yet in the
 * admin's playlist is added at once, while a batch with a duplicate stops at a warning and leaves
 * the playlist as it was until AddOthers adds only the new song. The playlist is read back through
 * a separate PlaylistsRemoteDataSourceImpl on the same API, so each assertion sees the server's
 * contents rather than the view model's state.
 */
package luci.sixsixsix.powerampache2.presentation.dialogs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import luci.sixsixsix.powerampache2.TestApp
import luci.sixsixsix.powerampache2.data.remote.datasource.PlaylistsRemoteDataSourceImpl
import luci.sixsixsix.powerampache2.domain.usecase.UserFlowUseCase
import luci.sixsixsix.powerampache2.domain.usecase.playlists.PlaylistsFlow
import luci.sixsixsix.powerampache2.domain.usecase.playlists.PlaylistsUseCase
import luci.sixsixsix.powerampache2.player.MusicPlaylistManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AddToPlaylistOrQueueDialogViewModelTest {
    /**
     * Main is swapped for an unconfined test dispatcher while the fixture is built, so view model
     * coroutines run eagerly; tearDown restores it and closes TestApp.
     */
    private val t = TestApp().also { Dispatchers.setMain(UnconfinedTestDispatcher()) }
    private val remote = PlaylistsRemoteDataSourceImpl(t.api)

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        t.close()
    }

    @Test
    fun songsAlreadyInThePlaylistWaitForTheWarningThenOnlyTheOthersAreAdded() = runBlocking {
        t.login()
        val vm = AddToPlaylistOrQueueDialogViewModel(
            t.playlists, UserFlowUseCase(t.music), PlaylistsFlow(t.playlists), PlaylistsUseCase(t.playlists), MusicPlaylistManager(), t.errorHandler
        )
        // the admin's own playlist only: songs 1, 6, 11, 14
        val mix = withTimeout(5000) { vm.state.first { it.playlists.isNotEmpty() } }.playlists.single()
        val (one, two, three) = listOf("1", "2", "3").map { t.songs.getSongFromId(it)!! }

        vm.onEvent(AddToPlaylistOrQueueDialogEvent.AddToPlaylist(mix, listOf(three)))
        // A successful add emits null on done; withTimeout turns a hang into a failure after 5 s.
        assertNull(withTimeout(5000) { vm.done.first() })
        vm.onEvent(AddToPlaylistOrQueueDialogEvent.AddToPlaylist(mix, listOf(one, two)))
        // Song 1 is already in the playlist, so the warning counts one duplicate and the server's
        // list is still unchanged apart from song 3.
        assertEquals(1, withTimeout(5000) { vm.state.first { it.duplicateWarning != null } }.duplicateWarning!!.duplicates)
        assertEquals(listOf("1", "6", "11", "14", "3"), remote.getPlaylistSongs(mix.id).map { it.mediaId })

        vm.onEvent(AddToPlaylistOrQueueDialogEvent.AddOthers)
        assertNull(withTimeout(5000) { vm.done.first() })
        // Only song 2 is appended, after song 3.
        assertEquals(listOf("1", "6", "11", "14", "3", "2"), remote.getPlaylistSongs(mix.id).map { it.mediaId })
    }
}
