package luci.sixsixsix.powerampache2.domain

import kotlinx.coroutines.flow.Flow
import luci.sixsixsix.powerampache2.domain.common.Constants
import luci.sixsixsix.powerampache2.domain.common.Resource
import luci.sixsixsix.powerampache2.domain.models.Artist
import luci.sixsixsix.powerampache2.domain.models.Song

/**
 * Works on the current user's data, as MusicRepository defines it.
 */
interface ArtistsRepository {
    /** Every artist recommended so far (see [getRecommendedArtists]), most recent first. */
    val recommendedArtistsFlow: Flow<List<Artist>>

    /**
     * Paged by offset and limit. The default limit reads Constants.config.pageSize at each call.
     */
    fun getArtists(
        fetchRemote: Boolean = true,
        query: String = "",
        offset: Int = 0,
        limit: Int = Constants.config.pageSize
    ): Flow<Resource<List<Artist>>>

    /**
     * A single artist by id, as a Flow of Resource states.
     */
    fun getArtist(artistId: String, fetchRemote: Boolean = true): Flow<Resource<Artist>>

    /**
     * Artists of the genre with this id.
     */
    fun getArtistsByGenre(genreId: String, fetchRemote: Boolean = true): Flow<Resource<List<Artist>>>

    /**
     * Every song of the artist, as a Flow of Resource states.
     */
    fun getSongsFromArtist(artistId: String, fetchRemote: Boolean = true): Flow<Resource<List<Song>>>

    /** Artists by plays in the local play history, most first; offline, only those with downloads. */
    fun getMostPlayedArtists(): Flow<List<Artist>>

    /** Artists similar to [artistId] (server `get_similar`), stored as recommended. */
    fun getRecommendedArtists(artistId: String, fetchRemote: Boolean = true): Flow<Resource<List<Artist>>>

    /**
     * Outcome of the like or unlike request, as a Resource.
     */
    suspend fun likeArtist(artistId: String, like: Boolean): Resource<Unit>

    /** Text from the info plugin; null when it is not installed or has nothing. */
    suspend fun getArtistInfoFromPlugin(artist: Artist): String?
}
