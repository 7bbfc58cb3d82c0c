/*
 * Reads and writes the current user's local settings in the database. The flows follow credential
 * changes and fill in defaults when no row exists. Each toggle reads the current settings, changes
 * one field and writes the whole object back through update.
 */
package luci.sixsixsix.powerampache2.data

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import luci.sixsixsix.powerampache2.data.local.MusicDatabase
import luci.sixsixsix.powerampache2.data.local.entities.toLocalSettings
import luci.sixsixsix.powerampache2.data.local.entities.toLocalSettingsEntity
import luci.sixsixsix.powerampache2.data.remote.MainNetwork
import luci.sixsixsix.powerampache2.domain.SettingsRepository
import luci.sixsixsix.powerampache2.domain.errors.ErrorHandler
import luci.sixsixsix.powerampache2.domain.models.SortOrder
import luci.sixsixsix.powerampache2.domain.models.settings.LocalSettings
import luci.sixsixsix.powerampache2.domain.utils.StorageManager

/** The current user is the stored credentials' username. [api] is part of the graph's constructor; nothing here calls it. */
@OptIn(ExperimentalCoroutinesApi::class)
@Singleton
class SettingsRepositoryImpl @Inject constructor(
    api: MainNetwork,
    db: MusicDatabase,
    private val errorHandler: ErrorHandler,
    private val storageManager: StorageManager
) : SettingsRepository {
    private val dao = db.getDao()

    /**
     * The username passes distinctUntilChanged before flatMapLatest, so the settings query
     * restarts only when the user changes. A logout maps to "" and gets default settings.
     */
    override val settingsFlow = dao.credentialsFlow().map { it?.username ?: "" }.distinctUntilChanged()
        .flatMapLatest { username ->
            dao.settingsFlow(username).map { it?.toLocalSettings() ?: LocalSettings(username = username) }
        }

    override val offlineModeFlow = settingsFlow.map { it.isOfflineModeEnabled }.distinctUntilChanged()

    /**
     * A null username is treated as "", the logged-out user.
     */
    override suspend fun getLocalSettings(username: String?) =
        dao.getSettings(username ?: "")?.toLocalSettings() ?: LocalSettings(username = username ?: "")

    override suspend fun saveLocalSettings(localSettings: LocalSettings) =
        dao.writeSettings(localSettings.toLocalSettingsEntity())

    override suspend fun isOfflineModeEnabled() = dao.currentLocalSettings().isOfflineModeEnabled

    override suspend fun toggleOfflineMode() =
        update { it.copy(isOfflineModeEnabled = !it.isOfflineModeEnabled) }.isOfflineModeEnabled

    override suspend fun toggleGlobalShuffle() =
        update { it.copy(isGlobalShuffleEnabled = !it.isGlobalShuffleEnabled) }.isGlobalShuffleEnabled

    override suspend fun changeSortMode(sortOrder: SortOrder) {
        update { it.copy(playlistSongsSorting = sortOrder) }
    }

    override suspend fun deleteAllDownloadedSongs() = errorHandler.resourceOf("deleteAllDownloadedSongs") {
        // Files are deleted first; if that throws, the database rows stay and the Error result
        // carries the message.
        storageManager.deleteAllDownloads()
        dao.deleteAllDownloadedSongs(dao.multiUserId())
    }

    private suspend fun update(change: (LocalSettings) -> LocalSettings) =
        change(dao.currentLocalSettings()).also { saveLocalSettings(it) }
}
