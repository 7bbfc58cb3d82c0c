/*
 * Produces a plugin repository from three plugin data sources, for lyrics, casting and track info.
 * create wraps the three providers in a factory. get resolves them in that order on each call, and
 * newInstance passes the resolved objects to the repository constructor. The stored providers are
 * the only state kept between calls.
 */
package luci.sixsixsix.powerampache2.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import luci.sixsixsix.powerampache2.domain.plugin.chromecast.ChromecastPluginDataSource;
import luci.sixsixsix.powerampache2.domain.plugin.info.InfoPluginDataSource;
import luci.sixsixsix.powerampache2.domain.plugin.lyrics.LyricsPluginDataSource;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PluginRepositoryImpl_Factory implements Factory<PluginRepositoryImpl> {
  // The three provider fields are set once in the constructor and never reassigned, so one factory
  // always draws from the same providers.
  private final Provider<LyricsPluginDataSource> lyricsPluginDataSourceProvider;

  private final Provider<ChromecastPluginDataSource> chromecastPluginDataSourceProvider;

  private final Provider<InfoPluginDataSource> infoPluginDataSourceProvider;

  private PluginRepositoryImpl_Factory(
      Provider<LyricsPluginDataSource> lyricsPluginDataSourceProvider,
      Provider<ChromecastPluginDataSource> chromecastPluginDataSourceProvider,
      Provider<InfoPluginDataSource> infoPluginDataSourceProvider) {
    this.lyricsPluginDataSourceProvider = lyricsPluginDataSourceProvider;
    this.chromecastPluginDataSourceProvider = chromecastPluginDataSourceProvider;
    this.infoPluginDataSourceProvider = infoPluginDataSourceProvider;
  }

  // Returns a new repository on every call, so any reuse of a single repository has to come from
  // whatever holds this factory.
  @Override
  public PluginRepositoryImpl get() {
    return newInstance(lyricsPluginDataSourceProvider.get(), chromecastPluginDataSourceProvider.get(), infoPluginDataSourceProvider.get());
  }

  public static PluginRepositoryImpl_Factory create(
      Provider<LyricsPluginDataSource> lyricsPluginDataSourceProvider,
      Provider<ChromecastPluginDataSource> chromecastPluginDataSourceProvider,
      Provider<InfoPluginDataSource> infoPluginDataSourceProvider) {
    return new PluginRepositoryImpl_Factory(lyricsPluginDataSourceProvider, chromecastPluginDataSourceProvider, infoPluginDataSourceProvider);
  }

  public static PluginRepositoryImpl newInstance(LyricsPluginDataSource lyricsPluginDataSource,
      ChromecastPluginDataSource chromecastPluginDataSource,
      InfoPluginDataSource infoPluginDataSource) {
    return new PluginRepositoryImpl(lyricsPluginDataSource, chromecastPluginDataSource, infoPluginDataSource);
  }
}
