/*
 * Drives the playlists screen. A paged loader fetches server pages through the playlists use case,
 * offset by offset. The state the screen sees is combined from three flows: the stored playlist
 * list, the loader's loading flags and the current user. Screen events can refresh the paging or
 * extend it. They can also create or delete a playlist through the repository.
 */
package luci.sixsixsix.powerampache2.presentation.screens.playlists

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import luci.sixsixsix.powerampache2.domain.PlaylistsRepository
import luci.sixsixsix.powerampache2.domain.common.Resource
import luci.sixsixsix.powerampache2.domain.models.Playlist
import luci.sixsixsix.powerampache2.domain.usecase.UserFlowUseCase
import luci.sixsixsix.powerampache2.domain.usecase.playlists.PlaylistsFlow
import luci.sixsixsix.powerampache2.domain.usecase.playlists.PlaylistsUseCase
import luci.sixsixsix.powerampache2.domain.usecase.settings.OfflineModeFlowUseCase
import luci.sixsixsix.powerampache2.presentation.common.PagedLoader
import javax.inject.Inject

/**
 * Screen-to-view-model events, all handled in onEvent. Create carries the new playlist's name, and
 * Delete carries the playlist whose id is sent to the repository.
 */
sealed interface PlaylistEvent {
    data object Refresh : PlaylistEvent
    data object FetchMore : PlaylistEvent
    data class Create(val name: String) : PlaylistEvent
    data class Delete(val playlist: Playlist) : PlaylistEvent
}

/** [username] is the current user's: only their own playlists can be deleted. */
data class PlaylistsState(
    val playlists: List<Playlist> = listOf(),
    val username: String? = null,
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false
)

/**
 * Shows the stored playlists; the paged fetch from the server stores its pages, which the stored
 * list then holds. A created playlist comes with a fetch of the first page.
 */
@HiltViewModel
class PlaylistsViewModel @Inject constructor(
    private val repository: PlaylistsRepository,
    private val playlistsUseCase: PlaylistsUseCase,
    offlineModeFlowUseCase: OfflineModeFlowUseCase,
    userFlowUseCase: UserFlowUseCase,
    playlistsFlow: PlaylistsFlow
) : ViewModel() {
    /**
     * Each page request calls the playlists use case with the offset the loader asks for. The
     * loader is also given the offline-mode flow.
     */
    private val pages = PagedLoader(viewModelScope, offlineModeFlowUseCase()) { offset ->
        playlistsUseCase(offset = offset)
    }

    /**
     * The playlists come from playlistsFlow, not from the loader's pages, which supply only
     * isLoading and isRefreshing. combine emits only after all three flows have emitted, so until
     * then state holds the empty default. Eagerly starts collecting when the view model is
     * created.
     */
    val state: StateFlow<PlaylistsState> =
        combine(pages.state, playlistsFlow(), userFlowUseCase()) { paged, playlists, user ->
            PlaylistsState(playlists, user?.username, paged.isLoading, paged.isRefreshing)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, PlaylistsState())

    fun onEvent(event: PlaylistEvent) {
        when (event) {
            // Passes isRefreshing = true. The refresh after Create below uses the loader's default
            // for that flag instead.
            PlaylistEvent.Refresh -> pages.refresh(isRefreshing = true)
            // Asks the loader for the next page after those it already has.
            PlaylistEvent.FetchMore -> pages.fetchMore()
            is PlaylistEvent.Create -> viewModelScope.launch {
                // Only a Success result triggers a refresh of the first page. Any other result
                // leaves the pages as they are and is not reported here.
                if (repository.createPlaylist(event.name) is Resource.Success) pages.refresh()
            }
            is PlaylistEvent.Delete -> viewModelScope.launch {
                // The delete's result is ignored and no refresh follows, so the list changes only
                // if playlistsFlow emits afterwards.
                repository.deletePlaylist(event.playlist.id)
            }
        }
    }
}
