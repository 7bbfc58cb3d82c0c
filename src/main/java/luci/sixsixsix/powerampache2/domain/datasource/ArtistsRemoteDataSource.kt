package luci.sixsixsix.powerampache2.domain.datasource

import luci.sixsixsix.powerampache2.domain.models.Artist
import luci.sixsixsix.powerampache2.domain.models.Song

/**
 * Fails the same way as AlbumsRemoteDataSource: MusicException(SERVER) for the server's error
 * object, I/O and HTTP exceptions as they come.
 */
interface ArtistsRemoteDataSource {
    /** `artists`, name filter [query] (all when blank). */
    suspend fun getArtists(query: String, offset: Int, limit: Int): List<Artist>

    /** `artist` */
    suspend fun getArtist(artistId: String): Artist

    /** `genre_artists` */
    suspend fun getArtistsByGenre(genreId: String): List<Artist>

    /** `artist_songs` */
    suspend fun getSongsFromArtist(artistId: String): List<Song>

    /** `get_similar`, type artist. */
    suspend fun getSimilarArtists(artistId: String): List<Artist>

    /** `flag`, type artist. */
    suspend fun likeArtist(artistId: String, like: Boolean)
}
