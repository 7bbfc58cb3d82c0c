package luci.sixsixsix.powerampache2.domain.models.settings

import luci.sixsixsix.powerampache2.domain.models.SortOrder

/**
 * The app settings kept on the device for one user.
 */
data class LocalSettings(
    val username: String,
    val theme: PowerAmpTheme = PowerAmpTheme.SYSTEM,
    val enableRemoteLogging: Boolean = false,
    val hideDonationButton: Boolean = false,
    val smartDownloadEnabled: Boolean = false,
    val enableAutoUpdates: Boolean = false,
    val streamingQuality: StreamingQuality = StreamingQuality.VERY_HIGH,
    val isNormalizeVolumeEnabled: Boolean = false,
    val isMonoAudioEnabled: Boolean = false,
    val isGlobalShuffleEnabled: Boolean = false,
    val playlistSongsSorting: SortOrder = SortOrder.ASC,
    val isOfflineModeEnabled: Boolean = false,
    val isDownloadsSdCard: Boolean = false,
    val sleepTimerMinutes: Int = 0,
    val saveSongAfterPlayback: Boolean = false,
    val saveFavouriteSongAfterPlayback: Boolean = false,
    val downloadRootUri: String = ""
)
