/*
 * Builds a PluginsViewModel on demand from three plugin-check use cases: lyrics, info and
 * Chromecast. Each get call asks every provider for a value and passes the values to newInstance,
 * which calls the constructor. The constructor is private, so create is the entry point for
 * obtaining a factory. newInstance can also build the view model from ready values.
 */
package luci.sixsixsix.powerampache2.presentation.screens.plugins;

import dagger.internal.Factory;
import dagger.internal.Provider;

import luci.sixsixsix.powerampache2.domain.usecase.plugin.IsChromecastPluginInstalled;
import luci.sixsixsix.powerampache2.domain.usecase.plugin.IsInfoPluginInstalled;
import luci.sixsixsix.powerampache2.domain.usecase.plugin.IsLyricsPluginInstalledUseCase;

public final class PluginsViewModel_Factory implements Factory<PluginsViewModel> {
  /**
   * Holding providers defers resolution of each use case until get runs, so nothing is built when
   * the factory is created.
   */
  private final Provider<IsLyricsPluginInstalledUseCase> lyricsPluginInstalledUseCaseProvider;

  private final Provider<IsInfoPluginInstalled> infoPluginInstalledProvider;

  private final Provider<IsChromecastPluginInstalled> chromecastPluginInstalledProvider;

  private PluginsViewModel_Factory(
      Provider<IsLyricsPluginInstalledUseCase> lyricsPluginInstalledUseCaseProvider,
      Provider<IsInfoPluginInstalled> infoPluginInstalledProvider,
      Provider<IsChromecastPluginInstalled> chromecastPluginInstalledProvider) {
    this.lyricsPluginInstalledUseCaseProvider = lyricsPluginInstalledUseCaseProvider;
    this.infoPluginInstalledProvider = infoPluginInstalledProvider;
    this.chromecastPluginInstalledProvider = chromecastPluginInstalledProvider;
  }

  @Override
  public PluginsViewModel get() {
    // The order lyrics, info, Chromecast matches the constructor. A provider that fails here stops
    // creation before the constructor is reached.
    return newInstance(lyricsPluginInstalledUseCaseProvider.get(), infoPluginInstalledProvider.get(), chromecastPluginInstalledProvider.get());
  }

  public static PluginsViewModel_Factory create(
      Provider<IsLyricsPluginInstalledUseCase> lyricsPluginInstalledUseCaseProvider,
      Provider<IsInfoPluginInstalled> infoPluginInstalledProvider,
      Provider<IsChromecastPluginInstalled> chromecastPluginInstalledProvider) {
    return new PluginsViewModel_Factory(lyricsPluginInstalledUseCaseProvider, infoPluginInstalledProvider, chromecastPluginInstalledProvider);
  }

  /**
   * Parameter order must stay in step with get, create and the view model constructor when a
   * plugin check is added or removed.
   */
  public static PluginsViewModel newInstance(
      IsLyricsPluginInstalledUseCase lyricsPluginInstalledUseCase,
      IsInfoPluginInstalled infoPluginInstalled,
      IsChromecastPluginInstalled chromecastPluginInstalled) {
    return new PluginsViewModel(lyricsPluginInstalledUseCase, infoPluginInstalled, chromecastPluginInstalled);
  }
}
