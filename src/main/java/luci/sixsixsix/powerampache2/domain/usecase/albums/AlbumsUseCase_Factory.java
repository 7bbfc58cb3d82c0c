/*
 * Provides AlbumsUseCase to Dagger. get() draws one AlbumsRepository from the provider stored via
 * create and wraps it in a new use case through newInstance. The factory holds no other state and
 * caches no result.
 */
package luci.sixsixsix.powerampache2.domain.usecase.albums;

import dagger.internal.Factory;
import dagger.internal.Provider;

import luci.sixsixsix.powerampache2.domain.AlbumsRepository;

public final class AlbumsUseCase_Factory implements Factory<AlbumsUseCase> {
  private final Provider<AlbumsRepository> albumsRepositoryProvider;

  private AlbumsUseCase_Factory(Provider<AlbumsRepository> albumsRepositoryProvider) {
    this.albumsRepositoryProvider = albumsRepositoryProvider;
  }

  @Override
  public AlbumsUseCase get() {
    // Sharing of the repository across use cases is decided by the provider, not here.
    return newInstance(albumsRepositoryProvider.get());
  }

  public static AlbumsUseCase_Factory create(Provider<AlbumsRepository> albumsRepositoryProvider) {
    return new AlbumsUseCase_Factory(albumsRepositoryProvider);
  }

  public static AlbumsUseCase newInstance(AlbumsRepository albumsRepository) {
    return new AlbumsUseCase(albumsRepository);
  }
}
