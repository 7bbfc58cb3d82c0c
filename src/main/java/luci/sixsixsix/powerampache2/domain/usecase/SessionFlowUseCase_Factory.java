/*
 * Lets Dagger obtain a SessionFlowUseCase. get() pulls a MusicRepository from the provider kept
 * since create and hands it to newInstance for construction. No result is stored, so each request
 * builds a separate use case around whatever repository the provider returns.
 */
package luci.sixsixsix.powerampache2.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import luci.sixsixsix.powerampache2.domain.MusicRepository;

public final class SessionFlowUseCase_Factory implements Factory<SessionFlowUseCase> {
  private final Provider<MusicRepository> musicRepositoryProvider;

  private SessionFlowUseCase_Factory(Provider<MusicRepository> musicRepositoryProvider) {
    this.musicRepositoryProvider = musicRepositoryProvider;
  }

  @Override
  public SessionFlowUseCase get() {
    return newInstance(musicRepositoryProvider.get());
  }

  public static SessionFlowUseCase_Factory create(
      Provider<MusicRepository> musicRepositoryProvider) {
    return new SessionFlowUseCase_Factory(musicRepositoryProvider);
  }

  /**
   * Direct construction path shared by get() and any caller holding a repository.
   */
  public static SessionFlowUseCase newInstance(MusicRepository musicRepository) {
    return new SessionFlowUseCase(musicRepository);
  }
}
