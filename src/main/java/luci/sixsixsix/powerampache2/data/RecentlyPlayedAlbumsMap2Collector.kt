/*
 * Does the same song-history-to-album conversion, but for downloaded-song entities. Each list is
 * mapped with toSong and passed through songHistoryToAlbumHistory before it is emitted.
 */
package luci.sixsixsix.powerampache2.data

import kotlinx.coroutines.flow.FlowCollector
import luci.sixsixsix.powerampache2.data.local.entities.DownloadedSongEntity
import luci.sixsixsix.powerampache2.data.local.entities.toSong
import luci.sixsixsix.powerampache2.domain.models.Album

class RecentlyPlayedAlbumsMap2Collector(
    private val collector: FlowCollector<List<Album>>,
    private val repository: AlbumsRepositoryImpl
) : FlowCollector<List<DownloadedSongEntity>> {
    /**
     * Exactly one album list is emitted per source list, and an empty source list reaches the
     * repository as an empty song list.
     */
    override suspend fun emit(value: List<DownloadedSongEntity>) = collector.emit(
        repository.songHistoryToAlbumHistory(
            value.map { it.toSong() }
        )
    )
}
