package luci.sixsixsix.powerampache2.domain.utils

/**
 * Returns once the work is enqueued, before the download itself runs.
 */
interface WorkerHelper {
    /** Enqueues unique WorkManager work (one per song) whose worker runs `DownloadSongUseCase(songId)`. */
    fun startSongDownloadWorker(songId: String)
}
