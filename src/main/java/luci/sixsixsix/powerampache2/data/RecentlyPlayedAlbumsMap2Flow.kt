/*
 * Turns a flow of downloaded-song lists into an album flow by collecting the source through
 * RecentlyPlayedAlbumsMap2Collector, which holds the repository used for the conversion.
 */
package luci.sixsixsix.powerampache2.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import luci.sixsixsix.powerampache2.data.local.entities.DownloadedSongEntity
import luci.sixsixsix.powerampache2.domain.models.Album

class RecentlyPlayedAlbumsMap2Flow(
    private val source: Flow<List<DownloadedSongEntity>>,
    private val repository: AlbumsRepositoryImpl
) : Flow<List<Album>> {
    /**
     * Nothing is read from the source until a consumer calls collect.
     */
    override suspend fun collect(collector: FlowCollector<List<Album>>) =
        source.collect(RecentlyPlayedAlbumsMap2Collector(collector, repository))
}
