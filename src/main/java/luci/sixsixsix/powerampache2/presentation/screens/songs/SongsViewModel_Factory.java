/*
 * Builds SongsViewModel instances from three dependencies: an offline-availability check for
 * songs, a song-fetching use case and an offline-mode flow. create() stores a Provider for each
 * one. get() resolves all three and forwards them to newInstance(), which calls the constructor
 * directly.
 */
package luci.sixsixsix.powerampache2.presentation.screens.songs;

import dagger.internal.Factory;
import dagger.internal.Provider;

import luci.sixsixsix.powerampache2.domain.usecase.settings.OfflineModeFlowUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.songs.GetSongsUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.songs.IsSongAvailableOfflineUseCase;

public final class SongsViewModel_Factory implements Factory<SongsViewModel> {
  private final Provider<IsSongAvailableOfflineUseCase> isSongAvailableOfflineUseCaseProvider;

  private final Provider<GetSongsUseCase> getSongsUseCaseProvider;

  private final Provider<OfflineModeFlowUseCase> offlineModeFlowProvider;

  private SongsViewModel_Factory(
      Provider<IsSongAvailableOfflineUseCase> isSongAvailableOfflineUseCaseProvider,
      Provider<GetSongsUseCase> getSongsUseCaseProvider,
      Provider<OfflineModeFlowUseCase> offlineModeFlowProvider) {
    this.isSongAvailableOfflineUseCaseProvider = isSongAvailableOfflineUseCaseProvider;
    this.getSongsUseCaseProvider = getSongsUseCaseProvider;
    this.offlineModeFlowProvider = offlineModeFlowProvider;
  }

  @Override
  public SongsViewModel get() {
    // Providers are queried on every call, in the order the constructor expects, so each get()
    // returns a new SongsViewModel whose dependencies are shared only as far as the providers'
    // scopes allow.
    return newInstance(isSongAvailableOfflineUseCaseProvider.get(), getSongsUseCaseProvider.get(), offlineModeFlowProvider.get());
  }

  public static SongsViewModel_Factory create(
      Provider<IsSongAvailableOfflineUseCase> isSongAvailableOfflineUseCaseProvider,
      Provider<GetSongsUseCase> getSongsUseCaseProvider,
      Provider<OfflineModeFlowUseCase> offlineModeFlowProvider) {
    return new SongsViewModel_Factory(isSongAvailableOfflineUseCaseProvider, getSongsUseCaseProvider, offlineModeFlowProvider);
  }

  /**
   * Takes values that are already built instead of providers, so code that already holds the three
   * dependencies can construct the ViewModel the same way get() does.
   */
  public static SongsViewModel newInstance(
      IsSongAvailableOfflineUseCase isSongAvailableOfflineUseCase, GetSongsUseCase getSongsUseCase,
      OfflineModeFlowUseCase offlineModeFlowUseCase) {
    return new SongsViewModel(isSongAvailableOfflineUseCase, getSongsUseCase, offlineModeFlowUseCase);
  }
}
