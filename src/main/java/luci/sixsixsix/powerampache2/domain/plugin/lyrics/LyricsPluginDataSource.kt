package luci.sixsixsix.powerampache2.domain.plugin.lyrics

import luci.sixsixsix.powerampache2.domain.models.Song

interface LyricsPluginDataSource {
    /**
     * Check this first; a null from getLyrics only says no lyrics were found.
     */
    fun isInstalled(): Boolean

    /** Lyrics the plugin finds for the song's title, artist and album; null when it has none. */
    suspend fun getLyrics(song: Song): String?
}
