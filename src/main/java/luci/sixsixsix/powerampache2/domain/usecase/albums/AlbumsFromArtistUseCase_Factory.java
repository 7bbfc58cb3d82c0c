/*
 * Gives Dagger a fresh AlbumsFromArtistUseCase for each get() call. The factory holds only the
 * AlbumsRepository provider received through create. get() resolves that provider and forwards the
 * repository to newInstance, which performs the plain constructor call.
 */
package luci.sixsixsix.powerampache2.domain.usecase.albums;

import dagger.internal.Factory;
import dagger.internal.Provider;

import luci.sixsixsix.powerampache2.domain.AlbumsRepository;

public final class AlbumsFromArtistUseCase_Factory implements Factory<AlbumsFromArtistUseCase> {
  private final Provider<AlbumsRepository> albumsRepositoryProvider;

  private AlbumsFromArtistUseCase_Factory(Provider<AlbumsRepository> albumsRepositoryProvider) {
    this.albumsRepositoryProvider = albumsRepositoryProvider;
  }

  @Override
  public AlbumsFromArtistUseCase get() {
    return newInstance(albumsRepositoryProvider.get());
  }

  /**
   * Static entry point; the constructor is private, so factories are built only here.
   */
  public static AlbumsFromArtistUseCase_Factory create(
      Provider<AlbumsRepository> albumsRepositoryProvider) {
    return new AlbumsFromArtistUseCase_Factory(albumsRepositoryProvider);
  }

  public static AlbumsFromArtistUseCase newInstance(AlbumsRepository albumsRepository) {
    return new AlbumsFromArtistUseCase(albumsRepository);
  }
}
