/*
 * Reports whether the lyrics, info and Chromecast plugins are installed and hands a play queue to
 * the Chromecast plugin, each by a direct call on the matching plugin data source.
 */
package luci.sixsixsix.powerampache2.data

import luci.sixsixsix.powerampache2.domain.PluginRepository
import luci.sixsixsix.powerampache2.domain.models.Song
import luci.sixsixsix.powerampache2.domain.plugin.chromecast.ChromecastPluginDataSource
import luci.sixsixsix.powerampache2.domain.plugin.info.InfoPluginDataSource
import luci.sixsixsix.powerampache2.domain.plugin.lyrics.LyricsPluginDataSource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PluginRepositoryImpl @Inject constructor(
    private val lyricsPluginDataSource: LyricsPluginDataSource,
    private val chromecastPluginDataSource: ChromecastPluginDataSource,
    private val infoPluginDataSource: InfoPluginDataSource
) : PluginRepository {
    override fun isLyricsPluginInstalled() = lyricsPluginDataSource.isInstalled()

    override fun isInfoPluginInstalled() = infoPluginDataSource.isInstalled()

    override fun isChromecastPluginInstalled() = chromecastPluginDataSource.isInstalled()

    /**
     * Any exception from the plugin reaches the caller unwrapped.
     */
    override suspend fun sendQueueToChromecast(queue: List<Song>) = chromecastPluginDataSource.sendQueue(queue)
}
