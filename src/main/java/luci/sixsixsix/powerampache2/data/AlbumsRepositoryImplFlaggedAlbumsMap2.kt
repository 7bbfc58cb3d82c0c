/*
 * Forwards each upstream album list, keeping only albums the repository reports as offline when
 * the offline flag given at construction is true.
 */
package luci.sixsixsix.powerampache2.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import luci.sixsixsix.powerampache2.domain.models.Album

class AlbumsRepositoryImplFlaggedAlbumsMap2(
    private val upstream: Flow<List<Album>>,
    private val isOfflineModeEnabled: Boolean,
    private val repository: AlbumsRepositoryImpl
) : Flow<List<Album>> {
    override suspend fun collect(collector: FlowCollector<List<Album>>) {
        upstream.collect(AlbumsRepositoryImplFlaggedAlbumsMap2Collector(collector, isOfflineModeEnabled, repository))
    }
}
