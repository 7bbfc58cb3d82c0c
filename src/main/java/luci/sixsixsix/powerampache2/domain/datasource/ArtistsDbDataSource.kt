package luci.sixsixsix.powerampache2.domain.datasource

import kotlinx.coroutines.flow.Flow
import luci.sixsixsix.powerampache2.domain.models.Artist

/**
 * Database artists of the current user, see DbDataSource.
 */
interface ArtistsDbDataSource {
    /** Distinct recommended artists, most recently recommended first. */
    val recommendedArtistsFlow: Flow<List<Artist>>

    /** Artists by the plays of their songs in the history (`HistoryEntity`), most first. */
    val mostPlayedArtistsFlow: Flow<List<Artist>>

    /** Artists whose `searchName` contains [query] (all when blank), by name, one page. */
    suspend fun getArtists(query: String, offset: Int, limit: Int): List<Artist>

    /**
     * Null when the artist is not stored.
     */
    suspend fun getArtist(artistId: String): Artist?

    suspend fun getArtistsByGenre(genreId: String): List<Artist>

    /**
     * The artists saved by the last saveRecommendedArtists for [baseArtistId]; empty when none
     * were saved.
     */
    suspend fun getRecommendedArtists(baseArtistId: String): List<Artist>

    suspend fun saveArtists(artists: List<Artist>)

    /** Stores the artists and records them as the recommendations for [baseArtistId], replacing earlier ones. */
    suspend fun saveRecommendedArtists(baseArtistId: String, artists: List<Artist>)
}
