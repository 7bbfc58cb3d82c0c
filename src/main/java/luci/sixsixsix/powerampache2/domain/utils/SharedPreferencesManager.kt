package luci.sixsixsix.powerampache2.domain.utils

import kotlinx.coroutines.flow.StateFlow

/**
 * Device settings kept in shared preferences, shared by all users. Durations are milliseconds.
 */
interface SharedPreferencesManager {
    /**
     * Shared by every user on the device, so changing one changes it for all accounts.
     */
    var backBuffer: Int
    var minBuffer: Int
    var maxBuffer: Int
    var bufferForPlayback: Int
    var bufferForPlaybackAfterRebuffer: Int
    /** -1: no byte target, the buffer is bounded by time only. */
    var targetBufferBytes: Int
    var isPrioritizeTimeOverSizeThresholds: Boolean
    /**
     * Megabytes, unlike the millisecond buffer fields above.
     */
    var cacheSizeMb: Int
    /**
     * The ninth of the fields that resetPlayerSettings restores.
     */
    var isUseOkHttpPlayer: Boolean

    /** Sets the nine player settings above back to their defaults. */
    fun resetPlayerSettings()

    /** The login screen's "accept all certificates": the OkHttp clients then trust any certificate. */
    var isAllowAllCertificates: Boolean

    /** Epoch milliseconds at which the sleep timer stops playback; null when no timer is set. */
    val sleepTimerEndTimestamp: StateFlow<Long?>
    /**
     * Takes epoch milliseconds, e.g. now + 600_000 for ten minutes; null clears the timer.
     */
    fun setSleepTimerEndTimestamp(endTimestamp: Long?)

    /** When true the sleep timer lets the playing song end before stopping. */
    val sleepTimerWaitSongEnd: StateFlow<Boolean>
    fun setSleepTimerWaitSongEnd(waitSongEnd: Boolean)

    /** The user-chosen download folder (a document tree URI); null means the app's own storage. */
    val customDownloadFolderUri: StateFlow<String?>
    fun setCustomDownloadFolderUri(uri: String?)
}
