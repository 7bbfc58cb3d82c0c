/*
 * Gives the domain its album lists and single albums. Lookups hand RepositoryHelper.fetch four
 * steps: an offline source, a database read, a server call and a database save. Home lists go
 * through helper.homeList, whose builder receives the offline flag; several of them first save
 * server stats into the database and then read a database flow of the current user. Likes reach
 * the server before the stored flag changes, and plugin info is asked for only when the plugin is
 * installed.
 */
package luci.sixsixsix.powerampache2.data

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import luci.sixsixsix.powerampache2.data.local.MusicDatabase
import luci.sixsixsix.powerampache2.data.remote.MainNetwork
import luci.sixsixsix.powerampache2.domain.AlbumsRepository
import luci.sixsixsix.powerampache2.domain.common.Constants
import luci.sixsixsix.powerampache2.domain.datasource.AlbumsDbDataSource
import luci.sixsixsix.powerampache2.domain.datasource.AlbumsOfflineDataSource
import luci.sixsixsix.powerampache2.domain.datasource.AlbumsRemoteDataSource
import luci.sixsixsix.powerampache2.domain.errors.ErrorHandler
import luci.sixsixsix.powerampache2.domain.errors.MusicException
import luci.sixsixsix.powerampache2.domain.models.Album
import luci.sixsixsix.powerampache2.domain.models.AlbumSortOrder
import luci.sixsixsix.powerampache2.domain.models.Song
import luci.sixsixsix.powerampache2.domain.models.SortOrder
import luci.sixsixsix.powerampache2.domain.models.StatsFilter
import luci.sixsixsix.powerampache2.domain.plugin.info.InfoPluginDataSource

