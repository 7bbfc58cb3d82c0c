package luci.sixsixsix.powerampache2.domain.plugin.chromecast

import luci.sixsixsix.powerampache2.domain.models.Song

interface ChromecastPluginDataSource {
    /**
     * Whether the Chromecast plugin is present on the device.
     */
    fun isInstalled(): Boolean

    /** Hands the queue (titles, artists, art and stream URLs) to the plugin, which casts it from the first song. */
    suspend fun sendQueue(queue: List<Song>)
}
