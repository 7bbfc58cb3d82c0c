package luci.sixsixsix.powerampache2.data

import kotlinx.coroutines.flow.FlowCollector

import luci.sixsixsix.powerampache2.data.local.entities.AlbumEntity
import luci.sixsixsix.powerampache2.data.local.entities.toAlbum
import luci.sixsixsix.powerampache2.domain.models.Album

/**
 * Transforms a list of [AlbumEntity] from the database into a list of [Album] models.
 */
class AlbumsRepositoryImplFlaggedAlbumsMap1Collector(
    private val collector: FlowCollector<List<Album>>
) : FlowCollector<List<AlbumEntity>> {
    /**
     * Each upstream list becomes exactly one downstream list of the same size and order; an empty
     * list is still emitted as an empty list.
     */
    override suspend fun emit(value: List<AlbumEntity>) {
        collector.emit(value.map { it.toAlbum() })
    }
}
