/*
 * Builds the app's real data layer by hand for tests. It starts a local server speaking the
 * Ampache API, an in-memory Room database, one IO scope and the network stack from DataModule.
 * Each repository is then constructed from those shared pieces. Every repository reads and writes
 * the same database and reports through the same error handler. State written through one, such as
 * the session after login, is therefore visible to the others and to any repository from
 * newMusicRepository. Properties initialize top to bottom, so each line may use only those above
 * it.
 */
package luci.sixsixsix.powerampache2

import ampache.AmpacheServer
import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import luci.sixsixsix.powerampache2.common.DataStringsProviderImpl
import luci.sixsixsix.powerampache2.common.WorkerHelperImpl
import luci.sixsixsix.powerampache2.data.AlbumsRepositoryImpl
import luci.sixsixsix.powerampache2.data.ArtistsRepositoryImpl
import luci.sixsixsix.powerampache2.data.MusicRepositoryImpl
import luci.sixsixsix.powerampache2.data.PlaylistsRepositoryImpl
import luci.sixsixsix.powerampache2.data.SettingsRepositoryImpl
import luci.sixsixsix.powerampache2.data.SharedPreferencesManagerImpl
import luci.sixsixsix.powerampache2.data.SongsRepositoryImpl
import luci.sixsixsix.powerampache2.data.error.ErrorHandlerImpl
import luci.sixsixsix.powerampache2.data.local.DbDataSourceImpl
import luci.sixsixsix.powerampache2.data.local.MusicDatabase
import luci.sixsixsix.powerampache2.data.local.StorageManagerImpl
import luci.sixsixsix.powerampache2.data.local.datasource.AlbumsDbDataSourceImpl
import luci.sixsixsix.powerampache2.data.local.datasource.ArtistsDbDataSourceImpl
import luci.sixsixsix.powerampache2.data.local.datasource.PlaylistsDbDataSourceImpl
import luci.sixsixsix.powerampache2.data.local.datasource.SongsDbDataSourceImpl
import luci.sixsixsix.powerampache2.data.offlinemode.AlbumsOfflineDataSourceImpl
import luci.sixsixsix.powerampache2.data.offlinemode.ArtistsOfflineDataSourceImpl
import luci.sixsixsix.powerampache2.data.offlinemode.PlaylistsOfflineDataSourceImpl
import luci.sixsixsix.powerampache2.data.offlinemode.SongsOfflineDataSourceImpl
import luci.sixsixsix.powerampache2.data.plugins.InfoPluginClient
import luci.sixsixsix.powerampache2.data.plugins.InfoPluginDataSourceImpl
import luci.sixsixsix.powerampache2.data.plugins.LyricsPluginClient
import luci.sixsixsix.powerampache2.data.plugins.LyricsPluginDataSourceImpl
import luci.sixsixsix.powerampache2.data.remote.AmpacheInterceptor
import luci.sixsixsix.powerampache2.data.remote.ConfigProviderImpl
import luci.sixsixsix.powerampache2.data.remote.DateMapperImpl
import luci.sixsixsix.powerampache2.data.remote.MainNetwork
import luci.sixsixsix.powerampache2.data.remote.datasource.AlbumsRemoteDataSourceImpl
import luci.sixsixsix.powerampache2.data.remote.datasource.ArtistsRemoteDataSourceImpl
import luci.sixsixsix.powerampache2.data.remote.datasource.PlaylistsRemoteDataSourceImpl
import luci.sixsixsix.powerampache2.data.remote.datasource.SongsRemoteDataSourceImpl
import luci.sixsixsix.powerampache2.di.DataModule
import luci.sixsixsix.powerampache2.domain.common.Resource
import luci.sixsixsix.powerampache2.errorlogger.di.ErrorHandlerModule

/**
 * The data layer wired as the app's modules wire it, over the replacement server and an in-memory
 * database. Call [close] after each test.
 */
