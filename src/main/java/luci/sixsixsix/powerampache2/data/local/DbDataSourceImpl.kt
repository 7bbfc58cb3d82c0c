/*
 * Serves the domain's local-settings read by passing it to the DAO's currentLocalSettings
 * extension, on one DAO taken from the database at construction.
 */
package luci.sixsixsix.powerampache2.data.local

import luci.sixsixsix.powerampache2.data.currentLocalSettings
import luci.sixsixsix.powerampache2.domain.datasource.DbDataSource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DbDataSourceImpl @Inject constructor(db: MusicDatabase) : DbDataSource {
    private val dao = db.getDao()

    override suspend fun getLocalSettings() = dao.currentLocalSettings()
}
