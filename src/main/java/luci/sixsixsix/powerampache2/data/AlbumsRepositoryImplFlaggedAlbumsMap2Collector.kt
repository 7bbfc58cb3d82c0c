package luci.sixsixsix.powerampache2.data

import kotlinx.coroutines.flow.FlowCollector

import luci.sixsixsix.powerampache2.domain.models.Album

/**
 * Filters the list of albums based on offline availability IF offline mode is enabled.
 */
class AlbumsRepositoryImplFlaggedAlbumsMap2Collector(
    private val collector: FlowCollector<List<Album>>,
    private val isOfflineModeEnabled: Boolean,
    private val repository: AlbumsRepositoryImpl
) : FlowCollector<List<Album>> {
    /**
     * The flag is fixed at construction, so toggling offline mode needs a new flow rather than
     * affecting this one.
     */
    override suspend fun emit(value: List<Album>) {
        collector.emit(if (isOfflineModeEnabled) {
            // Keeps order; if no album is offline, an empty list is still emitted downstream.
            value.filter { repository.isAlbumOffline(it) }
        } else {
            value
        })
    }
}
