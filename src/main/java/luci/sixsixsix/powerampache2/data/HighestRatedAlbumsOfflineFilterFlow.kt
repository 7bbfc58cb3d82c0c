/*
 * Wraps an upstream album-list flow so every list passes through the offline filter collector
 * before reaching the caller's collector.
 */
package luci.sixsixsix.powerampache2.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import luci.sixsixsix.powerampache2.domain.models.Album

class HighestRatedAlbumsOfflineFilterFlow(
    private val upstream: Flow<List<Album>>,
    private val isOfflineModeEnabled: Boolean,
    private val repository: AlbumsRepositoryImpl
) : Flow<List<Album>> {

    override suspend fun collect(collector: FlowCollector<List<Album>>) {
        // The flag and repository go into a new filter collector on each collect call, so one flow
        // instance always applies the same mode.
        upstream.collect(HighestRatedAlbumsOfflineFilterCollector(
            collector,
            isOfflineModeEnabled,
            repository))
    }
}
