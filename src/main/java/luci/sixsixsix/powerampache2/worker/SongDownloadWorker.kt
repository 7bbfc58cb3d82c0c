/*
 * A WorkManager job that downloads one song. It reads the song id from its input data, runs the
 * download use case and maps the outcome to the job's result. The use case comes in through
 * assisted injection; the context and parameters come per run.
 */
package luci.sixsixsix.powerampache2.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import luci.sixsixsix.powerampache2.domain.common.Resource
import luci.sixsixsix.powerampache2.domain.usecase.DownloadSongUseCase

/** Downloads the song of input [KEY_SONG_ID]; a failure is already logged by the repository. */
class SongDownloadWorker @AssistedInject constructor(
    private val downloadSongUseCase: DownloadSongUseCase,
    @Assisted context: Context,
    @Assisted params: WorkerParameters
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        // A request enqueued without the id fails at once, without a retry and without calling the
        // use case.
        val songId = inputData.getString(KEY_SONG_ID) ?: return Result.failure()
        // Any Resource other than Success, including Loading, becomes a failure, so WorkManager
        // does not retry the download.
        return if (downloadSongUseCase(songId) is Resource.Success) Result.success() else Result.failure()
    }

    companion object {
        /**
         * Callers must put the song id in the work's input Data under this key.
         */
        const val KEY_SONG_ID = "songId"
    }
}
