/*
 * Wires AlbumsRepositoryImpl from seven dependencies: album database, offline and remote data
 * sources, an info plugin data source, the MainNetwork API, the MusicDatabase and an ErrorHandler.
 * The create method captures a provider for each without resolving any of them. The get method
 * resolves all seven on every call and passes them positionally to newInstance, which forwards
 * them to the repository constructor.
 */
package luci.sixsixsix.powerampache2.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import luci.sixsixsix.powerampache2.data.local.MusicDatabase;
import luci.sixsixsix.powerampache2.data.remote.MainNetwork;
import luci.sixsixsix.powerampache2.domain.datasource.AlbumsDbDataSource;
import luci.sixsixsix.powerampache2.domain.datasource.AlbumsOfflineDataSource;
import luci.sixsixsix.powerampache2.domain.datasource.AlbumsRemoteDataSource;
import luci.sixsixsix.powerampache2.domain.errors.ErrorHandler;
import luci.sixsixsix.powerampache2.domain.plugin.info.InfoPluginDataSource;

public final class AlbumsRepositoryImpl_Factory implements Factory<AlbumsRepositoryImpl> {
  private final Provider<AlbumsDbDataSource> albumsDbDataSourceProvider;

  private final Provider<AlbumsOfflineDataSource> albumsOfflineDataSourceProvider;

  private final Provider<AlbumsRemoteDataSource> albumsRemoteDataSourceProvider;

  private final Provider<InfoPluginDataSource> pluginDataSourceProvider;

  private final Provider<MainNetwork> apiProvider;

  private final Provider<MusicDatabase> dbProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * The parameter order in this constructor, in create and in newInstance must stay identical. All
   * seven types differ, so putting a provider in the wrong slot fails to compile rather than
   * silently swapping dependencies.
   */
  private AlbumsRepositoryImpl_Factory(Provider<AlbumsDbDataSource> albumsDbDataSourceProvider,
      Provider<AlbumsOfflineDataSource> albumsOfflineDataSourceProvider,
      Provider<AlbumsRemoteDataSource> albumsRemoteDataSourceProvider,
      Provider<InfoPluginDataSource> pluginDataSourceProvider, Provider<MainNetwork> apiProvider,
      Provider<MusicDatabase> dbProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.albumsDbDataSourceProvider = albumsDbDataSourceProvider;
    this.albumsOfflineDataSourceProvider = albumsOfflineDataSourceProvider;
    this.albumsRemoteDataSourceProvider = albumsRemoteDataSourceProvider;
    this.pluginDataSourceProvider = pluginDataSourceProvider;
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public AlbumsRepositoryImpl get() {
    // Each call queries all seven providers in field order and builds a new repository. For
    // example, two calls make fourteen provider requests and return two repositories. Any database
    // or network object they share comes from the providers, not from this class.
    return newInstance(albumsDbDataSourceProvider.get(), albumsOfflineDataSourceProvider.get(), albumsRemoteDataSourceProvider.get(), pluginDataSourceProvider.get(), apiProvider.get(), dbProvider.get(), errorHandlerProvider.get());
  }

  public static AlbumsRepositoryImpl_Factory create(
      Provider<AlbumsDbDataSource> albumsDbDataSourceProvider,
      Provider<AlbumsOfflineDataSource> albumsOfflineDataSourceProvider,
      Provider<AlbumsRemoteDataSource> albumsRemoteDataSourceProvider,
      Provider<InfoPluginDataSource> pluginDataSourceProvider, Provider<MainNetwork> apiProvider,
      Provider<MusicDatabase> dbProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new AlbumsRepositoryImpl_Factory(albumsDbDataSourceProvider, albumsOfflineDataSourceProvider, albumsRemoteDataSourceProvider, pluginDataSourceProvider, apiProvider, dbProvider, errorHandlerProvider);
  }

  /**
   * A direct path for code that already holds resolved values. Nothing is checked or changed
   * before the arguments reach the AlbumsRepositoryImpl constructor.
   */
  public static AlbumsRepositoryImpl newInstance(AlbumsDbDataSource albumsDbDataSource,
      AlbumsOfflineDataSource albumsOfflineDataSource,
      AlbumsRemoteDataSource albumsRemoteDataSource, InfoPluginDataSource pluginDataSource,
      MainNetwork api, MusicDatabase db, ErrorHandler errorHandler) {
    return new AlbumsRepositoryImpl(albumsDbDataSource, albumsOfflineDataSource, albumsRemoteDataSource, pluginDataSource, api, db, errorHandler);
  }
}
