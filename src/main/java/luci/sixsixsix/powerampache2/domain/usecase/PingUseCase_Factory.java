/*
 * Creates PingUseCase instances for Dagger. create stores a MusicRepository provider, and get()
 * fetches a repository from it on every call. It passes that repository to newInstance, which
 * invokes the PingUseCase constructor, so no instance is cached here.
 */
package luci.sixsixsix.powerampache2.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import luci.sixsixsix.powerampache2.domain.MusicRepository;

public final class PingUseCase_Factory implements Factory<PingUseCase> {
  private final Provider<MusicRepository> musicRepositoryProvider;

  /**
   * Private; create is the only way to build this factory.
   */
  private PingUseCase_Factory(Provider<MusicRepository> musicRepositoryProvider) {
    this.musicRepositoryProvider = musicRepositoryProvider;
  }

  @Override
  public PingUseCase get() {
    return newInstance(musicRepositoryProvider.get());
  }

  public static PingUseCase_Factory create(Provider<MusicRepository> musicRepositoryProvider) {
    return new PingUseCase_Factory(musicRepositoryProvider);
  }

  public static PingUseCase newInstance(MusicRepository musicRepository) {
    return new PingUseCase(musicRepository);
  }
}
