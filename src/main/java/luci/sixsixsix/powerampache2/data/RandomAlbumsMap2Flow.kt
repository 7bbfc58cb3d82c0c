/*
 * Exposes a flow of album-entity lists as a flow of album lists by collecting the source through a
 * converting collector, so conversion runs once per emission.
 */
package luci.sixsixsix.powerampache2.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import luci.sixsixsix.powerampache2.data.local.entities.AlbumEntity
import luci.sixsixsix.powerampache2.domain.models.Album

class RandomAlbumsMap2Flow(
    private val source: Flow<List<AlbumEntity>>
) : Flow<List<Album>> {
    /**
     * The source is not collected until this is called, and each call wraps the given collector
     * anew.
     */
    override suspend fun collect(collector: FlowCollector<List<Album>>) = source.collect(RandomAlbumsMap2Collector(collector))
}
