package luci.sixsixsix.powerampache2.data.local

import android.content.Context
import android.net.Uri
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.InputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import luci.sixsixsix.powerampache2.domain.MusicRepository
import luci.sixsixsix.powerampache2.domain.models.Song
import luci.sixsixsix.powerampache2.domain.utils.SharedPreferencesManager
import luci.sixsixsix.powerampache2.domain.utils.StorageManager

/**
 * Files go to `<root>/offline_music/<user key>/<song id>[.format]`, where root is the custom
 * download folder when it is a `file:` URI or a path, else the app's files dir (a `content:`
 * tree URI needs DocumentFile, which the app does not ship: those fall back to the files dir).
 */
class StorageManagerImpl @Inject constructor(
    private val musicRepository: MusicRepository,
    @ApplicationContext private val context: Context,
    private val sharedPreferencesManager: SharedPreferencesManager
) : StorageManager {
    override suspend fun saveSong(song: Song, inputStream: InputStream): String {
        val dir = userDir(customRoot() ?: context.filesDir)
        return withContext(Dispatchers.IO) {
            val file = File(dir.apply { mkdirs() }, song.mediaId + (song.format?.let { ".$it" } ?: ""))
            inputStream.use { input -> file.outputStream().use { input.copyTo(it, BUFFER_SIZE) } }
            Uri.fromFile(file).toString()
        }
    }

    override suspend fun deleteSong(songUri: String) {
        withContext(Dispatchers.IO) { Uri.parse(songUri).path?.let { File(it).delete() } }
    }

    override suspend fun deleteAllDownloads() {
        val roots = listOfNotNull(context.filesDir, customRoot())
        val dirs = roots.map { userDir(it) }
        withContext(Dispatchers.IO) { dirs.forEach { it.deleteRecursively() } }
    }

    private fun customRoot() = sharedPreferencesManager.customDownloadFolderUri.value
        ?.let { if (it.startsWith("/")) it else Uri.parse(it).takeIf { uri -> uri.scheme == "file" }?.path }
        ?.let(::File)

    private suspend fun userDir(root: File): File {
        val user = checkNotNull(musicRepository.userFlow.first()) { "No user logged in" }
        val key = multiuserDbKey(user.username, user.serverUrl).replace(Regex("[^A-Za-z0-9._@-]"), "_")
        return File(root, "$SUB_DIR/$key")
    }

    private companion object {
        const val BUFFER_SIZE = 4096
        const val SUB_DIR = "offline_music"
    }
}
