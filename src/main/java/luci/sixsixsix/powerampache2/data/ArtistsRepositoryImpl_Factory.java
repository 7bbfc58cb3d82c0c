/*
 * Builds ArtistsRepositoryImpl from ten dependencies. These are artist remote, database and
 * offline data sources; album and song database sources; a song offline source; an info plugin
 * source; the MainNetwork API; the MusicDatabase; and an ErrorHandler. The create method stores
 * one provider per dependency and resolves nothing. Each get call resolves all ten in field order
 * and passes them to newInstance, which hands them positionally to the repository constructor.
 */
package luci.sixsixsix.powerampache2.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import luci.sixsixsix.powerampache2.data.local.MusicDatabase;
import luci.sixsixsix.powerampache2.data.remote.MainNetwork;
import luci.sixsixsix.powerampache2.domain.datasource.AlbumsDbDataSource;
import luci.sixsixsix.powerampache2.domain.datasource.ArtistsDbDataSource;
import luci.sixsixsix.powerampache2.domain.datasource.ArtistsOfflineModeDataSource;
import luci.sixsixsix.powerampache2.domain.datasource.ArtistsRemoteDataSource;
import luci.sixsixsix.powerampache2.domain.datasource.SongsDbDataSource;
import luci.sixsixsix.powerampache2.domain.datasource.SongsOfflineDataSource;
import luci.sixsixsix.powerampache2.domain.errors.ErrorHandler;
import luci.sixsixsix.powerampache2.domain.plugin.info.InfoPluginDataSource;

/**
 * Besides its own artist sources, the repository also receives album and song sources. Changing
 * the ArtistsRepositoryImpl constructor therefore means updating all ten slots here, in create and
 * in newInstance together.
 */
public final class ArtistsRepositoryImpl_Factory implements Factory<ArtistsRepositoryImpl> {
  private final Provider<ArtistsRemoteDataSource> artistsRemoteDataSourceProvider;

  private final Provider<ArtistsDbDataSource> artistsDbDataSourceProvider;

  private final Provider<AlbumsDbDataSource> albumsDbDataSourceProvider;

  private final Provider<SongsDbDataSource> songsDbDataSourceProvider;

  /**
   * The field is named artistsOfflineDataSourceProvider, but it holds an
   * ArtistsOfflineModeDataSource. Its position, not its name, decides where the value lands.
   */
  private final Provider<ArtistsOfflineModeDataSource> artistsOfflineDataSourceProvider;

  private final Provider<SongsOfflineDataSource> songsOfflineDataSourceProvider;

  private final Provider<InfoPluginDataSource> infoPluginDataSourceProvider;

  private final Provider<MainNetwork> apiProvider;

  private final Provider<MusicDatabase> dbProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Only stores the providers. Nothing is queried yet, so providers whose bindings are not ready
   * can still be passed in.
   */
  private ArtistsRepositoryImpl_Factory(Provider<ArtistsRemoteDataSource> artistsRemoteDataSourceProvider,
      Provider<ArtistsDbDataSource> artistsDbDataSourceProvider,
      Provider<AlbumsDbDataSource> albumsDbDataSourceProvider,
      Provider<SongsDbDataSource> songsDbDataSourceProvider,
      Provider<ArtistsOfflineModeDataSource> artistsOfflineDataSourceProvider,
      Provider<SongsOfflineDataSource> songsOfflineDataSourceProvider,
      Provider<InfoPluginDataSource> infoPluginDataSourceProvider, Provider<MainNetwork> apiProvider,
      Provider<MusicDatabase> dbProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.artistsRemoteDataSourceProvider = artistsRemoteDataSourceProvider;
    this.artistsDbDataSourceProvider = artistsDbDataSourceProvider;
    this.albumsDbDataSourceProvider = albumsDbDataSourceProvider;
    this.songsDbDataSourceProvider = songsDbDataSourceProvider;
    this.artistsOfflineDataSourceProvider = artistsOfflineDataSourceProvider;
    this.songsOfflineDataSourceProvider = songsOfflineDataSourceProvider;
    this.infoPluginDataSourceProvider = infoPluginDataSourceProvider;
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ArtistsRepositoryImpl get() {
    // Each call makes ten provider requests and returns a new repository. If any provider throws,
    // no repository is built, and the later providers in the list are not asked.
    return newInstance(artistsRemoteDataSourceProvider.get(), artistsDbDataSourceProvider.get(), albumsDbDataSourceProvider.get(), songsDbDataSourceProvider.get(), artistsOfflineDataSourceProvider.get(), songsOfflineDataSourceProvider.get(), infoPluginDataSourceProvider.get(), apiProvider.get(), dbProvider.get(), errorHandlerProvider.get());
  }

  /**
   * The only way to obtain this factory, since the constructor is private. The argument order
   * matches the constructor's exactly.
   */
  public static ArtistsRepositoryImpl_Factory create(
      Provider<ArtistsRemoteDataSource> artistsRemoteDataSourceProvider,
      Provider<ArtistsDbDataSource> artistsDbDataSourceProvider,
      Provider<AlbumsDbDataSource> albumsDbDataSourceProvider,
      Provider<SongsDbDataSource> songsDbDataSourceProvider,
      Provider<ArtistsOfflineModeDataSource> artistsOfflineDataSourceProvider,
      Provider<SongsOfflineDataSource> songsOfflineDataSourceProvider,
      Provider<InfoPluginDataSource> infoPluginDataSourceProvider, Provider<MainNetwork> apiProvider,
      Provider<MusicDatabase> dbProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new ArtistsRepositoryImpl_Factory(artistsRemoteDataSourceProvider, artistsDbDataSourceProvider, albumsDbDataSourceProvider, songsDbDataSourceProvider, artistsOfflineDataSourceProvider, songsOfflineDataSourceProvider, infoPluginDataSourceProvider, apiProvider, dbProvider, errorHandlerProvider);
  }

  /**
   * Bypasses the providers for callers that already hold all ten values. Because every parameter
   * type differs, a misplaced argument is rejected at compile time instead of reaching the
   * repository.
   */
  public static ArtistsRepositoryImpl newInstance(ArtistsRemoteDataSource artistsRemoteDataSource,
      ArtistsDbDataSource artistsDbDataSource, AlbumsDbDataSource albumsDbDataSource,
      SongsDbDataSource songsDbDataSource, ArtistsOfflineModeDataSource artistsOfflineDataSource,
      SongsOfflineDataSource songsOfflineDataSource, InfoPluginDataSource infoPluginDataSource,
      MainNetwork api, MusicDatabase db, ErrorHandler errorHandler) {
    return new ArtistsRepositoryImpl(artistsRemoteDataSource, artistsDbDataSource, albumsDbDataSource, songsDbDataSource, artistsOfflineDataSource, songsOfflineDataSource, infoPluginDataSource, api, db, errorHandler);
  }
}
