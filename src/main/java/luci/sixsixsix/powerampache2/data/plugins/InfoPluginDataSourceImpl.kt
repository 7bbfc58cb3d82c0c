/*
 * Adapts the info plugin port to InfoPluginClient by pulling plain names out of the domain models.
 * Each method forwards one call to the injected client and returns its result unchanged.
 */
package luci.sixsixsix.powerampache2.data.plugins

import luci.sixsixsix.powerampache2.domain.models.Album
import luci.sixsixsix.powerampache2.domain.models.Artist
import luci.sixsixsix.powerampache2.domain.models.Song
import luci.sixsixsix.powerampache2.domain.plugin.info.InfoPluginDataSource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InfoPluginDataSourceImpl @Inject constructor(
    private val client: InfoPluginClient
) : InfoPluginDataSource {
    override fun isInstalled() = client.isInstalled()

    override suspend fun getAlbumInfo(album: Album) = client.getAlbumInfo(album.name, album.artist.name)

    override suspend fun getArtistInfo(artist: Artist) = client.getArtistInfo(artist.name)

    /**
     * The song's own title goes first, then its artist's name, then its album's name.
     */
    override suspend fun getSongInfo(song: Song) = client.getSongInfo(song.title, song.artist.name, song.album.name)
}
