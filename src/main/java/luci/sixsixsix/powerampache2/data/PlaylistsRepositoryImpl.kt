/*
 * Serves playlists and their songs from the offline source, the local database or the server,
 * chosen per call by RepositoryHelper, and sends playlist edits to the server. Reads are Resource
 * flows from helper.fetch. Edits go through helper.command, which fails with OFFLINE while offline
 * mode is on. Server results are saved to the database and read back from there.
 */
package luci.sixsixsix.powerampache2.data

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import luci.sixsixsix.powerampache2.data.local.MusicDatabase
import luci.sixsixsix.powerampache2.data.remote.MainNetwork
import luci.sixsixsix.powerampache2.domain.PlaylistsRepository
import luci.sixsixsix.powerampache2.domain.common.Constants
import luci.sixsixsix.powerampache2.domain.datasource.PlaylistsDbDataSource
import luci.sixsixsix.powerampache2.domain.datasource.PlaylistsOfflineDataSource
import luci.sixsixsix.powerampache2.domain.datasource.PlaylistsRemoteDataSource
import luci.sixsixsix.powerampache2.domain.errors.ErrorHandler
import luci.sixsixsix.powerampache2.domain.errors.MusicException
import luci.sixsixsix.powerampache2.domain.models.FlaggedPlaylist
import luci.sixsixsix.powerampache2.domain.models.FrequentPlaylist
import luci.sixsixsix.powerampache2.domain.models.HighestPlaylist
import luci.sixsixsix.powerampache2.domain.models.Playlist
import luci.sixsixsix.powerampache2.domain.models.RecentPlaylist
import luci.sixsixsix.powerampache2.domain.models.Song
import luci.sixsixsix.powerampache2.domain.models.StatsFilter
import luci.sixsixsix.powerampache2.domain.utils.ConfigProvider

@Singleton
class PlaylistsRepositoryImpl @Inject constructor(
    private val playlistsDbDataSource: PlaylistsDbDataSource,
    private val playlistsOfflineDataSource: PlaylistsOfflineDataSource,
    private val playlistsRemoteDataSource: PlaylistsRemoteDataSource,
    private val api: MainNetwork,
    private val db: MusicDatabase,
    private val errorHandler: ErrorHandler,
    private val configProvider: ConfigProvider
) : PlaylistsRepository {
    /**
     * Shares the repository's DAO and error handler, so its offline check reads the current user's
     * stored settings.
     */
    private val helper = RepositoryHelper(db.getDao(), errorHandler)

    @OptIn(ExperimentalCoroutinesApi::class)
    override val playlistsFlow = helper.offlineModeFlow.flatMapLatest { offline ->
        if (offline) playlistsOfflineDataSource.playlistsFlow else playlistsDbDataSource.playlistsFlow
    }

    /**
     * Always the database copy, whatever the offline mode.
     */
    override fun getPlaylistFlow(playlistId: String) = playlistsDbDataSource.getPlaylistFlow(playlistId)

    override fun getPlaylists(fetchRemote: Boolean, query: String, offset: Int, limit: Int) = helper.fetch(
        label = "getPlaylists",
        fetchRemote = fetchRemote,
        offline = {
            firstPage(offset) { playlistsOfflineDataSource.playlistsFlow.first().filter { it.name.contains(query, ignoreCase = true) } }
        },
        cached = { playlistsDbDataSource.getPlaylists(query, offset, limit).ifEmpty { null } },
        remote = { playlistsRemoteDataSource.getPlaylists(query, offset, limit) },
        save = { playlistsDbDataSource.savePlaylists(it) }
    )

    /**
     * Smart playlists map to a stats filter. For them, offline mode gives an empty list, the cache
     * is skipped and nothing is saved. The cache read after saving is then null, so the fetch
     * emits the server's list as it came.
     */
    override fun getPlaylistSongs(playlist: Playlist, fetchRemote: Boolean) = when (playlist) {
        is HighestPlaylist -> StatsFilter.HIGHEST
        is RecentPlaylist -> StatsFilter.RECENT
        is FrequentPlaylist -> StatsFilter.FREQUENT
        is FlaggedPlaylist -> StatsFilter.FLAGGED
        else -> null
    }.let { smart ->
        helper.fetch(
            label = "getPlaylistSongs",
            fetchRemote = fetchRemote,
            offline = { if (smart == null) playlistsOfflineDataSource.getPlaylistSongs(playlist.id) else listOf() },
            cached = { if (smart == null) playlistsDbDataSource.getPlaylistSongs(playlist.id).ifEmpty { null } else null },
            remote = {
                if (smart == null) {
                    playlistsRemoteDataSource.getPlaylistSongs(playlist.id)
                } else {
                    // Stats lists are capped at the configured page size.
                    playlistsRemoteDataSource.getSongsStats(smart, Constants.config.pageSize)
                }
            },
            save = { if (smart == null) playlistsDbDataSource.savePlaylistSongs(playlist.id, it) }
        )
    }

    override suspend fun createPlaylist(name: String) = helper.command("createPlaylist") {
        playlistsRemoteDataSource.createPlaylist(name).also { playlistsDbDataSource.savePlaylists(listOf(it)) }
    }

    override suspend fun addSongsToPlaylist(playlistId: String, songs: List<Song>) = helper.command("addSongsToPlaylist") {
        // Reads the server's current contents, not the cache. Example: present {a, b} and songs
        // [b, c, c] give added [c] and one add call.
        val present = playlistsRemoteDataSource.getPlaylistSongs(playlistId).map { it.mediaId }.toSet()
        val added = songs.map { it.mediaId }.distinct().filter { it !in present }
        // When there is nothing new to add, the result is an Error with the duplicate message
        // rather than a silent success.
        if (added.isEmpty()) throw MusicException(MusicException.Reason.DUPLICATE)
        added.forEach { playlistsRemoteDataSource.addSongToPlaylist(playlistId, it) }
        refreshPlaylist(playlistId)
    }

    override suspend fun removeSongFromPlaylist(playlistId: String, songId: String) = helper.command("removeSongFromPlaylist") {
        playlistsRemoteDataSource.removeSongFromPlaylist(playlistId, songId)
        refreshPlaylist(playlistId)
    }

    override suspend fun deletePlaylist(playlistId: String) = helper.command("deletePlaylist") {
        playlistsRemoteDataSource.deletePlaylist(playlistId)
        // The server goes first: if its delete throws, the local row stays.
        playlistsDbDataSource.deletePlaylist(playlistId)
    }

    private suspend fun refreshPlaylist(playlistId: String) {
        // The playlist row goes first, then its songs, each fetched fresh from the server.
        playlistsDbDataSource.savePlaylists(listOf(playlistsRemoteDataSource.getPlaylist(playlistId)))
        playlistsDbDataSource.savePlaylistSongs(playlistId, playlistsRemoteDataSource.getPlaylistSongs(playlistId))
    }
}
