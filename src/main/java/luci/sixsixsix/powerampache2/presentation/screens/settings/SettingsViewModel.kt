/*
 * Holds the settings screen's state and carries out its events. Seven sources are combined into
 * one SettingsState that is shared eagerly from construction: six flows from use cases plus a
 * local MutableStateFlow of player settings. onEvent routes each SettingsEvent to a use case, the
 * SharedPreferencesManager, the alarm scheduler, the content resolver or the process itself.
 * Outcomes the user must see, such as deleted downloads or an exported database, go out once each
 * through a buffered message channel.
 */
package luci.sixsixsix.powerampache2.presentation.screens.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Process
import android.text.format.DateFormat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import luci.sixsixsix.powerampache2.R
import luci.sixsixsix.powerampache2.domain.common.Resource
import luci.sixsixsix.powerampache2.domain.errors.ErrorHandler
import luci.sixsixsix.powerampache2.domain.models.ErrorLog
import luci.sixsixsix.powerampache2.domain.models.ServerInfo
import luci.sixsixsix.powerampache2.domain.models.User
import luci.sixsixsix.powerampache2.domain.models.settings.LocalSettings
import luci.sixsixsix.powerampache2.domain.usecase.ServerInfoStateFlowUseCase
import luci.sixsixsix.powerampache2.domain.usecase.UserFlowUseCase
import luci.sixsixsix.powerampache2.domain.usecase.settings.ClearCustomDownloadLocationUseCase
import luci.sixsixsix.powerampache2.domain.usecase.settings.DeleteAllDownloadedSongsUseCase
import luci.sixsixsix.powerampache2.domain.usecase.settings.GetCustomDownloadLocationUseCase
import luci.sixsixsix.powerampache2.domain.usecase.settings.GetLocalSettingsUseCase
import luci.sixsixsix.powerampache2.domain.usecase.settings.LocalSettingsFlowUseCase
import luci.sixsixsix.powerampache2.domain.usecase.settings.OfflineModeFlowUseCase
import luci.sixsixsix.powerampache2.domain.usecase.settings.SaveLocalSettingsUseCase
import luci.sixsixsix.powerampache2.domain.usecase.settings.SetCustomDownloadLocationUseCase
import luci.sixsixsix.powerampache2.domain.usecase.settings.SleepTimerEndTimestampFlow
import luci.sixsixsix.powerampache2.domain.usecase.settings.SleepTimerSetWaitSongEndUseCase
import luci.sixsixsix.powerampache2.domain.usecase.settings.SleepTimerWaitSongEnd
import luci.sixsixsix.powerampache2.domain.usecase.settings.ToggleOfflineModeUseCase
import luci.sixsixsix.powerampache2.domain.utils.AlarmScheduler
import luci.sixsixsix.powerampache2.domain.utils.SharedPreferencesManager
import java.io.File
import javax.inject.Inject

/** The player settings of [SharedPreferencesManager] (device-wide; they apply after a restart). */
data class PlayerSettings(
    val backBuffer: Int,
    val minBuffer: Int,
    val maxBuffer: Int,
    val cacheSizeMb: Int,
    val bufferForPlayback: Int,
    val bufferForPlaybackAfterRebuffer: Int,
    val targetBufferBytes: Int,
    val isPrioritizeTimeOverSizeThresholds: Boolean,
    val isUseOkHttpPlayer: Boolean
)

/**
 * One snapshot of everything the settings screen shows, rebuilt in full whenever any source emits.
 */
data class SettingsState(
    val localSettings: LocalSettings,
    val user: User?,
    val serverInfo: ServerInfo?,
    val versionInfo: String,
    val player: PlayerSettings,
    /** The sleep timer's end as a time of day, null when no timer is set. */
    val sleepTimerEndTime: String?,
    val sleepTimerWaitSongEnd: Boolean,
    val customDownloadFolderUri: String?
)

/**
 * Everything the screen can ask of SettingsViewModel; each case is handled in onEvent.
 */
sealed interface SettingsEvent {
    /** Saves the current user's settings as [change] makes them from the stored ones. */
    data class ChangeSettings(val change: (LocalSettings) -> LocalSettings) : SettingsEvent
    data object ToggleOfflineMode : SettingsEvent
    data class ChangePlayerSettings(val settings: PlayerSettings) : SettingsEvent
    data object ResetPlayerSettings : SettingsEvent
    /** A document tree URI from the folder picker. */
    data class SetDownloadFolder(val uri: String) : SettingsEvent
    data object ClearDownloadFolder : SettingsEvent
    data object DeleteDownloads : SettingsEvent
    /** Saves [minutes] as the user's timer length and starts the timer. */
    data class SetSleepTimer(val minutes: Int) : SettingsEvent
    data object CancelSleepTimer : SettingsEvent
    data class SetSleepTimerWaitSongEnd(val waitSongEnd: Boolean) : SettingsEvent
    /** Copies the app's database files to its external files folder. */
    data object ExportDb : SettingsEvent
    data object KillApp : SettingsEvent
}

