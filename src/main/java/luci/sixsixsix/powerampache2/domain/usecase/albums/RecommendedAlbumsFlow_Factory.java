/*
 * Creates a RecommendedAlbumsFlow for Dagger each time get() runs. The AlbumsRepository provider
 * kept since create is resolved on every call. newInstance passes the repository to the
 * constructor, so separate calls return separate objects.
 */
package luci.sixsixsix.powerampache2.domain.usecase.albums;

import dagger.internal.Factory;
import dagger.internal.Provider;

import luci.sixsixsix.powerampache2.domain.AlbumsRepository;

public final class RecommendedAlbumsFlow_Factory implements Factory<RecommendedAlbumsFlow> {
  private final Provider<AlbumsRepository> albumsRepositoryProvider;

  private RecommendedAlbumsFlow_Factory(Provider<AlbumsRepository> albumsRepositoryProvider) {
    this.albumsRepositoryProvider = albumsRepositoryProvider;
  }

  @Override
  public RecommendedAlbumsFlow get() {
    return newInstance(albumsRepositoryProvider.get());
  }

  public static RecommendedAlbumsFlow_Factory create(
      Provider<AlbumsRepository> albumsRepositoryProvider) {
    return new RecommendedAlbumsFlow_Factory(albumsRepositoryProvider);
  }

  /**
   * Wraps only the constructor, letting a caller build the flow from an existing repository
   * without any provider.
   */
  public static RecommendedAlbumsFlow newInstance(AlbumsRepository albumsRepository) {
    return new RecommendedAlbumsFlow(albumsRepository);
  }
}
