/*
 * Tells Hilt which implementation to inject for each domain interface, data source, plugin data
 * source and the OkHttp Interceptor in the singleton component. Every member is an abstract @Binds
 * method, so nothing is constructed here. A request for an interface is forwarded to the
 * implementation's own binding, whose dependencies the graph supplies. Eight bindings carry
 * @Singleton and the rest carry no scope, which decides whether injection sites share one
 * instance. Each interface may have only one binding in this component, so adding a second
 * implementation for the same interface fails the build.
 */
package luci.sixsixsix.powerampache2.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import luci.sixsixsix.powerampache2.alarm.PingScheduler
import luci.sixsixsix.powerampache2.common.ShareManagerImpl
import luci.sixsixsix.powerampache2.common.WorkerHelperImpl
import luci.sixsixsix.powerampache2.data.AlbumsRepositoryImpl
import luci.sixsixsix.powerampache2.data.AmpachePreferencesRepositoryImpl
import luci.sixsixsix.powerampache2.data.ArtistsRepositoryImpl
import luci.sixsixsix.powerampache2.data.MusicRepositoryImpl
import luci.sixsixsix.powerampache2.data.PlaylistsRepositoryImpl
import luci.sixsixsix.powerampache2.data.PluginRepositoryImpl
import luci.sixsixsix.powerampache2.data.SettingsRepositoryImpl
import luci.sixsixsix.powerampache2.data.SharedPreferencesManagerImpl
import luci.sixsixsix.powerampache2.data.SongsRepositoryImpl
import luci.sixsixsix.powerampache2.data.error.ErrorHandlerImpl
import luci.sixsixsix.powerampache2.data.local.DbDataSourceImpl
import luci.sixsixsix.powerampache2.data.local.StorageManagerImpl
import luci.sixsixsix.powerampache2.data.local.datasource.AlbumsDbDataSourceImpl
import luci.sixsixsix.powerampache2.data.local.datasource.ArtistsDbDataSourceImpl
import luci.sixsixsix.powerampache2.data.local.datasource.PlaylistsDbDataSourceImpl
import luci.sixsixsix.powerampache2.data.local.datasource.SongsDbDataSourceImpl
import luci.sixsixsix.powerampache2.data.offlinemode.AlbumsOfflineDataSourceImpl
import luci.sixsixsix.powerampache2.data.offlinemode.ArtistsOfflineDataSourceImpl
import luci.sixsixsix.powerampache2.data.offlinemode.PlaylistsOfflineDataSourceImpl
import luci.sixsixsix.powerampache2.data.offlinemode.SongsOfflineDataSourceImpl
import luci.sixsixsix.powerampache2.data.plugins.ChromecastPluginDataSourceImpl
import luci.sixsixsix.powerampache2.data.plugins.InfoPluginDataSourceImpl
import luci.sixsixsix.powerampache2.data.plugins.LyricsPluginDataSourceImpl
import luci.sixsixsix.powerampache2.data.remote.AmpacheInterceptor
import luci.sixsixsix.powerampache2.data.remote.datasource.AlbumsRemoteDataSourceImpl
import luci.sixsixsix.powerampache2.data.remote.datasource.ArtistsRemoteDataSourceImpl
import luci.sixsixsix.powerampache2.data.remote.datasource.PlaylistsRemoteDataSourceImpl
import luci.sixsixsix.powerampache2.data.remote.datasource.SongsRemoteDataSourceImpl
import luci.sixsixsix.powerampache2.domain.AlbumsRepository
import luci.sixsixsix.powerampache2.domain.AmpachePreferencesRepository
import luci.sixsixsix.powerampache2.domain.ArtistsRepository
import luci.sixsixsix.powerampache2.domain.MusicRepository
import luci.sixsixsix.powerampache2.domain.PlaylistsRepository
import luci.sixsixsix.powerampache2.domain.PluginRepository
import luci.sixsixsix.powerampache2.domain.SettingsRepository
import luci.sixsixsix.powerampache2.domain.SongsRepository
import luci.sixsixsix.powerampache2.domain.datasource.AlbumsDbDataSource
import luci.sixsixsix.powerampache2.domain.datasource.AlbumsOfflineDataSource
import luci.sixsixsix.powerampache2.domain.datasource.AlbumsRemoteDataSource
import luci.sixsixsix.powerampache2.domain.datasource.ArtistsDbDataSource
import luci.sixsixsix.powerampache2.domain.datasource.ArtistsOfflineModeDataSource
import luci.sixsixsix.powerampache2.domain.datasource.ArtistsRemoteDataSource
import luci.sixsixsix.powerampache2.domain.datasource.DbDataSource
import luci.sixsixsix.powerampache2.domain.datasource.PlaylistsDbDataSource
import luci.sixsixsix.powerampache2.domain.datasource.PlaylistsOfflineDataSource
import luci.sixsixsix.powerampache2.domain.datasource.PlaylistsRemoteDataSource
import luci.sixsixsix.powerampache2.domain.datasource.SongsDbDataSource
import luci.sixsixsix.powerampache2.domain.datasource.SongsOfflineDataSource
import luci.sixsixsix.powerampache2.domain.datasource.SongsRemoteDataSource
import luci.sixsixsix.powerampache2.domain.errors.ErrorHandler
import luci.sixsixsix.powerampache2.domain.plugin.chromecast.ChromecastPluginDataSource
import luci.sixsixsix.powerampache2.domain.plugin.info.InfoPluginDataSource
import luci.sixsixsix.powerampache2.domain.plugin.lyrics.LyricsPluginDataSource
import luci.sixsixsix.powerampache2.domain.utils.AlarmScheduler
import luci.sixsixsix.powerampache2.domain.utils.ShareManager
import luci.sixsixsix.powerampache2.domain.utils.SharedPreferencesManager
import luci.sixsixsix.powerampache2.domain.utils.StorageManager
import luci.sixsixsix.powerampache2.domain.utils.WorkerHelper
import okhttp3.Interceptor

