/*
 * Adapts a collector of domain albums so it can receive lists of album entities, converting each
 * list before passing it on.
 */
package luci.sixsixsix.powerampache2.data

import kotlinx.coroutines.flow.FlowCollector
import luci.sixsixsix.powerampache2.data.local.entities.AlbumEntity
import luci.sixsixsix.powerampache2.data.local.entities.toAlbum
import luci.sixsixsix.powerampache2.domain.models.Album

class HighestRatedAlbumsMapCollector(
    private val downstream: FlowCollector<List<Album>>
) : FlowCollector<List<AlbumEntity>> {

    override suspend fun emit(value: List<AlbumEntity>) {
        // Each emitted list becomes a new list of the same size and order, and an empty list is
        // forwarded as empty.
        return downstream.emit(value.map { it.toAlbum() })
    }
}
