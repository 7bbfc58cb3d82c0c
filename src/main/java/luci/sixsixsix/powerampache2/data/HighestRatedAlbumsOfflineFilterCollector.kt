/*
 * Sits between an album-list flow and its collector and, when offline mode is on, drops albums the
 * repository doesn't report as offline.
 */
package luci.sixsixsix.powerampache2.data

import kotlinx.coroutines.flow.FlowCollector
import luci.sixsixsix.powerampache2.domain.models.Album

class HighestRatedAlbumsOfflineFilterCollector(
    private val downstream: FlowCollector<List<Album>>,
    private val isOfflineModeEnabled: Boolean,
    private val repository: AlbumsRepositoryImpl
) : FlowCollector<List<Album>> {

    override suspend fun emit(value: List<Album>) {
        // in offline mode only albums available offline are kept
        return downstream.emit(if (!isOfflineModeEnabled) {
            value
        } else {
            // The mode flag is fixed at construction, so it can't change during a collection;
            // filter keeps the original order and may emit an empty list.
            value.filter {
                repository.isAlbumOffline(it)
            }
        })
    }
}
