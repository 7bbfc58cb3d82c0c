/*
 * Adapts a flow of album entity lists into a flow of album model lists, converting each emitted
 * list as it arrives.
 */
package luci.sixsixsix.powerampache2.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import luci.sixsixsix.powerampache2.data.local.entities.AlbumEntity
import luci.sixsixsix.powerampache2.domain.models.Album

class AlbumsRepositoryImplFlaggedAlbumsMap1(
    private val upstream: Flow<List<AlbumEntity>>
) : Flow<List<Album>> {
    override suspend fun collect(collector: FlowCollector<List<Album>>) {
        // Each collect starts a fresh upstream collection, so every collector gets its own
        // conversion.
        upstream.collect(AlbumsRepositoryImplFlaggedAlbumsMap1Collector(collector))
    }
}
