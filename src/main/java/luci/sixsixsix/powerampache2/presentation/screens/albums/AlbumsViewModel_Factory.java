/*
 * Builds AlbumsViewModel instances for Dagger from providers of the albums use case and the
 * offline-mode flow use case. create stores the providers, and each get resolves both and hands
 * them to newInstance. Every call yields a new view model, since nothing is cached.
 */
package luci.sixsixsix.powerampache2.presentation.screens.albums;

import dagger.internal.Factory;
import dagger.internal.Provider;

import luci.sixsixsix.powerampache2.domain.usecase.albums.AlbumsUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.settings.OfflineModeFlowUseCase;

public final class AlbumsViewModel_Factory implements Factory<AlbumsViewModel> {
  private final Provider<AlbumsUseCase> albumsUseCaseProvider;

  private final Provider<OfflineModeFlowUseCase> offlineModeFlowUseCaseProvider;

  private AlbumsViewModel_Factory(Provider<AlbumsUseCase> albumsUseCaseProvider,
      Provider<OfflineModeFlowUseCase> offlineModeFlowUseCaseProvider) {
    this.albumsUseCaseProvider = albumsUseCaseProvider;
    this.offlineModeFlowUseCaseProvider = offlineModeFlowUseCaseProvider;
  }

  @Override
  public AlbumsViewModel get() {
    // Both dependencies are fetched per call, in the order newInstance declares them.
    return newInstance(albumsUseCaseProvider.get(), offlineModeFlowUseCaseProvider.get());
  }

  public static AlbumsViewModel_Factory create(Provider<AlbumsUseCase> albumsUseCaseProvider,
      Provider<OfflineModeFlowUseCase> offlineModeFlowUseCaseProvider) {
    return new AlbumsViewModel_Factory(albumsUseCaseProvider, offlineModeFlowUseCaseProvider);
  }

  /**
   * Passes the albums use case first and the offline-mode use case second, straight to the
   * constructor, with no checks.
   */
  public static AlbumsViewModel newInstance(AlbumsUseCase albumsUseCase,
      OfflineModeFlowUseCase offlineModeFlowUseCase) {
    return new AlbumsViewModel(albumsUseCase, offlineModeFlowUseCase);
  }
}
