/*
 * Singleton that returns the playlists repository's flow for one playlist id. The flow emits a
 * nullable Playlist, with no Resource status around it.
 */
package luci.sixsixsix.powerampache2.domain.usecase.playlists

import kotlinx.coroutines.flow.Flow
import luci.sixsixsix.powerampache2.domain.PlaylistsRepository
import luci.sixsixsix.powerampache2.domain.models.Playlist
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PlaylistFlow @Inject constructor(private val playlistsRepository: PlaylistsRepository) {
    operator fun invoke(playlistId: String): Flow<Playlist?> = playlistsRepository.getPlaylistFlow(playlistId)
}
