/*
 * Takes a whole Playlist object, not just its id, and passes it with the fetchRemote flag, true
 * unless given, to getPlaylistSongs. It returns that Flow of song-list resources unchanged.
 */
package luci.sixsixsix.powerampache2.domain.usecase.playlists

import kotlinx.coroutines.flow.Flow
import luci.sixsixsix.powerampache2.domain.PlaylistsRepository
import luci.sixsixsix.powerampache2.domain.common.Resource
import luci.sixsixsix.powerampache2.domain.models.Playlist
import luci.sixsixsix.powerampache2.domain.models.Song
import javax.inject.Inject

class SongsFromPlaylistUseCase @Inject constructor(
    private val playlistsRepository: PlaylistsRepository
) {
    operator fun invoke(playlist: Playlist, fetchRemote: Boolean = true): Flow<Resource<List<Song>>> =
        playlistsRepository.getPlaylistSongs(playlist, fetchRemote)
}
