/*
 * Connects the settings view model to the stateless settings content. It collects the view model's
 * state and toast messages, unpacks the local and player settings into plain values, and turns
 * each callback into a SettingsEvent. Local settings changes are sent as transformations, which
 * the view model applies to the stored settings. Player settings changes are sent as a full
 * PlayerSettings copied from this composition's state snapshot. Navigation callbacks go straight
 * to the navigator.
 */
package luci.sixsixsix.powerampache2.presentation.screens.settings

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import luci.sixsixsix.powerampache2.domain.models.settings.LocalSettings
import luci.sixsixsix.powerampache2.presentation.destinations.AmpacheUserPreferencesScreenDestination
import luci.sixsixsix.powerampache2.presentation.destinations.DebugLogsScreenDestination

/** Wires [SettingsScreenContent] to the view model (it is called directly, not through its destination). */
@Destination
@Composable
fun SettingsScreen(navigator: DestinationsNavigator, viewModel: SettingsViewModel) {
    // Collects only while the lifecycle is at least started, and each new SettingsState recomposes
    // the screen. Every value and copy below therefore comes from the latest snapshot.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Keyed on the view model, so collection starts once and restarts only if a different instance
    // is passed. Each message from the channel is shown once, as a long toast.
    LaunchedEffect(viewModel) {
        viewModel.messages.collect { Toast.makeText(context, it, Toast.LENGTH_LONG).show() }
    }
    val settings = state.localSettings
    val player = state.player
    val onEvent = viewModel::onEvent
    // Sends a function rather than new settings. The view model applies it to the settings it
    // reads from storage at that moment, not to the possibly older ones shown here.
    fun change(change: (LocalSettings) -> LocalSettings) = onEvent(SettingsEvent.ChangeSettings(change))
    // Sends every player field at once. The lambdas below copy from player as it was at this
    // composition, so changing maxBuffer keeps the other eight fields as last shown.
    fun changePlayer(playerSettings: PlayerSettings) = onEvent(SettingsEvent.ChangePlayerSettings(playerSettings))

    // Arguments up to customDownloadFolderUri are positional and must follow
    // SettingsScreenContent's parameter order exactly. Many are Booleans or Ints, so a swap still
    // compiles. Offline mode sends a toggle that ignores the switch's new value.
    SettingsScreenContent(
        state.user,
        state.serverInfo,
        state.versionInfo,
        settings.enableRemoteLogging,
        settings.hideDonationButton,
        settings.isNormalizeVolumeEnabled,
        settings.isMonoAudioEnabled,
        settings.smartDownloadEnabled,
        settings.enableAutoUpdates,
        settings.isOfflineModeEnabled,
        settings.saveSongAfterPlayback,
        settings.saveFavouriteSongAfterPlayback,
        settings.isDownloadsSdCard,
        settings.theme,
        settings.streamingQuality,
        player.backBuffer,
        player.minBuffer,
        player.maxBuffer,
        player.cacheSizeMb,
        player.bufferForPlayback,
        player.bufferForPlaybackAfterRebuffer,
        player.isUseOkHttpPlayer,
        player.targetBufferBytes,
        settings.sleepTimerMinutes,
        state.sleepTimerEndTime,
        state.sleepTimerWaitSongEnd,
        player.isPrioritizeTimeOverSizeThresholds,
        state.customDownloadFolderUri,
        onBack = { navigator.navigateUp() },
        onThemeChange = { v -> change { it.copy(theme = v) } },
        onStreamingQualityChange = { v -> change { it.copy(streamingQuality = v) } },
        onRemoteLoggingChange = { v -> change { it.copy(enableRemoteLogging = v) } },
        onHideDonationButtonsChange = { v -> change { it.copy(hideDonationButton = v) } },
        onNormalizeVolumeChange = { v -> change { it.copy(isNormalizeVolumeEnabled = v) } },
        onMonoAudioChange = { v -> change { it.copy(isMonoAudioEnabled = v) } },
        onSmartDownloadsChange = { v -> change { it.copy(smartDownloadEnabled = v) } },
        onAutoCheckUpdatesChange = { v -> change { it.copy(enableAutoUpdates = v) } },
        onOfflineModeToggle = { onEvent(SettingsEvent.ToggleOfflineMode) },
        onDownloadAfterPlayChange = { v -> change { it.copy(saveSongAfterPlayback = v) } },
        onDownloadFavouriteAfterPlayChange = { v -> change { it.copy(saveFavouriteSongAfterPlayback = v) } },
        onDownloadSdCardChange = { v -> change { it.copy(isDownloadsSdCard = v) } },
        onDownloadFolderChosen = { onEvent(SettingsEvent.SetDownloadFolder(it)) },
        onDownloadFolderClear = { onEvent(SettingsEvent.ClearDownloadFolder) },
        onDeleteDownloads = { onEvent(SettingsEvent.DeleteDownloads) },
        onBackBufferChange = { changePlayer(player.copy(backBuffer = it)) },
        onMinBufferChange = { changePlayer(player.copy(minBuffer = it)) },
        onMaxBufferChange = { changePlayer(player.copy(maxBuffer = it)) },
        onCacheChange = { changePlayer(player.copy(cacheSizeMb = it)) },
        onBufferForPlaybackChange = { changePlayer(player.copy(bufferForPlayback = it)) },
        onBufferForPlaybackAfterRebufferChange = { changePlayer(player.copy(bufferForPlaybackAfterRebuffer = it)) },
        onUseOkHttpPlayerChange = { changePlayer(player.copy(isUseOkHttpPlayer = it)) },
        onTargetBufferBytesChange = { changePlayer(player.copy(targetBufferBytes = it)) },
        onPrioritizeTimeOverSizeThresholdsChange = { changePlayer(player.copy(isPrioritizeTimeOverSizeThresholds = it)) },
        onResetPlayerSettings = { onEvent(SettingsEvent.ResetPlayerSettings) },
        onKillApp = { onEvent(SettingsEvent.KillApp) },
        onSleepTimerStart = { onEvent(SettingsEvent.SetSleepTimer(it)) },
        onSleepTimerCancel = { onEvent(SettingsEvent.CancelSleepTimer) },
        onSleepTimerWaitSongEndChange = { onEvent(SettingsEvent.SetSleepTimerWaitSongEnd(it)) },
        onAmpachePreferencesClick = { navigator.navigate(AmpacheUserPreferencesScreenDestination) },
        onDebugLogsClick = { navigator.navigate(DebugLogsScreenDestination) },
        onExportDb = { onEvent(SettingsEvent.ExportDb) }
    )
}
