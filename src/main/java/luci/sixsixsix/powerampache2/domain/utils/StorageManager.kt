package luci.sixsixsix.powerampache2.domain.utils

import java.io.InputStream
import luci.sixsixsix.powerampache2.domain.models.Song

/**
 * Downloaded audio files, under the custom download folder when one is set, else the app's storage,
 * in a folder per user.
 */
interface StorageManager {
    /** Writes [inputStream] (and closes it) as the song's file and returns the file's URI. */
    suspend fun saveSong(song: Song, inputStream: InputStream): String

    /**
     * Pass the URI saveSong returned; it may point into the custom folder or into app storage.
     */
    suspend fun deleteSong(songUri: String)

    /** Deletes every downloaded file of the current user. */
    suspend fun deleteAllDownloads()
}
