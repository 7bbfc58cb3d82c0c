/*
 * Builds an OfflineSongsViewModel on demand for the dependency graph. get asks the held provider
 * for an OfflineSongsFlow and passes it to newInstance, which calls the constructor. The
 * constructor is private, so create is the way to obtain a factory.
 */
package luci.sixsixsix.powerampache2.presentation.screens.offline;

import dagger.internal.Factory;
import dagger.internal.Provider;

import luci.sixsixsix.powerampache2.domain.usecase.songs.OfflineSongsFlow;

public final class OfflineSongsViewModel_Factory implements Factory<OfflineSongsViewModel> {
  private final Provider<OfflineSongsFlow> offlineSongsFlowProvider;

  private OfflineSongsViewModel_Factory(Provider<OfflineSongsFlow> offlineSongsFlowProvider) {
    this.offlineSongsFlowProvider = offlineSongsFlowProvider;
  }

  @Override
  public OfflineSongsViewModel get() {
    // The provider is asked again on every call, so whether view models share one flow depends on
    // how that flow is bound.
    return newInstance(offlineSongsFlowProvider.get());
  }

  public static OfflineSongsViewModel_Factory create(
      Provider<OfflineSongsFlow> offlineSongsFlowProvider) {
    return new OfflineSongsViewModel_Factory(offlineSongsFlowProvider);
  }

  public static OfflineSongsViewModel newInstance(OfflineSongsFlow offlineSongsFlow) {
    return new OfflineSongsViewModel(offlineSongsFlow);
  }
}
