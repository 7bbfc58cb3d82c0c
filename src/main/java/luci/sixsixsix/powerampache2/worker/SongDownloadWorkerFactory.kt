/*
 * Lets WorkManager build a SongDownloadWorker with the injected download use case. WorkManager's
 * reflective default construction cannot supply that argument.
 */
package luci.sixsixsix.powerampache2.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Inject
import luci.sixsixsix.powerampache2.domain.usecase.DownloadSongUseCase

/** Creates [SongDownloadWorker]s; other workers fall back to WorkManager's default factory. */
class SongDownloadWorkerFactory @Inject constructor(
    private val downloadSongUseCase: DownloadSongUseCase
) : WorkerFactory() {
    /**
     * WorkManager passes the fully qualified class name stored with the request. Comparing it
     * against the class object's name keeps both sides in step if the worker is renamed.
     */
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? = if (workerClassName == SongDownloadWorker::class.java.name) {
        SongDownloadWorker(downloadSongUseCase, appContext, workerParameters)
    } else {
        null
    }
}
