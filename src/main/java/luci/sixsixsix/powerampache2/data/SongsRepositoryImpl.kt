/*
 * Serves songs, their playback URIs and downloads, choosing between downloaded files, the local
 * database and the server by offline mode. List reads are helper.fetch flows. Single lookups try
 * downloaded copies, then the database, then the server, and save server results to the database.
 * Commands that need the server fail with OFFLINE while offline. Plugin calls and play records are
 * best effort: failures are logged and give null or nothing.
 */
package luci.sixsixsix.powerampache2.data

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import luci.sixsixsix.powerampache2.data.local.MusicDatabase
import luci.sixsixsix.powerampache2.data.remote.MainNetwork
import luci.sixsixsix.powerampache2.domain.SongsRepository
import luci.sixsixsix.powerampache2.domain.datasource.DbDataSource
import luci.sixsixsix.powerampache2.domain.datasource.SongsDbDataSource
import luci.sixsixsix.powerampache2.domain.datasource.SongsOfflineDataSource
import luci.sixsixsix.powerampache2.domain.datasource.SongsRemoteDataSource
import luci.sixsixsix.powerampache2.domain.errors.ErrorHandler
import luci.sixsixsix.powerampache2.domain.models.Song
import luci.sixsixsix.powerampache2.domain.plugin.info.InfoPluginDataSource
import luci.sixsixsix.powerampache2.domain.plugin.lyrics.LyricsPluginDataSource
import luci.sixsixsix.powerampache2.domain.utils.StorageManager
import luci.sixsixsix.powerampache2.domain.utils.WorkerHelper

@Singleton
class SongsRepositoryImpl @Inject constructor(
    private val api: MainNetwork,
    private val db: MusicDatabase,
    private val errorHandler: ErrorHandler,
    private val storageManager: StorageManager,
    private val workerHelper: WorkerHelper,
    private val dbDataSource: DbDataSource,
    private val songsOfflineDataSource: SongsOfflineDataSource,
    private val songsDbDataSource: SongsDbDataSource,
    private val networkDataSource: SongsRemoteDataSource,
    private val applicationCoroutineScope: CoroutineScope,
    private val lyricsPluginDataSource: LyricsPluginDataSource,
    private val infoPluginDataSource: InfoPluginDataSource
) : SongsRepository {
    private val helper = RepositoryHelper(db.getDao(), errorHandler)

    override val offlineSongsFlow = songsOfflineDataSource.offlineSongsFlow

    override fun getSongs(fetchRemote: Boolean, query: String, offset: Int, limit: Int) = helper.fetch(
        label = "getSongs",
        fetchRemote = fetchRemote,
        offline = { firstPage(offset) { songsOfflineDataSource.getSongs(query) } },
        cached = { songsDbDataSource.getSongs(query, offset, limit).ifEmpty { null } },
        remote = { networkDataSource.getSongs(query, offset, limit) },
        save = { songsDbDataSource.saveSongs(it) }
    )

    override fun getSongsFromAlbum(albumId: String, fetchRemote: Boolean) = helper.fetch(
        label = "getSongsFromAlbum",
        fetchRemote = fetchRemote,
        offline = { songsOfflineDataSource.getSongsFromAlbum(albumId) },
        cached = { songsDbDataSource.getSongsFromAlbum(albumId).ifEmpty { null } },
        remote = { networkDataSource.getSongsFromAlbum(albumId) },
        save = { songsDbDataSource.saveSongs(it) }
    )

    override suspend fun getSongFromId(songId: String) = helper.logged("getSongFromId") {
        // If offline mode is on and the song is stored nowhere locally, requireOnline throws
        // OFFLINE, which logged turns into a null result. A failed server call also gives null.
        songsOfflineDataSource.getSong(songId) ?: songsDbDataSource.getSong(songId) ?: helper.requireOnline().let { fetchSong(songId) }
    }

    override suspend fun getSongUri(song: Song) = songsOfflineDataSource.getDownloadedSongUri(song.mediaId)
        ?: "${song.songUrl}&maxBitRate=${dbDataSource.getLocalSettings().streamingQuality.bitrate}"

    override suspend fun isSongAvailableOffline(song: Song) = songsOfflineDataSource.getDownloadedSongUri(song.mediaId) != null

    override suspend fun scheduleDownloads(songs: List<Song>) {
        // Offline mode returns without scheduling anything or reporting it.
        if (helper.isOfflineModeEnabled()) return
        // Each song not yet downloaded gets its own worker.
        songs.filter { !isSongAvailableOffline(it) }.forEach { workerHelper.startSongDownloadWorker(it.mediaId) }
    }

    override suspend fun downloadSong(songId: String) = helper.command("downloadSong") {
        // fetchSong also saves the song to the database before its file is downloaded.
        val song = songsDbDataSource.getSong(songId) ?: fetchSong(songId)
        songsOfflineDataSource.saveDownloadedSong(song, storageManager.saveSong(song, networkDataSource.downloadSong(songId)))
    }

    /**
     * needsServer = false keeps deleting possible in offline mode.
     */
    override suspend fun deleteDownloadedSongs(songs: List<Song>) = helper.command("deleteDownloadedSongs", needsServer = false) {
        songs.forEach { song ->
            songsOfflineDataSource.getDownloadedSongUri(song.mediaId)?.let { storageManager.deleteSong(it) }
            // The downloaded record is removed even when no URI was found.
            songsOfflineDataSource.deleteDownloadedSong(song.mediaId)
        }
    }

    override suspend fun likeSong(songId: String, like: Boolean) = helper.command("likeSong") {
        networkDataSource.likeSong(songId, like)
        // The server call comes first, so a failed like leaves the cache untouched. Only a song
        // already in the database gets its flag updated.
        songsDbDataSource.getSong(songId)?.let { songsDbDataSource.saveSongs(listOf(it.copy(flag = if (like) 1 else 0))) }
        // Makes the result Resource<Unit> instead of the nullable value of let.
        Unit
    }

    override suspend fun recordPlay(song: Song) {
        helper.logged("recordPlay") {
            // History is written locally even offline. If that write throws, the server is not
            // told of the play either.
            songsDbDataSource.addToHistory(song)
            if (!helper.isOfflineModeEnabled()) networkDataSource.recordPlay(song.mediaId)
        }
    }

    override suspend fun getSongShareLink(song: Song) = helper.command("getSongShareLink") {
        networkDataSource.getShareLink(song.mediaId)
    }

    override suspend fun getLyricsFromPlugin(song: Song) =
        if (lyricsPluginDataSource.isInstalled()) helper.logged("getLyricsFromPlugin") { lyricsPluginDataSource.getLyrics(song) } else null

    override suspend fun getSongInfoFromPlugin(song: Song) =
        if (infoPluginDataSource.isInstalled()) helper.logged("getSongInfoFromPlugin") { infoPluginDataSource.getSongInfo(song) } else null

    private suspend fun fetchSong(songId: String) = networkDataSource.getSong(songId).also { songsDbDataSource.saveSongs(listOf(it)) }
}
