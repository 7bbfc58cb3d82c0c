package luci.sixsixsix.powerampache2.domain.datasource

import kotlinx.coroutines.flow.Flow
import luci.sixsixsix.powerampache2.domain.models.Song

/**
 * Downloaded songs (`DownloadedSongEntity`).
 */
interface SongsOfflineDataSource {
    /** All downloaded songs, by title. */
    val offlineSongsFlow: Flow<List<Song>>

    /** Downloaded songs whose title, album or artist contains [query] (all when blank). */
    suspend fun getSongs(query: String): List<Song>

    /**
     * Only the album's downloaded songs, so the result may be fewer than the album holds.
     */
    suspend fun getSongsFromAlbum(albumId: String): List<Song>

    suspend fun getSongsFromArtist(artistId: String): List<Song>

    /**
     * Null when the song is not downloaded.
     */
    suspend fun getSong(songId: String): Song?

    /** The downloaded file's URI; null when the song is not downloaded. */
    suspend fun getDownloadedSongUri(songId: String): String?

    suspend fun saveDownloadedSong(song: Song, songUri: String)

    /**
     * Drops the download record, so getDownloadedSongUri returns null for the song afterwards.
     */
    suspend fun deleteDownloadedSong(songId: String)
}
