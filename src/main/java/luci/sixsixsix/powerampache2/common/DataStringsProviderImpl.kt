/*
 * Gives the domain layer its error messages from the app's string resources through the
 * application context. Each property is a getter that calls getString on every read, so nothing is
 * cached and the text follows the current configuration's resources.
 */
package luci.sixsixsix.powerampache2.common

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import luci.sixsixsix.powerampache2.R
import luci.sixsixsix.powerampache2.domain.utils.DataStringsProvider
import javax.inject.Inject

class DataStringsProviderImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : DataStringsProvider {
    /**
     * Each message is one string resource; a renamed or removed resource fails the build here
     * rather than at runtime.
     */
    override val cannotConnect get() = context.getString(R.string.error_cannotConnect)
    override val cannotEditPreference get() = context.getString(R.string.error_cannotEditPreference)
    override val duplicate get() = context.getString(R.string.error_duplicate)
    override val emptyResult get() = context.getString(R.string.error_empty_result)
    override val httpException get() = context.getString(R.string.error_http_exception)
    override val ioException get() = context.getString(R.string.error_io_exception)
    override val offline get() = context.getString(R.string.error_offline)
    override val playbackException get() = context.getString(R.string.error_playback_exception)
    override val userFetch get() = context.getString(R.string.error_user_fetch)
    override val userNotEnabled get() = context.getString(R.string.error_user_notEnabled)
}
