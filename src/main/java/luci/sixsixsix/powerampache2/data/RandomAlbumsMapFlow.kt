/*
 * Builds an album-list flow out of a flow of downloaded-song entities by collecting upstream
 * through the mapping collector, which needs the repository to derive albums.
 */
package luci.sixsixsix.powerampache2.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import luci.sixsixsix.powerampache2.data.local.entities.DownloadedSongEntity
import luci.sixsixsix.powerampache2.domain.models.Album

class RandomAlbumsMapFlow(
    private val upstream: Flow<List<DownloadedSongEntity>>,
    private val repository: AlbumsRepositoryImpl
) : Flow<List<Album>> {

    override suspend fun collect(collector: FlowCollector<List<Album>>) {
        // A new collector is created on each collect call, so separate collections share only the
        // repository.
        upstream.collect(RandomAlbumsMapCollector(
            collector,
            repository))
    }
}
