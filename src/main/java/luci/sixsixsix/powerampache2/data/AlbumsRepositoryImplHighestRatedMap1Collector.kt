package luci.sixsixsix.powerampache2.data

import kotlinx.coroutines.flow.FlowCollector

import luci.sixsixsix.powerampache2.data.local.entities.AlbumEntity
import luci.sixsixsix.powerampache2.domain.common.Constants

/**
 * Keeps only the albums rated at or above the configured threshold.
 */
class AlbumsRepositoryImplHighestRatedMap1Collector(
    private val collector: FlowCollector<List<AlbumEntity>>
) : FlowCollector<List<AlbumEntity>> {
    /**
     * Threshold is read on every emission, so a config change applies to the next list; equal
     * ratings are kept.
     */
    override suspend fun emit(value: List<AlbumEntity>) {
        collector.emit(value.filter { it.rating >= Constants.config.hideAlbumsRatedBelow })
    }
}
