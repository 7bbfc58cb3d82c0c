package luci.sixsixsix.powerampache2.domain

import kotlinx.coroutines.flow.Flow
import luci.sixsixsix.powerampache2.domain.common.Resource
import luci.sixsixsix.powerampache2.domain.models.SortOrder
import luci.sixsixsix.powerampache2.domain.models.settings.LocalSettings

/**
 * Per-user settings kept in the database (`LocalSettingsEntity`, keyed by username). Defaults when
 * nothing is stored, and `LocalSettings(username = "")` when nobody is logged in.
 */
interface SettingsRepository {
    /** The current user's settings. */
    val settingsFlow: Flow<LocalSettings>

    /** The current user's `isOfflineModeEnabled`, distinct. */
    val offlineModeFlow: Flow<Boolean>

    /**
     * The settings stored for [username], or defaults when none are stored for that name.
     */
    suspend fun getLocalSettings(username: String?): LocalSettings

    /** Stores them under `localSettings.username`. */
    suspend fun saveLocalSettings(localSettings: LocalSettings)

    /**
     * Reads the current user's value once; collect offlineModeFlow to follow changes.
     */
    suspend fun isOfflineModeEnabled(): Boolean

    /** Flips offline mode; returns the new value. */
    suspend fun toggleOfflineMode(): Boolean

    /** Flips `isGlobalShuffleEnabled`; returns the new value. */
    suspend fun toggleGlobalShuffle(): Boolean

    /** Sets `playlistSongsSorting`. */
    suspend fun changeSortMode(sortOrder: SortOrder)

    /** Deletes every downloaded file and download record of the current user. */
    suspend fun deleteAllDownloadedSongs(): Resource<Unit>
}
