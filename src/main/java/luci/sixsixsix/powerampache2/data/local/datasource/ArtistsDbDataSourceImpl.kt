/*
 * Stores artists for the current account in the local database, with two live lists and a table of
 * artist recommendations. Suspend methods read dao.multiUserId() on every call, and the flows get
 * the id through dao.ofCurrentUser. saveRecommendedArtists builds on saveArtists, so artist rows
 * and recommendation links are written together.
 */
package luci.sixsixsix.powerampache2.data.local.datasource

import kotlinx.coroutines.flow.map
import luci.sixsixsix.powerampache2.data.local.MusicDatabase
import luci.sixsixsix.powerampache2.data.local.entities.RecommendedArtistEntity
import luci.sixsixsix.powerampache2.data.local.entities.toArtist
import luci.sixsixsix.powerampache2.data.local.entities.toArtistEntity
import luci.sixsixsix.powerampache2.data.local.toSearchString
import luci.sixsixsix.powerampache2.domain.datasource.ArtistsDbDataSource
import luci.sixsixsix.powerampache2.domain.models.Artist
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ArtistsDbDataSourceImpl @Inject constructor(db: MusicDatabase) : ArtistsDbDataSource {
    private val dao = db.getDao()

    /**
     * Each emission is a whole list: the outer map transforms the flow, and the inner one converts
     * the list.
     */
    override val recommendedArtistsFlow =
        dao.ofCurrentUser { dao.recommendedArtistsFlow(it) }.map { artists -> artists.map { it.toArtist() } }

    override val mostPlayedArtistsFlow =
        dao.ofCurrentUser { dao.mostPlayedArtistsFlow(it) }.map { artists -> artists.map { it.toArtist() } }

    override suspend fun getArtists(query: String, offset: Int, limit: Int) =
        dao.getArtists(dao.multiUserId(), query.toSearchString(), false, limit, offset).map { it.toArtist() }

    override suspend fun getArtist(artistId: String) = dao.getArtist(dao.multiUserId(), artistId)?.toArtist()

    override suspend fun getArtistsByGenre(genreId: String) =
        dao.getArtistsByGenre(dao.multiUserId(), genreId, false).map { it.toArtist() }

    override suspend fun getRecommendedArtists(baseArtistId: String) =
        dao.getRecommendedArtists(dao.multiUserId(), baseArtistId).map { it.toArtist() }

    override suspend fun saveArtists(artists: List<Artist>) {
        val multiUserId = dao.multiUserId()
        dao.saveArtists(artists.map { it.toArtistEntity(multiUserId) })
    }

    /**
     * Artists are saved before the links, so every recommended id has an artist row for the same
     * account, and all links share one timestamp. Each id is multiUserId|base|recommended: user
     * key u, base 7 and artist 9 give u|7|9, so an artist listed twice yields one key.
     */
    override suspend fun saveRecommendedArtists(baseArtistId: String, artists: List<Artist>) {
        saveArtists(artists)
        val multiUserId = dao.multiUserId()
        val now = System.currentTimeMillis()
        dao.replaceRecommendedArtists(multiUserId, baseArtistId, artists.map {
            RecommendedArtistEntity(recommendedArtistId = it.id, baseArtistId = baseArtistId, timestamp = now, multiUserId = multiUserId)
        })
    }
}
