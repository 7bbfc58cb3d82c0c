/*
 * Produces a ServerInfoStateFlowUseCase whenever Dagger calls get(). The MusicRepository provider
 * captured by create is queried on each call. Its result goes to newInstance, which constructs the
 * use case, so repeated get() calls return distinct objects.
 */
package luci.sixsixsix.powerampache2.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import luci.sixsixsix.powerampache2.domain.MusicRepository;

public final class ServerInfoStateFlowUseCase_Factory implements Factory<ServerInfoStateFlowUseCase> {
  private final Provider<MusicRepository> musicRepositoryProvider;

  private ServerInfoStateFlowUseCase_Factory(Provider<MusicRepository> musicRepositoryProvider) {
    this.musicRepositoryProvider = musicRepositoryProvider;
  }

  @Override
  public ServerInfoStateFlowUseCase get() {
    return newInstance(musicRepositoryProvider.get());
  }

  public static ServerInfoStateFlowUseCase_Factory create(
      Provider<MusicRepository> musicRepositoryProvider) {
    return new ServerInfoStateFlowUseCase_Factory(musicRepositoryProvider);
  }

  /**
   * Bypasses the provider and wraps the constructor, for callers that already hold a
   * MusicRepository.
   */
  public static ServerInfoStateFlowUseCase newInstance(MusicRepository musicRepository) {
    return new ServerInfoStateFlowUseCase(musicRepository);
  }
}
