/*
 * Wraps a collector of albums so it accepts lists of album entities, converting each list before
 * forwarding it.
 */
package luci.sixsixsix.powerampache2.data

import kotlinx.coroutines.flow.FlowCollector
import luci.sixsixsix.powerampache2.data.local.entities.AlbumEntity
import luci.sixsixsix.powerampache2.data.local.entities.toAlbum
import luci.sixsixsix.powerampache2.domain.models.Album

class RandomAlbumsMap2Collector(
    private val collector: FlowCollector<List<Album>>
) : FlowCollector<List<AlbumEntity>> {
    /**
     * Mapping keeps the order and size of the list, so an empty list is forwarded as an empty
     * list.
     */
    override suspend fun emit(value: List<AlbumEntity>) = collector.emit(
        value.map { it.toAlbum() }
    )
}
