package luci.sixsixsix.powerampache2.domain

import kotlinx.coroutines.flow.Flow
import luci.sixsixsix.powerampache2.domain.common.Constants
import luci.sixsixsix.powerampache2.domain.common.Resource
import luci.sixsixsix.powerampache2.domain.models.Album
import luci.sixsixsix.powerampache2.domain.models.AlbumSortOrder
import luci.sixsixsix.powerampache2.domain.models.SortOrder

/**
 * The home lists (`Flow<List<Album>>`) read offline mode when called: call them again when it changes.
 * In offline mode they hold only albums with downloaded songs.
 */
interface AlbumsRepository {
    /**
     * Paged by offset and limit. The default limit reads Constants.config.pageSize at each call,
     * so a config change applies to later calls.
     */
    fun getAlbums(
        fetchRemote: Boolean = true,
        query: String = "",
        offset: Int = 0,
        limit: Int = Constants.config.pageSize,
        sort: AlbumSortOrder = AlbumSortOrder.NAME,
        order: SortOrder = SortOrder.ASC
    ): Flow<Resource<List<Album>>>

    /**
     * Every album of the artist, as a Flow of Resource states.
     */
    fun getAlbumsFromArtist(artistId: String, fetchRemote: Boolean = true): Flow<Resource<List<Album>>>

    /**
     * A single album by id, as a Flow of Resource states.
     */
    fun getAlbum(albumId: String, fetchRemote: Boolean = true): Flow<Resource<Album>>

    /** Albums of the songs in the play history, most recently played first. */
    fun getRecentAlbums(): Flow<List<Album>>

    /** Stored liked albums, refreshed from the server first. */
    fun getFlaggedAlbums(): Flow<List<Album>>

    /**
     * Stored albums rated at least `Constants.config.hideAlbumsRatedBelow`, best first, refreshed
     * from the server first.
     */
    fun getHighestRatedAlbums(): Flow<List<Album>>

    /** The server's most played albums; empty offline. */
    fun getFrequentAlbums(): Flow<List<Album>>

    /** The server's newest albums; empty offline. */
    fun getNewestAlbums(): Flow<List<Album>>

    /** Stored albums in random order, topped up with the server's random albums first. */
    fun getRandomAlbums(): Flow<List<Album>>

    /** Albums by the recommended artists; each collection first asks the server for some of their albums. */
    fun getRecommendedAlbums(): Flow<List<Album>>

    /**
     * Outcome of the like or unlike request, as a Resource.
     */
    suspend fun likeAlbum(albumId: String, like: Boolean): Resource<Unit>

    /** Text from the info plugin; null when it is not installed or has nothing. */
    suspend fun getAlbumInfoFromPlugin(album: Album): String?
}
