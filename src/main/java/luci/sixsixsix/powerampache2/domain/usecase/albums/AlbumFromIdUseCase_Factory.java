/*
 * Builds an AlbumFromIdUseCase on each Dagger get() call. The AlbumsRepository provider saved by
 * create is asked for a repository every time. newInstance then passes it straight into the
 * constructor, so this class never reuses a previous use case.
 */
package luci.sixsixsix.powerampache2.domain.usecase.albums;

import dagger.internal.Factory;
import dagger.internal.Provider;

import luci.sixsixsix.powerampache2.domain.AlbumsRepository;

public final class AlbumFromIdUseCase_Factory implements Factory<AlbumFromIdUseCase> {
  private final Provider<AlbumsRepository> albumsRepositoryProvider;

  private AlbumFromIdUseCase_Factory(Provider<AlbumsRepository> albumsRepositoryProvider) {
    this.albumsRepositoryProvider = albumsRepositoryProvider;
  }

  @Override
  public AlbumFromIdUseCase get() {
    return newInstance(albumsRepositoryProvider.get());
  }

  public static AlbumFromIdUseCase_Factory create(
      Provider<AlbumsRepository> albumsRepositoryProvider) {
    return new AlbumFromIdUseCase_Factory(albumsRepositoryProvider);
  }

  /**
   * Same construction as get(), but taking an already resolved repository.
   */
  public static AlbumFromIdUseCase newInstance(AlbumsRepository albumsRepository) {
    return new AlbumFromIdUseCase(albumsRepository);
  }
}
