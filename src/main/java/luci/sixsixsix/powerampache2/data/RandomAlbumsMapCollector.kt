/*
 * Receives lists of downloaded-song entities, turns them into songs and forwards the albums that
 * the repository derives from those songs.
 */
package luci.sixsixsix.powerampache2.data

import kotlinx.coroutines.flow.FlowCollector
import luci.sixsixsix.powerampache2.data.local.entities.DownloadedSongEntity
import luci.sixsixsix.powerampache2.data.local.entities.toSong
import luci.sixsixsix.powerampache2.domain.models.Album

class RandomAlbumsMapCollector(
    private val downstream: FlowCollector<List<Album>>,
    private val repository: AlbumsRepositoryImpl
) : FlowCollector<List<DownloadedSongEntity>> {

    override suspend fun emit(value: List<DownloadedSongEntity>) {
        // The album list comes from songHistoryToAlbumHistory, so its size and order depend on
        // that method rather than on the number of songs received.
        return downstream.emit(repository.songHistoryToAlbumHistory(value.map { it.toSong() }))
    }
}
