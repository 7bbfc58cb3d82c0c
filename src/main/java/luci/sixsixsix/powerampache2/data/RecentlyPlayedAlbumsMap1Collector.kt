/*
 * Turns each emitted list of song entities into songs, then has the repository's
 * songHistoryToAlbumHistory derive the album list that is sent downstream.
 */
package luci.sixsixsix.powerampache2.data

import kotlinx.coroutines.flow.FlowCollector
import luci.sixsixsix.powerampache2.data.local.entities.SongEntity
import luci.sixsixsix.powerampache2.data.local.entities.toSong
import luci.sixsixsix.powerampache2.domain.models.Album

class RecentlyPlayedAlbumsMap1Collector(
    private val collector: FlowCollector<List<Album>>,
    private val repository: AlbumsRepositoryImpl
) : FlowCollector<List<SongEntity>> {
    /**
     * Song order from the source is kept when passed to the repository, and how albums are grouped
     * is left to songHistoryToAlbumHistory.
     */
    override suspend fun emit(value: List<SongEntity>) = collector.emit(
        repository.songHistoryToAlbumHistory(
            value.map { it.toSong() }
        )
    )
}
