/*
 * Supplies UserFlowUseCase objects to Dagger. A MusicRepository provider is fixed at create time.
 * Every get() reads it once and feeds the repository to newInstance, which calls the constructor,
 * so each call yields a new use case.
 */
package luci.sixsixsix.powerampache2.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import luci.sixsixsix.powerampache2.domain.MusicRepository;

public final class UserFlowUseCase_Factory implements Factory<UserFlowUseCase> {
  private final Provider<MusicRepository> musicRepositoryProvider;

  private UserFlowUseCase_Factory(Provider<MusicRepository> musicRepositoryProvider) {
    this.musicRepositoryProvider = musicRepositoryProvider;
  }

  @Override
  public UserFlowUseCase get() {
    // The provider is queried here rather than in the constructor, so the repository is resolved
    // lazily per request.
    return newInstance(musicRepositoryProvider.get());
  }

  public static UserFlowUseCase_Factory create(Provider<MusicRepository> musicRepositoryProvider) {
    return new UserFlowUseCase_Factory(musicRepositoryProvider);
  }

  public static UserFlowUseCase newInstance(MusicRepository musicRepository) {
    return new UserFlowUseCase(musicRepository);
  }
}
