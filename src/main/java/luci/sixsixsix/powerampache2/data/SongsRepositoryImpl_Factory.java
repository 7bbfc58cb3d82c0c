/*
 * Assembles the song repository from twelve dependencies. They are the network API, the local
 * database, an error handler, a storage manager, a worker helper, a general database data source,
 * offline, database and remote song data sources, the application coroutine scope, and lyrics and
 * info plugin data sources. The factory holds one provider per dependency, all set through create.
 * get resolves all twelve in declaration order and forwards them to newInstance, which calls the
 * repository constructor in the same positional order. When a dependency is added or removed, the
 * fields, the constructor, create, get and newInstance must all keep that order.
 */
package luci.sixsixsix.powerampache2.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import luci.sixsixsix.powerampache2.data.local.MusicDatabase;
import luci.sixsixsix.powerampache2.data.remote.MainNetwork;
import luci.sixsixsix.powerampache2.domain.datasource.DbDataSource;
import luci.sixsixsix.powerampache2.domain.datasource.SongsDbDataSource;
import luci.sixsixsix.powerampache2.domain.datasource.SongsOfflineDataSource;
import luci.sixsixsix.powerampache2.domain.datasource.SongsRemoteDataSource;
import luci.sixsixsix.powerampache2.domain.errors.ErrorHandler;
import luci.sixsixsix.powerampache2.domain.plugin.info.InfoPluginDataSource;
import luci.sixsixsix.powerampache2.domain.plugin.lyrics.LyricsPluginDataSource;
import luci.sixsixsix.powerampache2.domain.utils.StorageManager;
import luci.sixsixsix.powerampache2.domain.utils.WorkerHelper;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SongsRepositoryImpl_Factory implements Factory<SongsRepositoryImpl> {
  private final Provider<MainNetwork> apiProvider;

  private final Provider<MusicDatabase> dbProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<WorkerHelper> workerHelperProvider;

  private final Provider<DbDataSource> dbDataSourceProvider;

  private final Provider<SongsOfflineDataSource> songsOfflineDataSourceProvider;

  private final Provider<SongsDbDataSource> songsDbDataSourceProvider;

  // networkDataSourceProvider holds the SongsRemoteDataSource, and its value is the ninth argument
  // passed to the repository.
  private final Provider<SongsRemoteDataSource> networkDataSourceProvider;

  // The scope is handed to the repository as is, and no coroutine is started on it here.
  private final Provider<CoroutineScope> applicationCoroutineScopeProvider;

  // The lyrics and info plugin sources are also inputs of the plugin repository factory, and here
  // they go to the song repository as its last two arguments.
  private final Provider<LyricsPluginDataSource> lyricsPluginDataSourceProvider;

  private final Provider<InfoPluginDataSource> infoPluginDataSourceProvider;

  // The constructor is private so that every instance goes through create, and it only copies the
  // twelve providers into fields without resolving any of them.
  private SongsRepositoryImpl_Factory(Provider<MainNetwork> apiProvider,
      Provider<MusicDatabase> dbProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<StorageManager> storageManagerProvider, Provider<WorkerHelper> workerHelperProvider,
      Provider<DbDataSource> dbDataSourceProvider,
      Provider<SongsOfflineDataSource> songsOfflineDataSourceProvider,
      Provider<SongsDbDataSource> songsDbDataSourceProvider,
      Provider<SongsRemoteDataSource> networkDataSourceProvider,
      Provider<CoroutineScope> applicationCoroutineScopeProvider,
      Provider<LyricsPluginDataSource> lyricsPluginDataSourceProvider,
      Provider<InfoPluginDataSource> infoPluginDataSourceProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.workerHelperProvider = workerHelperProvider;
    this.dbDataSourceProvider = dbDataSourceProvider;
    this.songsOfflineDataSourceProvider = songsOfflineDataSourceProvider;
    this.songsDbDataSourceProvider = songsDbDataSourceProvider;
    this.networkDataSourceProvider = networkDataSourceProvider;
    this.applicationCoroutineScopeProvider = applicationCoroutineScopeProvider;
    this.lyricsPluginDataSourceProvider = lyricsPluginDataSourceProvider;
    this.infoPluginDataSourceProvider = infoPluginDataSourceProvider;
  }

  // Each call performs twelve provider lookups and builds a new repository, and none of the
  // resolved objects are retained by the factory.
  @Override
  public SongsRepositoryImpl get() {
    return newInstance(apiProvider.get(), dbProvider.get(), errorHandlerProvider.get(), storageManagerProvider.get(), workerHelperProvider.get(), dbDataSourceProvider.get(), songsOfflineDataSourceProvider.get(), songsDbDataSourceProvider.get(), networkDataSourceProvider.get(), applicationCoroutineScopeProvider.get(), lyricsPluginDataSourceProvider.get(), infoPluginDataSourceProvider.get());
  }

  public static SongsRepositoryImpl_Factory create(Provider<MainNetwork> apiProvider,
      Provider<MusicDatabase> dbProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<StorageManager> storageManagerProvider, Provider<WorkerHelper> workerHelperProvider,
      Provider<DbDataSource> dbDataSourceProvider,
      Provider<SongsOfflineDataSource> songsOfflineDataSourceProvider,
      Provider<SongsDbDataSource> songsDbDataSourceProvider,
      Provider<SongsRemoteDataSource> networkDataSourceProvider,
      Provider<CoroutineScope> applicationCoroutineScopeProvider,
      Provider<LyricsPluginDataSource> lyricsPluginDataSourceProvider,
      Provider<InfoPluginDataSource> infoPluginDataSourceProvider) {
    return new SongsRepositoryImpl_Factory(apiProvider, dbProvider, errorHandlerProvider, storageManagerProvider, workerHelperProvider, dbDataSourceProvider, songsOfflineDataSourceProvider, songsDbDataSourceProvider, networkDataSourceProvider, applicationCoroutineScopeProvider, lyricsPluginDataSourceProvider, infoPluginDataSourceProvider);
  }

  // This is a direct construction path that bypasses the providers, and its argument list mirrors
  // get exactly, so a caller can supply each of the twelve objects itself.
  public static SongsRepositoryImpl newInstance(MainNetwork api, MusicDatabase db,
      ErrorHandler errorHandler, StorageManager storageManager, WorkerHelper workerHelper,
      DbDataSource dbDataSource, SongsOfflineDataSource songsOfflineDataSource,
      SongsDbDataSource songsDbDataSource, SongsRemoteDataSource networkDataSource,
      CoroutineScope applicationCoroutineScope, LyricsPluginDataSource lyricsPluginDataSource,
      InfoPluginDataSource infoPluginDataSource) {
    return new SongsRepositoryImpl(api, db, errorHandler, storageManager, workerHelper, dbDataSource, songsOfflineDataSource, songsDbDataSource, networkDataSource, applicationCoroutineScope, lyricsPluginDataSource, infoPluginDataSource);
  }
}
