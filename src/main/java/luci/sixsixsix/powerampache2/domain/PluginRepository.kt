package luci.sixsixsix.powerampache2.domain

import luci.sixsixsix.powerampache2.domain.models.Song

/**
 * Whether each optional plugin is present, and casting through the Chromecast one.
 */
interface PluginRepository {
    fun isLyricsPluginInstalled(): Boolean

    fun isInfoPluginInstalled(): Boolean

    fun isChromecastPluginInstalled(): Boolean

    /** Throws when the plugin cannot be reached. */
    suspend fun sendQueueToChromecast(queue: List<Song>)
}
