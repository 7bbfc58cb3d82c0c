/*
 * Suspends on the albums repository's getAlbumInfoFromPlugin and returns its nullable String
 * result for the given album unchanged.
 */
package luci.sixsixsix.powerampache2.domain.usecase.plugin

import luci.sixsixsix.powerampache2.domain.AlbumsRepository
import luci.sixsixsix.powerampache2.domain.models.Album
import javax.inject.Inject

class AlbumDataFromPluginUseCase @Inject constructor(
    private val albumsRepository: AlbumsRepository
) {
    suspend operator fun invoke(album: Album): String? = albumsRepository.getAlbumInfoFromPlugin(album)
}
