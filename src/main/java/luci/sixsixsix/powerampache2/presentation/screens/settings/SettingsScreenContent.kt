/*
 * Draws the whole settings screen from plain values and callbacks, as one scrolling column. Its
 * sections cover account and version, theme, streaming quality, playback and download switches,
 * the sleep timer, advanced player buffers and maintenance actions. The only state kept here is
 * whether the kill dialog is open and the sleep timer minutes being edited. Every other change
 * goes out through a callback and comes back as a new argument. A document tree picker supplies
 * the custom download folder.
 */
package luci.sixsixsix.powerampache2.presentation.screens.settings

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import luci.sixsixsix.powerampache2.R
import luci.sixsixsix.powerampache2.domain.models.ServerInfo
import luci.sixsixsix.powerampache2.domain.models.User
import luci.sixsixsix.powerampache2.domain.models.settings.PowerAmpTheme
import luci.sixsixsix.powerampache2.domain.models.settings.StreamingQuality

/**
 * Exhaustive when over the enum, so a new theme fails to compile until it gets a title here. The
 * result is a string resource id, resolved by the caller.
 */
private fun PowerAmpTheme.title() = when (this) {
    PowerAmpTheme.SYSTEM -> R.string.theme_system_title
    PowerAmpTheme.LIGHT -> R.string.theme_light_title
    PowerAmpTheme.DARK -> R.string.theme_dark_title
    PowerAmpTheme.MATERIAL_YOU_SYSTEM -> R.string.theme_system_materialYou_title
    PowerAmpTheme.MATERIAL_YOU_LIGHT -> R.string.theme_light_materialYou_title
    PowerAmpTheme.MATERIAL_YOU_DARK -> R.string.theme_dark_materialYou_title
}

/**
 * Returns a (title, subtitle) pair of string resource ids for each quality. Like title(), it must
 * cover every entry.
 */
private fun StreamingQuality.texts() = when (this) {
    StreamingQuality.VERY_HIGH -> R.string.quality_veryHigh_title to R.string.quality_veryHigh_subtitle
    StreamingQuality.HIGH -> R.string.quality_high_title to R.string.quality_high_subtitle
    StreamingQuality.MEDIUM -> R.string.quality_medium_title to R.string.quality_medium_subtitle
    StreamingQuality.MEDIUM_LOW -> R.string.quality_mediumLow_title to R.string.quality_mediumLow_subtitle
    StreamingQuality.LOW -> R.string.quality_low_title to R.string.quality_low_subtitle
}

/**
 * The settings screen. The first 28 parameters are the values shown (player durations in ms,
 * shown in seconds), the rest the callbacks, in SettingsScreenContentDestination's order.
 */
