/*
 * Queues a one-time SongDownloadWorker for a song id, passing the id as input data.
 */
package luci.sixsixsix.powerampache2.common

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import luci.sixsixsix.powerampache2.domain.utils.WorkerHelper
import luci.sixsixsix.powerampache2.worker.SongDownloadWorker

class WorkerHelperImpl @Inject constructor(@ApplicationContext private val context: Context) : WorkerHelper {
    override fun startSongDownloadWorker(songId: String) {
        // The unique name is per song and KEEP leaves existing work in place, so asking twice for
        // the same song while its work is still queued or running adds nothing.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "download_song_$songId",
            ExistingWorkPolicy.KEEP,
            OneTimeWorkRequestBuilder<SongDownloadWorker>()
                .setInputData(workDataOf(SongDownloadWorker.KEY_SONG_ID to songId))
                .build()
        )
    }
}
