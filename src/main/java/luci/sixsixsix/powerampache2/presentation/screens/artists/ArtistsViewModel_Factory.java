/*
 * Builds ArtistsViewModel instances for Dagger. create wraps two providers. get pulls a current
 * ArtistsUseCase and OfflineModeFlowUseCase from them, and newInstance passes both to the
 * constructor. Dependencies are resolved on each get call, not when the factory is made.
 */
package luci.sixsixsix.powerampache2.presentation.screens.artists;

import dagger.internal.Factory;
import dagger.internal.Provider;

import luci.sixsixsix.powerampache2.domain.usecase.artists.ArtistsUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.settings.OfflineModeFlowUseCase;

public final class ArtistsViewModel_Factory implements Factory<ArtistsViewModel> {
  private final Provider<ArtistsUseCase> artistsUseCaseProvider;

  private final Provider<OfflineModeFlowUseCase> offlineModeFlowProvider;

  /**
   * Private, so instances come only from create, which stores the providers without calling them.
   */
  private ArtistsViewModel_Factory(Provider<ArtistsUseCase> artistsUseCaseProvider,
      Provider<OfflineModeFlowUseCase> offlineModeFlowProvider) {
    this.artistsUseCaseProvider = artistsUseCaseProvider;
    this.offlineModeFlowProvider = offlineModeFlowProvider;
  }

  @Override
  public ArtistsViewModel get() {
    // Each call yields a new ArtistsViewModel, and the providers are asked in
    // constructor-parameter order.
    return newInstance(artistsUseCaseProvider.get(), offlineModeFlowProvider.get());
  }

  public static ArtistsViewModel_Factory create(
      Provider<ArtistsUseCase> artistsUseCaseProvider,
      Provider<OfflineModeFlowUseCase> offlineModeFlowProvider) {
    return new ArtistsViewModel_Factory(artistsUseCaseProvider, offlineModeFlowProvider);
  }

  public static ArtistsViewModel newInstance(ArtistsUseCase auc,
      OfflineModeFlowUseCase omfuc) {
    return new ArtistsViewModel(auc, omfuc);
  }
}