@HiltViewModel
class SettingsViewModel @Inject constructor(
    @ApplicationContext private val application: Context,
    savedStateHandle: SavedStateHandle,
    private val saveLocalSettingsUseCase: SaveLocalSettingsUseCase,
    private val getLocalSettingsUseCase: GetLocalSettingsUseCase,
    private val toggleOfflineModeUseCase: ToggleOfflineModeUseCase,
    private val deleteAllDownloadedSongsUseCase: DeleteAllDownloadedSongsUseCase,
    sleepTimerWaitSongEnd: SleepTimerWaitSongEnd,
    sleepTimerEndTimestampFlow: SleepTimerEndTimestampFlow,
    private val sleepTimerSetWaitSongEndUseCase: SleepTimerSetWaitSongEndUseCase,
    private val clearCustomDownloadLocationUseCase: ClearCustomDownloadLocationUseCase,
    getCustomDownloadLocationUseCase: GetCustomDownloadLocationUseCase,
    private val setCustomDownloadLocationUseCase: SetCustomDownloadLocationUseCase,
    localSettingsFlowUseCase: LocalSettingsFlowUseCase,
    offlineModeFlowUseCase: OfflineModeFlowUseCase,
    userFlowUseCase: UserFlowUseCase,
    serverInfoStateFlowUseCase: ServerInfoStateFlowUseCase,
    private val errorHandler: ErrorHandler,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val alarmScheduler: AlarmScheduler
) : ViewModel() {
    /**
     * Read from preferences once here, then again only after this view model writes or resets
     * them. Changes made to those preferences elsewhere do not show until it is recreated.
     */
    private val playerSettings = MutableStateFlow(sharedPreferencesManager.readPlayerSettings())
    /**
     * A null versionName becomes an empty string.
     */
    private val versionInfo =
        application.packageManager.getPackageInfo(application.packageName, 0).versionName.orEmpty()

    /**
     * The typed combine overloads take at most five flows, so the six use-case flows are grouped
     * into two Triples and destructured in the lambda. combine emits nothing until each source has
     * emitted once, and until then stateIn's initial value is shown. That initial value reads the
     * wait-song-end flag and folder from their flows' current values and treats the timer as
     * unset. The end timestamp is formatted as a time of day in the device's 12- or 24-hour style.
     */
    val state: StateFlow<SettingsState> = combine(
        combine(localSettingsFlowUseCase(), userFlowUseCase(), serverInfoStateFlowUseCase(), ::Triple),
        combine(sleepTimerEndTimestampFlow(), sleepTimerWaitSongEnd(), getCustomDownloadLocationUseCase(), ::Triple),
        playerSettings
    ) { (settings, user, serverInfo), (endTimestamp, waitSongEnd, folder), player ->
        SettingsState(
            localSettings = settings,
            user = user,
            serverInfo = serverInfo,
            versionInfo = versionInfo,
            player = player,
            sleepTimerEndTime = endTimestamp?.let { DateFormat.getTimeFormat(application).format(it) },
            sleepTimerWaitSongEnd = waitSongEnd,
            customDownloadFolderUri = folder
        )
    }.stateIn(
        viewModelScope, SharingStarted.Eagerly, SettingsState(
            localSettings = LocalSettings(username = ""),
            user = null,
            serverInfo = null,
            versionInfo = versionInfo,
            player = playerSettings.value,
            sleepTimerEndTime = null,
            sleepTimerWaitSongEnd = sleepTimerWaitSongEnd().value,
            customDownloadFolderUri = getCustomDownloadLocationUseCase().value
        )
    )

    /** For the debug-logs screen. */
    val errorLogs: StateFlow<List<ErrorLog>> = errorHandler.errorLogs

    /**
     * Buffered, so send suspends only when the buffer is full, and messages sent while no screen
     * collects wait. receiveAsFlow hands each message to a single collector exactly once.
     */
    private val _messages = Channel<String>(Channel.BUFFERED)
    /** One-off texts for a toast. */
    val messages: Flow<String> = _messages.receiveAsFlow()

    /**
     * Branches that launch in viewModelScope return before their work finishes. The rest run on
     * the caller's thread before onEvent returns.
     */
    fun onEvent(event: SettingsEvent) {
        when (event) {
            is SettingsEvent.ChangeSettings -> changeSettings(event.change)
            SettingsEvent.ToggleOfflineMode -> viewModelScope.launch { toggleOfflineModeUseCase() }
            is SettingsEvent.ChangePlayerSettings -> {
                // Writes every field, then rereads, so the state shows what the preferences hold
                // rather than the event's copy.
                sharedPreferencesManager.writePlayerSettings(event.settings)
                playerSettings.value = sharedPreferencesManager.readPlayerSettings()
            }
            SettingsEvent.ResetPlayerSettings -> {
                // Rereading after the reset puts the defaults chosen by the manager into the
                // state.
                sharedPreferencesManager.resetPlayerSettings()
                playerSettings.value = sharedPreferencesManager.readPlayerSettings()
            }
            is SettingsEvent.SetDownloadFolder -> {
                // A persistable grant keeps read and write access to the tree after the app
                // restarts. It is taken before saving, so if it throws, the location is not
                // stored.
                application.contentResolver.takePersistableUriPermission(
                    Uri.parse(event.uri),
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
                setCustomDownloadLocationUseCase(event.uri)
            }
            SettingsEvent.ClearDownloadFolder -> clearCustomDownloadLocationUseCase()
            // Any result other than Resource.Error counts as success. The error text includes the
            // error's message.
            SettingsEvent.DeleteDownloads -> viewModelScope.launch {
                _messages.send(
                    when (val result = deleteAllDownloadedSongsUseCase()) {
                        is Resource.Error -> application.getString(R.string.settings_deleteDownloads_fail, result.message)
                        else -> application.getString(R.string.settings_deleteDownloads_success)
                    }
                )
            }
            is SettingsEvent.SetSleepTimer -> {
                // The minutes are saved asynchronously while the alarm is scheduled at once, so
                // the timer does not wait for the save.
                changeSettings { it.copy(sleepTimerMinutes = event.minutes) }
                alarmScheduler.scheduleSleepTimer(event.minutes)
            }
            SettingsEvent.CancelSleepTimer -> alarmScheduler.cancelSleepTimer()
            is SettingsEvent.SetSleepTimerWaitSongEnd -> sleepTimerSetWaitSongEndUseCase(event.waitSongEnd)
            SettingsEvent.ExportDb -> viewModelScope.launch { exportDb() }
            // Ends this process at once, with no cleanup step here.
            SettingsEvent.KillApp -> Process.killProcess(Process.myPid())
        }
    }

    /**
     * Read-modify-write on a coroutine. The stored settings are loaded when it runs, transformed
     * by change and saved, so each event builds on whatever is stored at that moment.
     */
    private fun changeSettings(change: (LocalSettings) -> LocalSettings) = viewModelScope.launch {
        saveLocalSettingsUseCase(change(getLocalSettingsUseCase()))
    }

    /**
     * Copies each name listed by databaseList from the database folder into the app's external
     * files folder, overwriting older copies. When external storage is unavailable, it uses
     * internal files instead. The copy runs on the IO dispatcher. The toast shows the folder path
     * on success, or the text returned by errorHandler on failure. Cancellation is rethrown so a
     * cleared scope is not reported as an error.
     */
    private suspend fun exportDb() {
        val folder = application.getExternalFilesDir(null) ?: application.filesDir
        _messages.send(
            try {
                withContext(Dispatchers.IO) {
                    application.databaseList().forEach { name ->
                        application.getDatabasePath(name).copyTo(File(folder, name), overwrite = true)
                    }
                }
                folder.path
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                errorHandler("SettingsViewModel.exportDb", e)
            }
        )
    }
}

/**
 * Snapshot of the nine player values. Any field added to PlayerSettings must be read here and
 * written in writePlayerSettings.
 */
private fun SharedPreferencesManager.readPlayerSettings() = PlayerSettings(
    backBuffer = backBuffer,
    minBuffer = minBuffer,
    maxBuffer = maxBuffer,
    cacheSizeMb = cacheSizeMb,
    bufferForPlayback = bufferForPlayback,
    bufferForPlaybackAfterRebuffer = bufferForPlaybackAfterRebuffer,
    targetBufferBytes = targetBufferBytes,
    isPrioritizeTimeOverSizeThresholds = isPrioritizeTimeOverSizeThresholds,
    isUseOkHttpPlayer = isUseOkHttpPlayer
)

/**
 * Each assignment goes through a property setter of the manager, one write per field.
 */
private fun SharedPreferencesManager.writePlayerSettings(settings: PlayerSettings) {
    backBuffer = settings.backBuffer
    minBuffer = settings.minBuffer
    maxBuffer = settings.maxBuffer
    cacheSizeMb = settings.cacheSizeMb
    bufferForPlayback = settings.bufferForPlayback
    bufferForPlaybackAfterRebuffer = settings.bufferForPlaybackAfterRebuffer
    targetBufferBytes = settings.targetBufferBytes
    isPrioritizeTimeOverSizeThresholds = settings.isPrioritizeTimeOverSizeThresholds
    isUseOkHttpPlayer = settings.isUseOkHttpPlayer
}
