/*
 * Runs the song download worker directly through its factory, without WorkManager, against the
 * test app's server. It then checks the files the worker writes, in the default place and in a
 * custom folder. Finally it checks that deleting all downloads removes both the records and the
 * files.
 */
package luci.sixsixsix.powerampache2.worker

import android.net.Uri
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import luci.sixsixsix.powerampache2.TestApp
import luci.sixsixsix.powerampache2.domain.common.Resource
import luci.sixsixsix.powerampache2.domain.usecase.DownloadSongUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SongDownloadWorkerTest {
    private val t = TestApp()
    private val factory = SongDownloadWorkerFactory(DownloadSongUseCase(t.songs))

    @After
    fun tearDown() = t.close()

    /**
     * Builds WorkerParameters by hand with direct executors. The progress and foreground updaters
     * throw, so the download fails if the worker tries to report either.
     */
    private fun download(songId: String) = runBlocking {
        val params = WorkerParameters(
            UUID.randomUUID(), workDataOf(SongDownloadWorker.KEY_SONG_ID to songId), listOf(), WorkerParameters.RuntimeExtras(),
            0, 0, Runnable::run, Dispatchers.Default, WorkManagerTaskExecutor(Runnable::run), factory,
            ProgressUpdater { _, _, _ -> error("no progress") }, ForegroundUpdater { _, _, _ -> error("no foreground") }
        )
        (factory.createWorker(t.app, SongDownloadWorker::class.java.name, params) as SongDownloadWorker).doWork()
    }

    @Test
    fun downloadWritesTheFileAndDeleteAllRemovesIt() = runBlocking {
        t.login()
        // Song 999 is expected to fail rather than throw.
        assertEquals(ListenableWorker.Result.failure(), download("999"))
        assertEquals(ListenableWorker.Result.success(), download("1"))
        val custom = File(t.app.cacheDir, "custom")
        // Song 1 was downloaded before the custom folder was set and song 2 after it, so exactly
        // one file should lie under it.
        t.prefs.setCustomDownloadFolderUri(Uri.fromFile(custom).toString())
        assertEquals(ListenableWorker.Result.success(), download("2"))

        val songs = t.songs.offlineSongsFlow.first()
        assertEquals(listOf("1", "2"), songs.map { it.mediaId }.sorted())
        val files = songs.map { File(Uri.parse(t.songs.getSongUri(it)).path!!) }
        // More than 1000 bytes each, so audio data was written and not just an empty file.
        assertTrue(files.all { it.length() > 1000 })
        // The custom path holds an offline_music folder named from the username, an @ and the
        // server URL's scheme.
        assertTrue(files.single { it.startsWith(custom) }.path.contains("offline_music/admin@http_"))

        assertTrue(t.settings.deleteAllDownloadedSongs() is Resource.Success)
        assertTrue(t.songs.offlineSongsFlow.first().isEmpty())
        // Both files are gone from disk, and the repository no longer reports the first song as
        // offline.
        assertFalse(files.any { it.exists() } || t.songs.isSongAvailableOffline(songs[0]))
    }
}
