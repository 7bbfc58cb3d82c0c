/*
 * Gives the domain its artists, artists by genre, songs by artist and similar artists. Each goes
 * through RepositoryHelper.fetch with an offline step, a database read, a server call and a
 * database save. Most-played artists come from a database flow that is filtered in offline mode.
 * Recommended artists are stored per artist id, and a like updates the server before the stored
 * flag.
 */
package luci.sixsixsix.powerampache2.data

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.map
import luci.sixsixsix.powerampache2.data.local.MusicDatabase
import luci.sixsixsix.powerampache2.data.remote.MainNetwork
import luci.sixsixsix.powerampache2.domain.ArtistsRepository
import luci.sixsixsix.powerampache2.domain.datasource.AlbumsDbDataSource
import luci.sixsixsix.powerampache2.domain.datasource.ArtistsDbDataSource
import luci.sixsixsix.powerampache2.domain.datasource.ArtistsOfflineModeDataSource
import luci.sixsixsix.powerampache2.domain.datasource.ArtistsRemoteDataSource
import luci.sixsixsix.powerampache2.domain.datasource.SongsDbDataSource
import luci.sixsixsix.powerampache2.domain.datasource.SongsOfflineDataSource
import luci.sixsixsix.powerampache2.domain.errors.ErrorHandler
import luci.sixsixsix.powerampache2.domain.errors.MusicException
import luci.sixsixsix.powerampache2.domain.models.Artist
import luci.sixsixsix.powerampache2.domain.plugin.info.InfoPluginDataSource

@Singleton
class ArtistsRepositoryImpl @Inject constructor(
    private val artistsRemoteDataSource: ArtistsRemoteDataSource,
    private val artistsDbDataSource: ArtistsDbDataSource,
    private val albumsDbDataSource: AlbumsDbDataSource,
    private val songsDbDataSource: SongsDbDataSource,
    private val artistsOfflineDataSource: ArtistsOfflineModeDataSource,
    private val songsOfflineDataSource: SongsOfflineDataSource,
    private val infoPluginDataSource: InfoPluginDataSource,
    private val api: MainNetwork,
    private val db: MusicDatabase,
    private val errorHandler: ErrorHandler
) : ArtistsRepository {
    private val helper = RepositoryHelper(db.getDao(), errorHandler)

    /**
     * Exposes the data source's flow itself, with no mapping.
     */
    override val recommendedArtistsFlow = artistsDbDataSource.recommendedArtistsFlow

    override fun getArtists(fetchRemote: Boolean, query: String, offset: Int, limit: Int) = helper.fetch(
        label = "getArtists",
        fetchRemote = fetchRemote,
        offline = { firstPage(offset) { artistsOfflineDataSource.getArtists(query) } },
        cached = { artistsDbDataSource.getArtists(query, offset, limit).ifEmpty { null } },
        remote = { artistsRemoteDataSource.getArtists(query, offset, limit) },
        save = { artistsDbDataSource.saveArtists(it) }
    )

    override fun getArtist(artistId: String, fetchRemote: Boolean) = helper.fetch(
        label = "getArtist",
        fetchRemote = fetchRemote,
        offline = { artistsOfflineDataSource.getArtist(artistId) ?: throw MusicException(MusicException.Reason.EMPTY_RESULT) },
        cached = { artistsDbDataSource.getArtist(artistId) },
        remote = { artistsRemoteDataSource.getArtist(artistId) },
        save = { artistsDbDataSource.saveArtists(listOf(it)) }
    )

    override fun getArtistsByGenre(genreId: String, fetchRemote: Boolean) = helper.fetch(
        label = "getArtistsByGenre",
        fetchRemote = fetchRemote,
        offline = { artistsOfflineDataSource.getArtistsByGenre(genreId) },
        cached = { artistsDbDataSource.getArtistsByGenre(genreId).ifEmpty { null } },
        remote = { artistsRemoteDataSource.getArtistsByGenre(genreId) },
        save = { artistsDbDataSource.saveArtists(it) }
    )

    override fun getSongsFromArtist(artistId: String, fetchRemote: Boolean) = helper.fetch(
        label = "getSongsFromArtist",
        fetchRemote = fetchRemote,
        offline = { songsOfflineDataSource.getSongsFromArtist(artistId) },
        cached = { songsDbDataSource.getSongsFromArtist(artistId).ifEmpty { null } },
        remote = { artistsRemoteDataSource.getSongsFromArtist(artistId) },
        save = { songsDbDataSource.saveSongs(it) }
    )

    override fun getMostPlayedArtists() = helper.homeList("getMostPlayedArtists") { offline ->
        artistsDbDataSource.mostPlayedArtistsFlow.map { artists ->
            artists.filter { !offline || artistsOfflineDataSource.getArtist(it.id) != null }
        }
    }

    override fun getRecommendedArtists(artistId: String, fetchRemote: Boolean) = helper.fetch(
        label = "getRecommendedArtists",
        fetchRemote = fetchRemote,
        offline = { listOf() },
        cached = { artistsDbDataSource.getRecommendedArtists(artistId).ifEmpty { null } },
        remote = { artistsRemoteDataSource.getSimilarArtists(artistId) },
        save = { artistsDbDataSource.saveRecommendedArtists(artistId, it) }
    )

    override suspend fun likeArtist(artistId: String, like: Boolean) = helper.command("likeArtist") {
        // The server call comes first. The stored flag changes only after it returns, and only for
        // an artist already in the database.
        artistsRemoteDataSource.likeArtist(artistId, like)
        artistsDbDataSource.getArtist(artistId)?.let { artistsDbDataSource.saveArtists(listOf(it.copy(flag = if (like) 1 else 0))) }
        Unit
    }

    override suspend fun getArtistInfoFromPlugin(artist: Artist) =
        if (infoPluginDataSource.isInstalled()) helper.logged("getArtistInfoFromPlugin") { infoPluginDataSource.getArtistInfo(artist) } else null
}
