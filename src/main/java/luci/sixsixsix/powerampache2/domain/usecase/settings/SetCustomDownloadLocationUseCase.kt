/*
 * Singleton that stores a chosen folder as the custom download location. Per the preferences
 * interface, the folder is given as a document tree URI string.
 */
package luci.sixsixsix.powerampache2.domain.usecase.settings

import luci.sixsixsix.powerampache2.domain.utils.SharedPreferencesManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SetCustomDownloadLocationUseCase @Inject constructor(
    private val sharedPreferencesManager: SharedPreferencesManager
) {
    operator fun invoke(uri: String) = sharedPreferencesManager.setCustomDownloadFolderUri(uri)
}
