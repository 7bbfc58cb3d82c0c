package luci.sixsixsix.powerampache2.data.local

import luci.sixsixsix.powerampache2.data.local.entities.toLocalSettings
import luci.sixsixsix.powerampache2.domain.datasource.DbDataSource
import luci.sixsixsix.powerampache2.domain.models.settings.LocalSettings
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DbDataSourceImpl @Inject constructor(db: MusicDatabase) : DbDataSource {
    private val dao = db.getDao()

    override suspend fun getLocalSettings(): LocalSettings {
        val username = dao.getCredentials()?.username ?: ""
        return dao.getSettings(username)?.toLocalSettings() ?: LocalSettings(username = username)
    }
}
