/*
 * Writes downloaded song streams to storage and deletes them again. Each call reads the
 * download-folder setting fresh: a content tree URI is handled through DocumentFile, a file URI or
 * an absolute path becomes a File root, and with no setting the app's files directory is used.
 * saveSong and deleteAllDownloads derive a per-user folder from the logged-in user, so they throw
 * when nobody is logged in; deleteSong works from the stored URI alone.
 */
package luci.sixsixsix.powerampache2.data.local

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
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
 * download folder (a `content:` tree URI, a `file:` URI or a path), else the app's files dir.
 */
class StorageManagerImpl @Inject constructor(
    private val musicRepository: MusicRepository,
    @ApplicationContext private val context: Context,
    private val sharedPreferencesManager: SharedPreferencesManager
) : StorageManager {
    /**
     * The name is the media id plus the format as an extension, for example id 42 with format mp3
     * gives 42.mp3; with a null format there is no extension.
     */
    override suspend fun saveSong(song: Song, inputStream: InputStream): String {
        val key = userKey()
        val name = song.mediaId + (song.format?.let { ".$it" } ?: "")
        return withContext(Dispatchers.IO) {
            customTree()?.let { tree ->
                val dir = tree.directory(SUB_DIR).directory(key)
                // Any existing document with the same name is removed first, so the new document
                // can take that name.
                dir.findFile(name)?.delete()
                val document = checkNotNull(dir.createFile(song.mime ?: "application/octet-stream", name)) { "Cannot create $name" }
                inputStream.use { input ->
                    checkNotNull(context.contentResolver.openOutputStream(document.uri)).use { input.copyTo(it, BUFFER_SIZE) }
                }
                // Returns the content URI, which deleteSong later recognises by its content
                // scheme.
                return@withContext document.uri.toString()
            }
            // Without a tree, the folder is created under the custom root or the files directory,
            // and outputStream overwrites any earlier file of that name.
            val file = File(File(customRoot() ?: context.filesDir, "$SUB_DIR/$key").apply { mkdirs() }, name)
            inputStream.use { input -> file.outputStream().use { input.copyTo(it, BUFFER_SIZE) } }
            Uri.fromFile(file).toString()
        }
    }

    override suspend fun deleteSong(songUri: String) {
        val uri = Uri.parse(songUri)
        withContext(Dispatchers.IO) {
            // A content URI is deleted as a document. Anything else is treated as a file path, so
            // a bare path such as /data/x.mp3, which parses with no scheme, still resolves through
            // uri.path.
            if (uri.scheme == ContentResolver.SCHEME_CONTENT) DocumentFile.fromSingleUri(context, uri)?.delete()
            else uri.path?.let { File(it).delete() }
        }
    }

    override suspend fun deleteAllDownloads() {
        val key = userKey()
        withContext(Dispatchers.IO) {
            // Removes the user's folder under the files directory and, when set, under the custom
            // file root, so files in either location are cleared.
            listOfNotNull(context.filesDir, customRoot()).forEach { File(it, "$SUB_DIR/$key").deleteRecursively() }
            customTree()?.findFile(SUB_DIR)?.findFile(key)?.delete()
        }
    }

    private fun customRoot() = sharedPreferencesManager.customDownloadFolderUri.value
        ?.let { if (it.startsWith("/")) it else Uri.parse(it).takeIf { uri -> uri.scheme == "file" }?.path }
        ?.let(::File)

    private fun customTree() = sharedPreferencesManager.customDownloadFolderUri.value
        ?.let(Uri::parse)?.takeIf { it.scheme == ContentResolver.SCHEME_CONTENT }
        ?.let { DocumentFile.fromTreeUri(context, it) }

    private fun DocumentFile.directory(name: String) =
        findFile(name) ?: checkNotNull(createDirectory(name)) { "Cannot create folder $name" }

    private suspend fun userKey(): String {
        val user = checkNotNull(musicRepository.userFlow.first()) { "No user logged in" }
        // Characters other than letters, digits, dot, underscore, @ and hyphen become underscores,
        // so a:b/c becomes a_b_c and the key stays a single folder name.
        return multiuserDbKey(user.username, user.serverUrl).replace(Regex("[^A-Za-z0-9._@-]"), "_")
    }

    private companion object {
        const val BUFFER_SIZE = 4096
        const val SUB_DIR = "offline_music"
    }
}
