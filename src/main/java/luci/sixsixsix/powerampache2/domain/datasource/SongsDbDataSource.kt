package luci.sixsixsix.powerampache2.domain.datasource

import luci.sixsixsix.powerampache2.domain.models.Song

/**
 * Database songs of the current user, see DbDataSource.
 */
interface SongsDbDataSource {
    /** Songs whose `searchTitle` contains [query] (all when blank), by title, one page. */
    suspend fun getSongs(query: String, offset: Int, limit: Int): List<Song>

    /** In disk and track order. */
    suspend fun getSongsFromAlbum(albumId: String): List<Song>

    /**
     * No fixed order is documented here, unlike getSongsFromAlbum.
     */
    suspend fun getSongsFromArtist(artistId: String): List<Song>

    /**
     * Null when the song is not stored.
     */
    suspend fun getSong(songId: String): Song?

    suspend fun saveSongs(songs: List<Song>)

    /** Stores the song and adds a play to its history row (`playCount` + 1, `lastPlayed` now). */
    suspend fun addToHistory(song: Song)
}
