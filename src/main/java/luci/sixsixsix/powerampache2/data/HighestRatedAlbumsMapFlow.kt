/*
 * A cold flow that turns each list of album entities from the upstream flow into a list of albums
 * by wrapping the caller's collector in the mapping collector.
 */
package luci.sixsixsix.powerampache2.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import luci.sixsixsix.powerampache2.data.local.entities.AlbumEntity
import luci.sixsixsix.powerampache2.domain.models.Album

class HighestRatedAlbumsMapFlow(
    private val upstream: Flow<List<AlbumEntity>>
) : Flow<List<Album>> {

    override suspend fun collect(collector: FlowCollector<List<Album>>) {
        // Nothing runs until collect is called, and each call collects upstream again.
        upstream.collect(HighestRatedAlbumsMapCollector(collector))
    }
}
