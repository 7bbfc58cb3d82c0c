package luci.sixsixsix.powerampache2.domain.datasource

import luci.sixsixsix.powerampache2.domain.models.Album
import luci.sixsixsix.powerampache2.domain.models.AlbumSortOrder
import luci.sixsixsix.powerampache2.domain.models.SortOrder
import luci.sixsixsix.powerampache2.domain.models.StatsFilter

/**
 * Remote sources call the Ampache JSON API (the interceptor adds server and token) and throw on
 * failure: `MusicException(SERVER)` for the server's error object, I/O and HTTP exceptions as they come.
 */
interface AlbumsRemoteDataSource {
    /** `albums`, name filter [query] (all when blank). */
    suspend fun getAlbums(query: String, offset: Int, limit: Int, sort: AlbumSortOrder, order: SortOrder): List<Album>

    /** `artist_albums` */
    suspend fun getAlbumsFromArtist(artistId: String): List<Album>

    /** `album` */
    suspend fun getAlbum(albumId: String): Album

    /** `stats`, type album. */
    suspend fun getAlbumsStats(filter: StatsFilter, limit: Int): List<Album>

    /** `flag`, type album. */
    suspend fun likeAlbum(albumId: String, like: Boolean)
}
