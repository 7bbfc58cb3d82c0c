package luci.sixsixsix.powerampache2.domain

import luci.sixsixsix.powerampache2.domain.common.Resource
import luci.sixsixsix.powerampache2.domain.models.AmpachePreference

/**
 * The server-side preferences; read from the server each time, not stored.
 */
interface AmpachePreferencesRepository {
    /**
     * The current user's preferences, fetched fresh on each call.
     */
    suspend fun getUserPreferences(): Resource<List<AmpachePreference>>

    /** Admins only (user access 100). */
    suspend fun getSystemPreferences(): Resource<List<AmpachePreference>>

    /** Returns the preference as the server now has it. */
    suspend fun updatePreference(preference: AmpachePreference, value: String): Resource<AmpachePreference>
}