class TestApp(sessionSeconds: Long = 3600) {
    /**
     * The server starts during construction, and its sessions last sessionSeconds. A value of 1
     * lets a test wait past expiry.
     */
    val server: AmpacheServer = AmpacheServer(sessionSeconds).start()
    /**
     * Under Robolectric this is the test Application, shared by preferences, the database and the
     * plugin clients.
     */
    val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * The database is in memory, so each TestApp starts empty and loses everything on close.
     * Nothing carries over between tests.
     */
    val db: MusicDatabase = Room.inMemoryDatabaseBuilder(app, MusicDatabase::class.java).build()
    /**
     * SupervisorJob keeps one failed background job from cancelling the others; close cancels the
     * whole scope at once.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val config = ConfigProviderImpl()
    val prefs = SharedPreferencesManagerImpl(WeakReference(app))
    /**
     * Uses the same provider chain as the app. The OkHttp builder reads prefs and config, and the
     * interceptor is given the database and config, which must already exist at this point.
     */
    val api: MainNetwork = with(DataModule) {
        provideAmpacheApi(provideRetrofit(provideOkHttp(AmpacheInterceptor(db, config), provideAmpacheOkHttpClientBuilder(prefs, config))))
    }
    val dbDataSource = DbDataSourceImpl(db)
    /**
     * All repositories below report failures through this one instance, which runs its work in the
     * shared scope.
     */
    val errorHandler = ErrorHandlerImpl(
        dbDataSource, ErrorHandlerModule.provideErrorHandlerApi(), config, DataStringsProviderImpl(app), scope
    )

    /**
     * Each call makes a fresh MusicRepositoryImpl over the same database and api. A test can use
     * it to check what a newly started repository reads back from stored state.
     */
    fun newMusicRepository() = MusicRepositoryImpl(api, DateMapperImpl(), db, errorHandler, config, scope)

    val music = newMusicRepository()
    /**
     * Storage takes the music repository, so music must be declared above it.
     */
    val storage = StorageManagerImpl(music, app, prefs)
    val settings = SettingsRepositoryImpl(api, db, errorHandler, storage)
    /**
     * This single info plugin source is shared by the songs, albums and artists repositories.
     */
    private val info = InfoPluginDataSourceImpl(InfoPluginClient(app))
    /**
     * The data sources are built fresh here, but all of them sit on the same db and api as the
     * other repositories.
     */
    val songs = SongsRepositoryImpl(
        api, db, errorHandler, storage, WorkerHelperImpl(app), dbDataSource, SongsOfflineDataSourceImpl(db),
        SongsDbDataSourceImpl(db), SongsRemoteDataSourceImpl(api), scope, LyricsPluginDataSourceImpl(LyricsPluginClient(app)), info
    )
    val albums = AlbumsRepositoryImpl(
        AlbumsDbDataSourceImpl(db), AlbumsOfflineDataSourceImpl(db), AlbumsRemoteDataSourceImpl(api), info, api, db, errorHandler
    )
    val artists = ArtistsRepositoryImpl(
        ArtistsRemoteDataSourceImpl(api), ArtistsDbDataSourceImpl(db), AlbumsDbDataSourceImpl(db), SongsDbDataSourceImpl(db),
        ArtistsOfflineDataSourceImpl(db), SongsOfflineDataSourceImpl(db), info, api, db, errorHandler
    )
    val playlists = PlaylistsRepositoryImpl(
        PlaylistsDbDataSourceImpl(db), PlaylistsOfflineDataSourceImpl(db), PlaylistsRemoteDataSourceImpl(api), api, db, errorHandler, config
    )

    /** Logs in to [server] (admin by default) and fails the test if that fails. */
    fun login(username: String = "admin", password: String = "admin-pass") = runBlocking {
        // The cast throws ClassCastException when login returns anything but Success, which fails
        // the calling test. Otherwise the Success itself is returned, so callers can read the
        // session from data.
        music.login(server.url, username, password) as Resource.Success
    }

    fun close() {
        // The scope is cancelled first, so no background job touches the server or the database
        // after they stop.
        scope.cancel()
        server.stop()
        db.close()
    }
}
