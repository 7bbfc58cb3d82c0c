/*
 * Forwards an artist id and the fetchRemote flag to the albums repository's getAlbumsFromArtist
 * and returns its Flow of album-list resources unchanged. When fetchRemote is omitted, it is true.
 */
package luci.sixsixsix.powerampache2.domain.usecase.albums

import kotlinx.coroutines.flow.Flow
import luci.sixsixsix.powerampache2.domain.AlbumsRepository
import luci.sixsixsix.powerampache2.domain.common.Resource
import luci.sixsixsix.powerampache2.domain.models.Album
import javax.inject.Inject

class AlbumsFromArtistUseCase @Inject constructor(private val albumsRepository: AlbumsRepository) {
    operator fun invoke(artistId: String, fetchRemote: Boolean = true): Flow<Resource<List<Album>>> =
        albumsRepository.getAlbumsFromArtist(artistId, fetchRemote)
}