@Composable
fun SettingsScreenContent(
    userState: User?,
    serverInfo: ServerInfo?,
    versionInfo: String,
    remoteLoggingEnabled: Boolean,
    hideDonationButtons: Boolean,
    isNormalizeVolumeEnabled: Boolean,
    isMonoAudioEnabled: Boolean,
    isSmartDownloadsEnabled: Boolean,
    isAutoCheckUpdatesEnabled: Boolean,
    isOfflineModeEnabled: Boolean,
    isDownloadAfterPlayEnabled: Boolean,
    isDownloadFavouriteAfterPlayEnabled: Boolean,
    isDownloadSdCard: Boolean,
    powerAmpTheme: PowerAmpTheme,
    streamingQuality: StreamingQuality,
    backBuffer: Int,
    minBuffer: Int,
    maxBuffer: Int,
    cache: Int,
    bufferForPlayback: Int,
    bufferForPlaybackAfterRebuffer: Int,
    isUseOkHttpPlayer: Boolean,
    targetBufferBytes: Int,
    sleepTimerMins: Int,
    endTimeStr: String?,
    sleepTimerWaitSongEnd: Boolean,
    isPrioritizeTimeOverSizeThresholds: Boolean,
    currentFolderUriStr: String?,
    onBack: () -> Unit,
    onThemeChange: (PowerAmpTheme) -> Unit,
    onStreamingQualityChange: (StreamingQuality) -> Unit,
    onRemoteLoggingChange: (Boolean) -> Unit,
    onHideDonationButtonsChange: (Boolean) -> Unit,
    onNormalizeVolumeChange: (Boolean) -> Unit,
    onMonoAudioChange: (Boolean) -> Unit,
    onSmartDownloadsChange: (Boolean) -> Unit,
    onAutoCheckUpdatesChange: (Boolean) -> Unit,
    onOfflineModeToggle: () -> Unit,
    onDownloadAfterPlayChange: (Boolean) -> Unit,
    onDownloadFavouriteAfterPlayChange: (Boolean) -> Unit,
    onDownloadSdCardChange: (Boolean) -> Unit,
    onDownloadFolderChosen: (String) -> Unit,
    onDownloadFolderClear: () -> Unit,
    onDeleteDownloads: () -> Unit,
    onBackBufferChange: (Int) -> Unit,
    onMinBufferChange: (Int) -> Unit,
    onMaxBufferChange: (Int) -> Unit,
    onCacheChange: (Int) -> Unit,
    onBufferForPlaybackChange: (Int) -> Unit,
    onBufferForPlaybackAfterRebufferChange: (Int) -> Unit,
    onUseOkHttpPlayerChange: (Boolean) -> Unit,
    onTargetBufferBytesChange: (Int) -> Unit,
    onPrioritizeTimeOverSizeThresholdsChange: (Boolean) -> Unit,
    onResetPlayerSettings: () -> Unit,
    onKillApp: () -> Unit,
    onSleepTimerStart: (Int) -> Unit,
    onSleepTimerCancel: () -> Unit,
    onSleepTimerWaitSongEndChange: (Boolean) -> Unit,
    onAmpachePreferencesClick: () -> Unit,
    onDebugLogsClick: () -> Unit,
    onExportDb: () -> Unit
) {
    // Held with remember only, so the flag resets to closed whenever this composition is
    // recreated.
    var isKillDialogOpen by remember { mutableStateOf(false) }
    // Launched with a null starting location. A cancelled picker returns null and nothing is sent.
    // A switch just turned on then stays on with no folder, and the row keeps its default
    // subtitle.
    val folderPicker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
        uri?.let { onDownloadFolderChosen(it.toString()) }
    }
    // Resolved once and reused as the unit label of the five duration rows.
    val seconds = stringResource(R.string.settings_player_unit_seconds)

    // The scaffold's padding is applied before fillMaxSize and verticalScroll. The column
    // therefore starts below the top bar, and the whole list scrolls as one.
    Scaffold(topBar = { SettingsTopBar(stringResource(R.string.menu_drawer_settings), onBack) }) { padding ->
        Column(modifier = Modifier
            .padding(padding)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
        ) {
            UserInfoSection(userState, serverInfo)
            // The version text is computed once in the view model from the package info.
            SettingRow(title = stringResource(R.string.about_appVersion_title), subtitle = versionInfo)
            // The same flag is edited by a switch near the bottom, so hiding the button removes it
            // here on the next state.
            if (!hideDonationButtons) donateButtonLambda()
            HorizontalDivider()

            SettingsSectionTitle(stringResource(R.string.settings_theme_title))
            // One radio row per theme, in declaration order. The row equal to powerAmpTheme is
            // selected, and tapping any row, even the selected one, sends that theme.
            PowerAmpTheme.entries.forEach { theme ->
                RadioSetting(stringResource(theme.title()), null, theme == powerAmpTheme) { onThemeChange(theme) }
            }
            SettingsSectionTitle(stringResource(R.string.settings_quality_title))
            // Built like the theme list, with each quality's subtitle taken from texts().
            StreamingQuality.entries.forEach { quality ->
                val (title, subtitle) = quality.texts()
                RadioSetting(stringResource(title), stringResource(subtitle), quality == streamingQuality) {
                    onStreamingQualityChange(quality)
                }
            }
            HorizontalDivider()

            // The switch's new value is ignored and every change sends a toggle. The shown state
            // only changes when isOfflineModeEnabled comes back changed.
            SwitchSetting(
                stringResource(R.string.settings_offlineMode_title), stringResource(R.string.settings_offlineMode_subtitle),
                isOfflineModeEnabled, { onOfflineModeToggle() }
            )
            SwitchSetting(
                stringResource(R.string.settings_normalizeVolume_title), stringResource(R.string.settings_normalizeVolume_subtitle),
                isNormalizeVolumeEnabled, onNormalizeVolumeChange
            )
            SwitchSetting(
                stringResource(R.string.settings_monoAudio_title), stringResource(R.string.settings_monoAudio_subtitle),
                isMonoAudioEnabled, onMonoAudioChange
            )
            SwitchSetting(
                stringResource(R.string.settings_smartDownloads_title), stringResource(R.string.settings_smartDownloads_subtitle),
                isSmartDownloadsEnabled, onSmartDownloadsChange
            )
            SwitchSetting(
                stringResource(R.string.settings_downloadAfterPlay_title), stringResource(R.string.settings_downloadAfterPlay_subtitle),
                isDownloadAfterPlayEnabled, onDownloadAfterPlayChange
            )
            // Editable only while download after play is on. Turning that off greys this row but
            // keeps its stored value.
            SwitchSetting(
                stringResource(R.string.settings_downloadAfterPlay_onlyFavourites_title), null,
                isDownloadFavouriteAfterPlayEnabled, onDownloadFavouriteAfterPlayChange,
                enabled = isDownloadAfterPlayEnabled
            )
            // the custom folder is chosen when the switch turns on (or on a tap), and forgotten when it turns off
            SettingRow(
                title = stringResource(R.string.settings_downloadsSdCard_title),
                subtitle = currentFolderUriStr ?: stringResource(R.string.settings_downloadsSdCard_subtitle),
                onClick = { folderPicker.launch(null) }
            ) {
                // Reports the switch first. Turning it on then opens the picker, and turning it
                // off clears the saved folder. Tapping the row instead opens the picker without
                // touching the switch.
                Switch(checked = isDownloadSdCard, onCheckedChange = { on ->
                    onDownloadSdCardChange(on)
                    if (on) folderPicker.launch(null) else onDownloadFolderClear()
                })
            }
            // A single tap sends onDeleteDownloads, with no confirmation in this screen. The view
            // model reports the outcome as a toast.
            SettingRow(
                title = stringResource(R.string.settings_deleteDownloads_title),
                subtitle = stringResource(R.string.settings_deleteDownloads_subtitle),
                onClick = onDeleteDownloads
            )
            HorizontalDivider()

            // Local copy of the stored minutes, reset whenever sleepTimerMins changes. Example:
            // stored 30, the user enters 45, and nothing is saved yet. Starting the timer sends
            // 45, the view model stores it, the key becomes 45 and this state is rebuilt with 45.
            var minutes by remember(sleepTimerMins) { mutableIntStateOf(sleepTimerMins) }
            // Checked only while endTimeStr is non-null. Turning it off cancels the timer, and
            // turning it on starts one with the edited minutes. When minutes is 0 or less, nothing
            // is sent and the switch stays unchecked because its value comes from state.
            SwitchSetting(
                stringResource(R.string.sleepTimer_title),
                endTimeStr?.let { stringResource(R.string.sleepTimer_time_set, it) }
                    ?: stringResource(R.string.sleepTimer_time_unset),
                endTimeStr != null, { on -> if (!on) onSleepTimerCancel() else if (minutes > 0) onSleepTimerStart(minutes) }
            )
            // Edits only the local minutes, which reach the view model when the timer switch is
            // turned on.
            NumberSetting(
                stringResource(R.string.sleepTimer_subtitle), null, minutes,
                stringResource(R.string.settings_player_unit_minutes)
            ) { minutes = it }
            // Sent straight to the view model, unlike the minutes above, which wait for the timer
            // switch.
            SwitchSetting(stringResource(R.string.sleepTimer_waitEnd), null, sleepTimerWaitSongEnd, onSleepTimerWaitSongEndChange)
            HorizontalDivider()

            SettingsSectionTitle(stringResource(R.string.settings_playerAdvancedSettings_title))
            SettingRow(
                title = stringResource(R.string.settings_playerAdvancedSettings_subtitle),
                subtitle = stringResource(R.string.settings_playerAdvancedSettings_warning)
            )
            // Milliseconds are shown as whole seconds by integer division and written back times
            // 1000. For example, 2500 ms shows as 2, and entering 3 stores 3000, so sub-second
            // parts are lost on edit. The next four rows work the same way.
            NumberSetting(
                stringResource(R.string.settings_minBuffer_title), stringResource(R.string.settings_minBuffer_subtitle),
                minBuffer / 1000, seconds
            ) { onMinBufferChange(it * 1000) }
            NumberSetting(
                stringResource(R.string.settings_maxBuffer_title), stringResource(R.string.settings_maxBuffer_subtitle),
                maxBuffer / 1000, seconds
            ) { onMaxBufferChange(it * 1000) }
            NumberSetting(
                stringResource(R.string.settings_bufferForPlayback_title),
                stringResource(R.string.settings_bufferForPlayback_subtitle),
                bufferForPlayback / 1000, seconds
            ) { onBufferForPlaybackChange(it * 1000) }
            NumberSetting(
                stringResource(R.string.settings_bufferForPlaybackAfterRebuffer_title),
                stringResource(R.string.settings_bufferForPlaybackAfterRebuffer_subtitle),
                bufferForPlaybackAfterRebuffer / 1000, seconds
            ) { onBufferForPlaybackAfterRebufferChange(it * 1000) }
            NumberSetting(
                stringResource(R.string.settings_backBuffer_title), stringResource(R.string.settings_backBuffer_subtitle),
                backBuffer / 1000, seconds
            ) { onBackBufferChange(it * 1000) }
            // Bytes here, and MB for the cache below, are passed through unscaled, unlike the
            // durations above.
            NumberSetting(
                stringResource(R.string.settings_playerBufferSizeBytes_title),
                stringResource(R.string.settings_playerBufferSizeBytes_subtitle),
                targetBufferBytes, stringResource(R.string.settings_player_unit_bytes), onTargetBufferBytesChange
            )
            NumberSetting(
                stringResource(R.string.settings_playerCache_title), stringResource(R.string.settings_playerCache_subtitle),
                cache, stringResource(R.string.settings_player_unit_mb), onCacheChange
            )
            SwitchSetting(
                stringResource(R.string.settings_player_prioritizeTimeOverSizeThresholds_title),
                stringResource(R.string.settings_player_prioritizeTimeOverSizeThresholds_subtitle),
                isPrioritizeTimeOverSizeThresholds, onPrioritizeTimeOverSizeThresholdsChange
            )
            SwitchSetting(
                stringResource(R.string.settings_player_useOkHttp_title), stringResource(R.string.settings_player_useOkHttp_subtitle),
                isUseOkHttpPlayer, onUseOkHttpPlayerChange
            )
            // Both buttons share one row with the screen's horizontal padding.
            Row(modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.settings_padding_horizontal))) {
                OutlinedButton(onClick = onResetPlayerSettings) {
                    Text(stringResource(R.string.settings_player_button_resetDefaults))
                }
                // Only opens the confirmation dialog; the app is killed from its confirm button.
                TextButton(onClick = { isKillDialogOpen = true }) {
                    Text(stringResource(R.string.settings_player_button_killApp))
                }
            }
            HorizontalDivider()

            SettingRow(
                title = stringResource(R.string.settings_ampachePreferences_title),
                subtitle = stringResource(R.string.settings_ampachePreferences_subtitle),
                onClick = onAmpachePreferencesClick
            )
            SwitchSetting(
                stringResource(R.string.settings_enableDebugLogging_title),
                stringResource(R.string.settings_enableDebugLogging_subtitle),
                remoteLoggingEnabled, onRemoteLoggingChange
            )
            SettingRow(title = stringResource(R.string.settings_debugLogs_title), onClick = onDebugLogsClick)
            // The export result comes back from the view model as a toast.
            TextButton(
                onClick = onExportDb,
                modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.settings_padding_horizontal)),
                content = exportDbLambda
            )
            SwitchSetting(
                stringResource(R.string.settings_hideDonationButtonsMenu_title), null,
                hideDonationButtons, onHideDonationButtonsChange
            )
            SwitchSetting(
                stringResource(R.string.settings_autoCheckUpdates_title), null,
                isAutoCheckUpdatesEnabled, onAutoCheckUpdatesChange
            )
        }
    }

    // Drawn outside the Scaffold, on top of it, while the flag is true. Dismissing or the negative
    // button closes it. The confirm button only calls onKillApp and leaves the flag set.
    if (isKillDialogOpen) {
        AlertDialog(
            onDismissRequest = { isKillDialogOpen = false },
            title = killDialogTitleLambda,
            confirmButton = { TextButton(onClick = onKillApp, content = yesLambda) },
            dismissButton = { TextButton(onClick = { isKillDialogOpen = false }, content = noLambda) }
        )
    }
}