@Singleton
class AlbumsRepositoryImpl @Inject constructor(
    private val albumsDbDataSource: AlbumsDbDataSource,
    private val albumsOfflineDataSource: AlbumsOfflineDataSource,
    private val albumsRemoteDataSource: AlbumsRemoteDataSource,
    private val pluginDataSource: InfoPluginDataSource,
    private val api: MainNetwork,
    private val db: MusicDatabase,
    private val errorHandler: ErrorHandler
) : AlbumsRepository {
    private val dao = db.getDao()
    private val helper = RepositoryHelper(dao, errorHandler)

    override fun getAlbums(
        fetchRemote: Boolean,
        query: String,
        offset: Int,
        limit: Int,
        sort: AlbumSortOrder,
        order: SortOrder
    ) = helper.fetch(
        label = "getAlbums",
        fetchRemote = fetchRemote,
        offline = { firstPage(offset) { albumsOfflineDataSource.getAlbums(query, sort, order) } },
        cached = { albumsDbDataSource.getAlbums(query, offset, limit, sort, order).ifEmpty { null } },
        remote = { albumsRemoteDataSource.getAlbums(query, offset, limit, sort, order) },
        save = { albumsDbDataSource.saveAlbums(it) }
    )

    override fun getAlbumsFromArtist(artistId: String, fetchRemote: Boolean) = helper.fetch(
        label = "getAlbumsFromArtist",
        fetchRemote = fetchRemote,
        offline = { albumsOfflineDataSource.getAlbumsFromArtist(artistId) },
        cached = { albumsDbDataSource.getAlbumsFromArtist(artistId).ifEmpty { null } },
        remote = { albumsRemoteDataSource.getAlbumsFromArtist(artistId) },
        save = { albumsDbDataSource.saveAlbums(it) }
    )

    override fun getAlbum(albumId: String, fetchRemote: Boolean) = helper.fetch(
        label = "getAlbum",
        fetchRemote = fetchRemote,
        offline = { albumsOfflineDataSource.getAlbum(albumId) ?: throw MusicException(MusicException.Reason.EMPTY_RESULT) },
        cached = { albumsDbDataSource.getAlbum(albumId) },
        remote = { albumsRemoteDataSource.getAlbum(albumId) },
        save = { albumsDbDataSource.saveAlbums(listOf(it)) }
    )

    override fun getRecentAlbums() = helper.homeList("getRecentAlbums") { offline ->
        dao.ofCurrentUser {
            // For the current user, offline history is built from recently downloaded songs and
            // online history from recently played songs.
            if (offline) {
                RecentlyPlayedAlbumsMap2Flow(dao.recentDownloadedSongsFlow(it), this)
            } else {
                RecentlyPlayedAlbumsMap1Flow(dao.recentSongsFlow(it), this)
            }
        }
    }

    override fun getFlaggedAlbums() = helper.homeList("getFlaggedAlbums") { offline ->
        refreshFromStats(StatsFilter.FLAGGED, offline)
        dao.ofCurrentUser {
            AlbumsRepositoryImplFlaggedAlbumsMap2(AlbumsRepositoryImplFlaggedAlbumsMap1(dao.flaggedAlbumsFlow(it)), offline, this)
        }
    }

    override fun getHighestRatedAlbums() = helper.homeList("getHighestRatedAlbums") { offline ->
        refreshFromStats(StatsFilter.HIGHEST, offline)
        dao.ofCurrentUser {
            HighestRatedAlbumsOfflineFilterFlow(
                upstream = HighestRatedAlbumsMapFlow(AlbumsRepositoryImplHighestRatedMap1(dao.highestRatedAlbumsFlow(it))),
                isOfflineModeEnabled = offline,
                repository = this
            )
        }
    }

    override fun getRandomAlbums() = helper.homeList("getRandomAlbums") { offline ->
        refreshFromStats(StatsFilter.RANDOM, offline)
        dao.ofCurrentUser {
            if (offline) {
                // Offline, the downloaded songs are reshuffled on each emission; online, the
                // database's random-albums flow is limited to one page.
                RandomAlbumsMapFlow(dao.downloadedSongsFlow(it, query = "").map { songs -> songs.shuffled() }, this)
            } else {
                RandomAlbumsMap2Flow(dao.randomAlbumsFlow(it, Constants.config.pageSize))
            }
        }
    }

    /**
     * Frequent and newest albums are never stored: they come straight from the server, or as an
     * empty list when offline.
     */
    override fun getFrequentAlbums() = serverStats(StatsFilter.FREQUENT)

    override fun getNewestAlbums() = serverStats(StatsFilter.NEWEST)

    override fun getRecommendedAlbums() = helper.homeList("getRecommendedAlbums") { offline ->
        if (!offline) helper.logged("getRecommendedAlbums") {
            // Online, at most RECOMMENDED_ARTISTS_REFRESHED recommended artists of the current
            // user, picked at random, have their albums fetched and saved. With 10 recommended
            // artists that is 3 server calls per run.
            dao.recommendedArtistsFlow(dao.multiUserId()).first().shuffled().take(RECOMMENDED_ARTISTS_REFRESHED).forEach {
                albumsDbDataSource.saveAlbums(albumsRemoteDataSource.getAlbumsFromArtist(it.id))
            }
        }
        // flowOf emits only this one list, read after the refresh, so it does not follow later
        // database changes; offline it keeps only albums the offline source holds.
        flowOf(albumsDbDataSource.getRecommendedAlbums(Constants.config.pageSize).filter { !offline || isAlbumOffline(it) })
    }

    override suspend fun likeAlbum(albumId: String, like: Boolean) = helper.command("likeAlbum") {
        // The server call comes first. The stored album's flag is set to 1 or 0 only if that call
        // returns, and an album absent from the database is not added.
        albumsRemoteDataSource.likeAlbum(albumId, like)
        albumsDbDataSource.getAlbum(albumId)?.let { albumsDbDataSource.saveAlbums(listOf(it.copy(flag = if (like) 1 else 0))) }
        // Makes the block return Unit rather than the nullable result of let.
        Unit
    }

    override suspend fun getAlbumInfoFromPlugin(album: Album) =
        if (pluginDataSource.isInstalled()) helper.logged("getAlbumInfoFromPlugin") { pluginDataSource.getAlbumInfo(album) } else null

    suspend fun isAlbumOffline(album: Album) = albumsOfflineDataSource.isAlbumOffline(album.id)

    /** The albums of [songs], each once, in the order of their first song; stored albums as stored. */
    suspend fun songHistoryToAlbumHistory(songs: List<Song>): List<Album> = songs.distinctBy { it.album.id }.map {
        // Example: songs from albums A, B, A give albums A and B. An album not in the database is
        // built from the song's album id and name, its album artist and its image.
        albumsDbDataSource.getAlbum(it.album.id)
            ?: Album(id = it.album.id, name = it.album.name, artist = it.albumArtist, artUrl = it.imageUrl)
    }

    private suspend fun refreshFromStats(filter: StatsFilter, offline: Boolean) {
        if (!offline) helper.logged("refreshFromStats $filter") {
            albumsDbDataSource.saveAlbums(albumsRemoteDataSource.getAlbumsStats(filter, Constants.config.pageSize))
        }
    }

    private fun serverStats(filter: StatsFilter) = helper.homeList("getAlbumsStats $filter") { offline ->
        flowOf(if (offline) listOf() else albumsRemoteDataSource.getAlbumsStats(filter, Constants.config.pageSize))
    }

    companion object {
        private const val RECOMMENDED_ARTISTS_REFRESHED = 3
    }
}
