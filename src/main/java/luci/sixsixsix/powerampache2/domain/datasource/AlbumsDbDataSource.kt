package luci.sixsixsix.powerampache2.domain.datasource

import luci.sixsixsix.powerampache2.domain.models.Album
import luci.sixsixsix.powerampache2.domain.models.AlbumSortOrder
import luci.sixsixsix.powerampache2.domain.models.SortOrder

/**
 * Database albums of the current user, see DbDataSource.
 */
interface AlbumsDbDataSource {
    /** Albums whose `searchName` contains [query] (all when blank), sorted, one page. */
    suspend fun getAlbums(query: String, offset: Int, limit: Int, sort: AlbumSortOrder, order: SortOrder): List<Album>

    /** Albums with the artist as album artist or among `artists`, newest year first. */
    suspend fun getAlbumsFromArtist(artistId: String): List<Album>

    /**
     * Null when the album is not stored.
     */
    suspend fun getAlbum(albumId: String): Album?

    /** Albums whose artist is a recommended artist (`RecommendedArtistEntity`), random order. */
    suspend fun getRecommendedAlbums(limit: Int): List<Album>

    /**
     * Albums read from the server are kept here so later fetches can emit them first.
     */
    suspend fun saveAlbums(albums: List<Album>)
}
