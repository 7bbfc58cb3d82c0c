/*
 * Holds per-user app settings as a Room row, with conversions to and from the LocalSettings model.
 * The two mappers copy every field by name and differ only in streamingQuality, which is an Int in
 * the row and a StreamingQuality in the model. The column defaults apply in SQL, to rows inserted
 * without those columns, while Kotlin callers still pass every argument.
 */
package luci.sixsixsix.powerampache2.data.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import luci.sixsixsix.powerampache2.domain.models.SortOrder
import luci.sixsixsix.powerampache2.domain.models.settings.LocalSettings
import luci.sixsixsix.powerampache2.domain.models.settings.PowerAmpTheme
import luci.sixsixsix.powerampache2.domain.models.settings.StreamingQuality

/** Settings of one username; [theme] and [playlistSongsSorting] are stored by enum name, [streamingQuality] as kbps. */
@Entity
data class LocalSettingsEntity(
    @PrimaryKey val username: String,
    val theme: PowerAmpTheme,
    @ColumnInfo(defaultValue = "false") val enableRemoteLogging: Boolean,
    @ColumnInfo(defaultValue = "false") val hideDonationButton: Boolean,
    @ColumnInfo(defaultValue = "false") val smartDownloadEnabled: Boolean,
    @ColumnInfo(defaultValue = "false") val enableAutoUpdates: Boolean,
    @ColumnInfo(defaultValue = "320") val streamingQuality: Int,
    @ColumnInfo(defaultValue = "false") val isNormalizeVolumeEnabled: Boolean,
    @ColumnInfo(defaultValue = "false") val isMonoAudioEnabled: Boolean,
    @ColumnInfo(defaultValue = "false") val isGlobalShuffleEnabled: Boolean,
    @ColumnInfo(defaultValue = "'ASC'") val playlistSongsSorting: SortOrder,
    @ColumnInfo(defaultValue = "false") val isOfflineModeEnabled: Boolean,
    @ColumnInfo(defaultValue = "false") val isDownloadsSdCard: Boolean,
    @ColumnInfo(defaultValue = "0") val sleepTimerMinutes: Int,
    @ColumnInfo(defaultValue = "false") val saveSongAfterPlayback: Boolean,
    @ColumnInfo(defaultValue = "false") val saveFavouriteSongAfterPlayback: Boolean,
    @ColumnInfo(defaultValue = "''") val downloadRootUri: String
)

/**
 * streamingQuality goes through StreamingQuality.fromBitrate, so the column default of 320 is
 * looked up as a bitrate. What fromBitrate returns for a number it doesn't know is decided there.
 */
fun LocalSettingsEntity.toLocalSettings() = LocalSettings(
    username = username,
    theme = theme,
    enableRemoteLogging = enableRemoteLogging,
    hideDonationButton = hideDonationButton,
    smartDownloadEnabled = smartDownloadEnabled,
    enableAutoUpdates = enableAutoUpdates,
    streamingQuality = StreamingQuality.fromBitrate(streamingQuality),
    isNormalizeVolumeEnabled = isNormalizeVolumeEnabled,
    isMonoAudioEnabled = isMonoAudioEnabled,
    isGlobalShuffleEnabled = isGlobalShuffleEnabled,
    playlistSongsSorting = playlistSongsSorting,
    isOfflineModeEnabled = isOfflineModeEnabled,
    isDownloadsSdCard = isDownloadsSdCard,
    sleepTimerMinutes = sleepTimerMinutes,
    saveSongAfterPlayback = saveSongAfterPlayback,
    saveFavouriteSongAfterPlayback = saveFavouriteSongAfterPlayback,
    downloadRootUri = downloadRootUri
)

/**
 * This is the inverse of toLocalSettings: streamingQuality is stored as its bitrate, so
 * fromBitrate(q.bitrate) must give back q for a setting to survive a save and load. The row is
 * keyed by username alone, unlike the music entities, which also carry multiUserId.
 */
fun LocalSettings.toLocalSettingsEntity() = LocalSettingsEntity(
    username = username,
    theme = theme,
    enableRemoteLogging = enableRemoteLogging,
    hideDonationButton = hideDonationButton,
    smartDownloadEnabled = smartDownloadEnabled,
    enableAutoUpdates = enableAutoUpdates,
    streamingQuality = streamingQuality.bitrate,
    isNormalizeVolumeEnabled = isNormalizeVolumeEnabled,
    isMonoAudioEnabled = isMonoAudioEnabled,
    isGlobalShuffleEnabled = isGlobalShuffleEnabled,
    playlistSongsSorting = playlistSongsSorting,
    isOfflineModeEnabled = isOfflineModeEnabled,
    isDownloadsSdCard = isDownloadsSdCard,
    sleepTimerMinutes = sleepTimerMinutes,
    saveSongAfterPlayback = saveSongAfterPlayback,
    saveFavouriteSongAfterPlayback = saveFavouriteSongAfterPlayback,
    downloadRootUri = downloadRootUri
)
