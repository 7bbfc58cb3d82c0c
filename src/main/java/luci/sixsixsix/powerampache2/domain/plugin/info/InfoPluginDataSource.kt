package luci.sixsixsix.powerampache2.domain.plugin.info

import luci.sixsixsix.powerampache2.domain.models.Album
import luci.sixsixsix.powerampache2.domain.models.Artist
import luci.sixsixsix.powerampache2.domain.models.Song

/**
 * Descriptive text (summary, biography) from the info plugin; null when it has none.
 */
interface InfoPluginDataSource {
    /**
     * Check this first, because a null from the get calls alone does not say the plugin is
     * missing.
     */
    fun isInstalled(): Boolean

    /**
     * The album's text from the plugin; null when it has none.
     */
    suspend fun getAlbumInfo(album: Album): String?

    suspend fun getArtistInfo(artist: Artist): String?

    suspend fun getSongInfo(song: Song): String?
}
