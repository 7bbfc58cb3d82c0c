/*
 * Singleton that calls the albums repository's getRecommendedAlbums on each invocation and returns
 * its flow of plain album lists, which carry no Resource status.
 */
package luci.sixsixsix.powerampache2.domain.usecase.albums

import kotlinx.coroutines.flow.Flow
import luci.sixsixsix.powerampache2.domain.AlbumsRepository
import luci.sixsixsix.powerampache2.domain.models.Album
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RecommendedAlbumsFlow @Inject constructor(private val albumsRepository: AlbumsRepository) {
    operator fun invoke(): Flow<List<Album>> = albumsRepository.getRecommendedAlbums()
}
