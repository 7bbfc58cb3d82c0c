/*
 * Forwards an album id and the fetchRemote flag to the albums repository's getAlbum and returns
 * its Flow of Resource<Album> unchanged. When fetchRemote is omitted, it is true.
 */
package luci.sixsixsix.powerampache2.domain.usecase.albums

import kotlinx.coroutines.flow.Flow
import luci.sixsixsix.powerampache2.domain.AlbumsRepository
import luci.sixsixsix.powerampache2.domain.common.Resource
import luci.sixsixsix.powerampache2.domain.models.Album
import javax.inject.Inject

class AlbumFromIdUseCase @Inject constructor(private val albumsRepository: AlbumsRepository) {
    operator fun invoke(albumId: String, fetchRemote: Boolean = true): Flow<Resource<Album>> =
        albumsRepository.getAlbum(albumId, fetchRemote)
}
