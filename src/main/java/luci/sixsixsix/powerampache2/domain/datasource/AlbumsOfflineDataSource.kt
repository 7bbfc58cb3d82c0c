package luci.sixsixsix.powerampache2.domain.datasource

import luci.sixsixsix.powerampache2.domain.models.Album
import luci.sixsixsix.powerampache2.domain.models.AlbumSortOrder
import luci.sixsixsix.powerampache2.domain.models.SortOrder

/**
 * Albums made up of downloaded songs: an album is offline when at least one of its songs is.
 */
interface AlbumsOfflineDataSource {
    /**
     * No offset or limit: every matching album of the downloads at once.
     */
    suspend fun getAlbums(query: String, sort: AlbumSortOrder, order: SortOrder): List<Album>

    suspend fun getAlbumsFromArtist(artistId: String): List<Album>

    /**
     * Null when none of the album's songs is downloaded.
     */
    suspend fun getAlbum(albumId: String): Album?

    suspend fun isAlbumOffline(albumId: String): Boolean
}
