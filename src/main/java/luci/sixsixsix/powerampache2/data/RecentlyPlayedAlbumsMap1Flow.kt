/*
 * Presents a flow of song-entity lists as an album flow: collecting it wraps the downstream
 * collector, together with the repository, in RecentlyPlayedAlbumsMap1Collector.
 */
package luci.sixsixsix.powerampache2.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import luci.sixsixsix.powerampache2.data.local.entities.SongEntity
import luci.sixsixsix.powerampache2.domain.models.Album

class RecentlyPlayedAlbumsMap1Flow(
    private val source: Flow<List<SongEntity>>,
    private val repository: AlbumsRepositoryImpl
) : Flow<List<Album>> {
    /**
     * A new wrapping collector is built on each collect call, so separate collectors never share
     * one.
     */
    override suspend fun collect(collector: FlowCollector<List<Album>>) =
        source.collect(RecentlyPlayedAlbumsMap1Collector(collector, repository))
}
