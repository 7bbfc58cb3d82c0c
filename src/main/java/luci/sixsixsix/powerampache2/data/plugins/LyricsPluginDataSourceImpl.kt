/*
 * Implements the lyrics port over LyricsPluginClient by flattening a Song into its title, artist
 * name and album name. A null result means the plugin sent no text.
 */
package luci.sixsixsix.powerampache2.data.plugins

import luci.sixsixsix.powerampache2.domain.models.Song
import luci.sixsixsix.powerampache2.domain.plugin.lyrics.LyricsPluginDataSource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LyricsPluginDataSourceImpl @Inject constructor(
    private val client: LyricsPluginClient
) : LyricsPluginDataSource {
    override fun isInstalled() = client.isInstalled()

    override suspend fun getLyrics(song: Song) = client.getLyrics(song.title, song.artist.name, song.album.name)
}
