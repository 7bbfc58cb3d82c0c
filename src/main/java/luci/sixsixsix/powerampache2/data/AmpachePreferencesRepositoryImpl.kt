/*
 * Reads the user's and the server's preferences and updates one preference by name. Each call goes
 * straight to the server through RepositoryHelper.command and maps each entry to
 * AmpachePreference. The database only serves to build the helper; nothing is stored.
 */
package luci.sixsixsix.powerampache2.data

import javax.inject.Inject
import javax.inject.Singleton
import luci.sixsixsix.powerampache2.data.local.MusicDatabase
import luci.sixsixsix.powerampache2.data.remote.MainNetwork
import luci.sixsixsix.powerampache2.data.remote.dto.toAmpachePreference
import luci.sixsixsix.powerampache2.domain.AmpachePreferencesRepository
import luci.sixsixsix.powerampache2.domain.errors.ErrorHandler
import luci.sixsixsix.powerampache2.domain.errors.MusicException
import luci.sixsixsix.powerampache2.domain.models.AmpachePreference

@Singleton
class AmpachePreferencesRepositoryImpl @Inject constructor(
    private val api: MainNetwork,
    db: MusicDatabase,
    errorHandler: ErrorHandler
) : AmpachePreferencesRepository {
    private val helper = RepositoryHelper(db.getDao(), errorHandler)

    override suspend fun getUserPreferences() = helper.command("getUserPreferences") {
        // Every entry of the returned preference list is mapped, so an empty list gives an empty
        // result.
        api.getUserPreferences().preference.map { it.toAmpachePreference() }
    }

    override suspend fun getSystemPreferences() = helper.command("getSystemPreferences") {
        api.getSystemPreferences().preference.map { it.toAmpachePreference() }
    }

    override suspend fun updatePreference(preference: AmpachePreference, value: String) =
        helper.command("updatePreference") {
            try {
                api.updatePreference(preference.name, value).toAmpachePreference()
            } catch (e: MusicException) {
                throw MusicException(MusicException.Reason.CANNOT_EDIT_PREFERENCE)
            }
        }
}
