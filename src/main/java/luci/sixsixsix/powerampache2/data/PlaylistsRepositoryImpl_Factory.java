/*
 * Supplies playlist repositories built from three playlist data sources (database, offline and
 * remote) plus the network API, the local database, an error handler and a config provider. create
 * captures the seven providers once and stores them in final fields. Each get call resolves all
 * seven and hands them to newInstance, which forwards them by position to the repository
 * constructor. The repository therefore receives both the higher-level data sources and the raw
 * API and database objects they sit beside.
 */
package luci.sixsixsix.powerampache2.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import luci.sixsixsix.powerampache2.data.local.MusicDatabase;
import luci.sixsixsix.powerampache2.data.remote.MainNetwork;
import luci.sixsixsix.powerampache2.domain.datasource.PlaylistsDbDataSource;
import luci.sixsixsix.powerampache2.domain.datasource.PlaylistsOfflineDataSource;
import luci.sixsixsix.powerampache2.domain.datasource.PlaylistsRemoteDataSource;
import luci.sixsixsix.powerampache2.domain.errors.ErrorHandler;
import luci.sixsixsix.powerampache2.domain.utils.ConfigProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PlaylistsRepositoryImpl_Factory implements Factory<PlaylistsRepositoryImpl> {
  // The three data-source providers come first and keep that order in the fields, the constructor,
  // create, get and newInstance, so every parameter list stays aligned with the repository
  // constructor.
  private final Provider<PlaylistsDbDataSource> playlistsDbDataSourceProvider;

  private final Provider<PlaylistsOfflineDataSource> playlistsOfflineDataSourceProvider;

  private final Provider<PlaylistsRemoteDataSource> playlistsRemoteDataSourceProvider;

  private final Provider<MainNetwork> apiProvider;

  private final Provider<MusicDatabase> dbProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ConfigProvider> configProvider;

  private PlaylistsRepositoryImpl_Factory(
      Provider<PlaylistsDbDataSource> playlistsDbDataSourceProvider,
      Provider<PlaylistsOfflineDataSource> playlistsOfflineDataSourceProvider,
      Provider<PlaylistsRemoteDataSource> playlistsRemoteDataSourceProvider,
      Provider<MainNetwork> apiProvider, Provider<MusicDatabase> dbProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<ConfigProvider> configProvider) {
    this.playlistsDbDataSourceProvider = playlistsDbDataSourceProvider;
    this.playlistsOfflineDataSourceProvider = playlistsOfflineDataSourceProvider;
    this.playlistsRemoteDataSourceProvider = playlistsRemoteDataSourceProvider;
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.configProvider = configProvider;
  }

  // Providers are resolved on every call in declaration order, so a provider with side effects
  // runs once per repository built, and no result is cached here.
  @Override
  public PlaylistsRepositoryImpl get() {
    return newInstance(playlistsDbDataSourceProvider.get(), playlistsOfflineDataSourceProvider.get(), playlistsRemoteDataSourceProvider.get(), apiProvider.get(), dbProvider.get(), errorHandlerProvider.get(), configProvider.get());
  }

  // This is the only entry point for building the factory because the constructor is private, and
  // it stores the providers without checking them.
  public static PlaylistsRepositoryImpl_Factory create(
      Provider<PlaylistsDbDataSource> playlistsDbDataSourceProvider,
      Provider<PlaylistsOfflineDataSource> playlistsOfflineDataSourceProvider,
      Provider<PlaylistsRemoteDataSource> playlistsRemoteDataSourceProvider,
      Provider<MainNetwork> apiProvider, Provider<MusicDatabase> dbProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<ConfigProvider> configProvider) {
    return new PlaylistsRepositoryImpl_Factory(playlistsDbDataSourceProvider, playlistsOfflineDataSourceProvider, playlistsRemoteDataSourceProvider, apiProvider, dbProvider, errorHandlerProvider, configProvider);
  }

  // Builds the repository straight from ready objects and skips the providers entirely, so a
  // caller that already holds the seven objects can use it directly.
  public static PlaylistsRepositoryImpl newInstance(
      PlaylistsDbDataSource playlistsDbDataSource,
      PlaylistsOfflineDataSource playlistsOfflineDataSource,
      PlaylistsRemoteDataSource playlistsRemoteDataSource, MainNetwork api, MusicDatabase db,
      ErrorHandler errorHandler, ConfigProvider configProvider) {
    return new PlaylistsRepositoryImpl(playlistsDbDataSource, playlistsOfflineDataSource, playlistsRemoteDataSource, api, db, errorHandler, configProvider);
  }
}
