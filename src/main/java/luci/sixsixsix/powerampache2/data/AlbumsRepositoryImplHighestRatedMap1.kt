/*
 * Filters each emitted album entity list by the configured rating threshold: with threshold 3,
 * ratings 3 and 5 pass while 2 is dropped.
 */
package luci.sixsixsix.powerampache2.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import luci.sixsixsix.powerampache2.data.local.entities.AlbumEntity

class AlbumsRepositoryImplHighestRatedMap1(
    private val upstream: Flow<List<AlbumEntity>>
) : Flow<List<AlbumEntity>> {
    override suspend fun collect(collector: FlowCollector<List<AlbumEntity>>) {
        // The threshold is reread for each element, so config changes apply to later emissions.
        upstream.collect(AlbumsRepositoryImplHighestRatedMap1Collector(collector))
    }
}