/**
 * The interface bindings of the committed component (documentation: no processor reads it). The
 * scoped ones keep the names of the component's `<name>Provider` fields; the others' names are ours.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class BindingsModule {
    /**
     * Scoped: the first request creates the implementation. Every later request for
     * StorageManager, and likewise for the next seven interfaces, returns that same object for the
     * life of the component.
     */
    @Binds @Singleton abstract fun bindStorageManager(impl: StorageManagerImpl): StorageManager
    @Binds @Singleton abstract fun bindWorkerHelper(impl: WorkerHelperImpl): WorkerHelper
    @Binds @Singleton abstract fun songsOfflineDataSource(impl: SongsOfflineDataSourceImpl): SongsOfflineDataSource
    @Binds @Singleton abstract fun playlistsOfflineDataSource(impl: PlaylistsOfflineDataSourceImpl): PlaylistsOfflineDataSource
    @Binds @Singleton abstract fun playlistsRemoteDataSource(impl: PlaylistsRemoteDataSourceImpl): PlaylistsRemoteDataSource
    @Binds @Singleton abstract fun artistsRemoteDataSource(impl: ArtistsRemoteDataSourceImpl): ArtistsRemoteDataSource
    /**
     * The interface here is ArtistsOfflineModeDataSource, not ArtistsOfflineDataSource. Injection
     * sites must ask for that name to receive ArtistsOfflineDataSourceImpl.
     */
    @Binds @Singleton abstract fun artistsOfflineDataSource(impl: ArtistsOfflineDataSourceImpl): ArtistsOfflineModeDataSource
    @Binds @Singleton abstract fun albumsRemoteDataSource(impl: AlbumsRemoteDataSourceImpl): AlbumsRemoteDataSource

    /**
     * From here on the bindings carry no scope. Each request is served by the implementation's own
     * binding, so two injection sites share an instance only if the implementation class is itself
     * scoped.
     */
    @Binds abstract fun bindMusicRepository(impl: MusicRepositoryImpl): MusicRepository
    @Binds abstract fun bindSongsRepository(impl: SongsRepositoryImpl): SongsRepository
    @Binds abstract fun bindAlbumsRepository(impl: AlbumsRepositoryImpl): AlbumsRepository
    @Binds abstract fun bindArtistsRepository(impl: ArtistsRepositoryImpl): ArtistsRepository
    @Binds abstract fun bindPlaylistsRepository(impl: PlaylistsRepositoryImpl): PlaylistsRepository
    @Binds abstract fun bindSettingsRepository(impl: SettingsRepositoryImpl): SettingsRepository
    @Binds abstract fun bindPluginRepository(impl: PluginRepositoryImpl): PluginRepository
    @Binds abstract fun bindAmpachePreferencesRepository(impl: AmpachePreferencesRepositoryImpl): AmpachePreferencesRepository
    /**
     * DataModule and AppModule read settings through this interface: for the OkHttp client
     * builder, for the player data source choice and for the stream cache size.
     */
    @Binds abstract fun bindSharedPreferencesManager(impl: SharedPreferencesManagerImpl): SharedPreferencesManager
    /**
     * The media service handler built in ServiceModule receives its ErrorHandler through this
     * binding.
     */
    @Binds abstract fun bindErrorHandler(impl: ErrorHandlerImpl): ErrorHandler
    @Binds abstract fun bindShareManager(impl: ShareManagerImpl): ShareManager
    /**
     * Injecting AlarmScheduler gives a PingScheduler, whose name does not follow the Impl pattern
     * of the other implementations.
     */
    @Binds abstract fun bindAlarmScheduler(impl: PingScheduler): AlarmScheduler
    /**
     * DbDataSource and the four per-entity database sources below are separate interfaces, each
     * bound to its own implementation.
     */
    @Binds abstract fun bindDbDataSource(impl: DbDataSourceImpl): DbDataSource
    @Binds abstract fun bindSongsDbDataSource(impl: SongsDbDataSourceImpl): SongsDbDataSource
    @Binds abstract fun bindAlbumsDbDataSource(impl: AlbumsDbDataSourceImpl): AlbumsDbDataSource
    @Binds abstract fun bindArtistsDbDataSource(impl: ArtistsDbDataSourceImpl): ArtistsDbDataSource
    @Binds abstract fun bindPlaylistsDbDataSource(impl: PlaylistsDbDataSourceImpl): PlaylistsDbDataSource
    @Binds abstract fun bindAlbumsOfflineDataSource(impl: AlbumsOfflineDataSourceImpl): AlbumsOfflineDataSource
    @Binds abstract fun bindSongsRemoteDataSource(impl: SongsRemoteDataSourceImpl): SongsRemoteDataSource
    /**
     * The lyrics, info and Chromecast plugin interfaces each resolve to an implementation in the
     * data.plugins package.
     */
    @Binds abstract fun bindLyricsPluginDataSource(impl: LyricsPluginDataSourceImpl): LyricsPluginDataSource
    @Binds abstract fun bindInfoPluginDataSource(impl: InfoPluginDataSourceImpl): InfoPluginDataSource
    @Binds abstract fun bindChromecastPluginDataSource(impl: ChromecastPluginDataSourceImpl): ChromecastPluginDataSource
    /**
     * This is the Interceptor that DataModule.provideOkHttp adds to the API client. Any other
     * injection of a plain okhttp3.Interceptor also receives AmpacheInterceptor.
     */
    @Binds abstract fun bindInterceptor(impl: AmpacheInterceptor): Interceptor
}
