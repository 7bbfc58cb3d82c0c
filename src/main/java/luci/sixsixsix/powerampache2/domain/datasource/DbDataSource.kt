package luci.sixsixsix.powerampache2.domain.datasource

import luci.sixsixsix.powerampache2.domain.models.settings.LocalSettings

/**
 * Database and offline sources work on the current user: the `multiUserId` of the stored
 * credentials, which they resolve themselves; no member takes a user.
 */
interface DbDataSource {
    /** The current user's settings; defaults when none are stored or nobody is logged in. */
    suspend fun getLocalSettings(): LocalSettings
}
