/*
 * Adapts the domain cast interface to ChromecastPluginClient, turning songs into plain strings.
 */
package luci.sixsixsix.powerampache2.data.plugins

import luci.sixsixsix.powerampache2.domain.models.Song
import luci.sixsixsix.powerampache2.domain.plugin.chromecast.ChromecastPluginDataSource
import javax.inject.Inject

class ChromecastPluginDataSourceImpl @Inject constructor(
    private val client: ChromecastPluginClient
) : ChromecastPluginDataSource {
    override fun isInstalled() = client.isInstalled()

    /**
     * Four maps over the same list keep index i of every list pointing at song i.
     */
    override suspend fun sendQueue(queue: List<Song>) = client.sendQueue(
        titles = queue.map { it.title },
        artists = queue.map { it.artist.name },
        imageUrls = queue.map { it.imageUrl },
        urls = queue.map { it.songUrl }
    )
}
