/*
 * Builds a DownloadSongUseCase for Dagger from the SongsRepository provider handed to create. Each
 * get() asks that provider for a repository and passes it to newInstance, which calls the
 * constructor directly. As a result, every call yields a new use case.
 */
package luci.sixsixsix.powerampache2.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import luci.sixsixsix.powerampache2.domain.SongsRepository;

public final class DownloadSongUseCase_Factory implements Factory<DownloadSongUseCase> {
  private final Provider<SongsRepository> songsRepositoryProvider;

  private DownloadSongUseCase_Factory(Provider<SongsRepository> songsRepositoryProvider) {
    this.songsRepositoryProvider = songsRepositoryProvider;
  }

  @Override
  public DownloadSongUseCase get() {
    // Whether the repository is shared depends on the provider's scope; this factory keeps no
    // instance of its own.
    return newInstance(songsRepositoryProvider.get());
  }

  public static DownloadSongUseCase_Factory create(
      Provider<SongsRepository> songsRepositoryProvider) {
    return new DownloadSongUseCase_Factory(songsRepositoryProvider);
  }

  public static DownloadSongUseCase newInstance(SongsRepository songsRepository) {
    return new DownloadSongUseCase(songsRepository);
  }
}
