package luci.sixsixsix.powerampache2.domain

import kotlinx.coroutines.flow.Flow
import luci.sixsixsix.powerampache2.domain.common.Constants
import luci.sixsixsix.powerampache2.domain.common.Resource
import luci.sixsixsix.powerampache2.domain.models.Song

interface SongsRepository {
    /** Every downloaded song of the current user. */
    val offlineSongsFlow: Flow<List<Song>>

    /**
     * One page of songs, [limit] from [offset], as the fetch sequence described on Resource. With
     * a blank [query] the page is taken from all songs.
     */
    fun getSongs(
        fetchRemote: Boolean = true,
        query: String = "",
        offset: Int = 0,
        limit: Int = Constants.config.pageSize
    ): Flow<Resource<List<Song>>>

    /** In disk and track order. */
    fun getSongsFromAlbum(albumId: String, fetchRemote: Boolean = true): Flow<Resource<List<Song>>>

    /** From the downloads, the database, else the server; null when not found (already logged). */
    suspend fun getSongFromId(songId: String): Song?

    /** What the player opens: the downloaded file's URI, else the stream URL at the user's streaming quality. */
    suspend fun getSongUri(song: Song): String

    /**
     * True when a downloaded file is recorded for the song; getSongUri then returns that file's
     * URI instead of the stream URL.
     */
    suspend fun isSongAvailableOffline(song: Song): Boolean

    /** Enqueues a download worker per song not downloaded yet. */
    suspend fun scheduleDownloads(songs: List<Song>)

    /** Downloads the song now (the worker's job) and records it as available offline. */
    suspend fun downloadSong(songId: String): Resource<Unit>

    /**
     * Removes the files and download records of these songs only; deleteAllDownloadedSongs clears
     * every download of the user.
     */
    suspend fun deleteDownloadedSongs(songs: List<Song>): Resource<Unit>

    /**
     * Sets or clears the song's flag on the server (`flag`).
     */
    suspend fun likeSong(songId: String, like: Boolean): Resource<Unit>

    /** Adds a play to the local history and, online, tells the server; failures are only logged. */
    suspend fun recordPlay(song: Song)

    /** A public web link to the song made by the server. */
    suspend fun getSongShareLink(song: Song): Resource<String>

    /** Lyrics from the lyrics plugin; null when it is not installed or has none. */
    suspend fun getLyricsFromPlugin(song: Song): String?

    /** Text from the info plugin; null when it is not installed or has nothing. */
    suspend fun getSongInfoFromPlugin(song: Song): String?
}
