/*
 * Creates the Media3 DefaultDataSource.Factory from a Context, the shared-preferences manager and
 * the AmpacheOkHttpClientBuilder through DataModule. The third input is the same builder type
 * produced by the builder factory in this package, so changes to how that builder is set up reach
 * this data source too. Dependencies are fetched only when get() runs, and a null module result
 * raises a NullPointerException.
 */
package luci.sixsixsix.powerampache2.di;

import android.content.Context;

import androidx.media3.datasource.DefaultDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import luci.sixsixsix.powerampache2.data.remote.AmpacheOkHttpClientBuilder;
import luci.sixsixsix.powerampache2.domain.utils.SharedPreferencesManager;

public final class DataModule_ProvideDataSourceFactoryFactory implements Factory<DefaultDataSource.Factory> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  /**
   * Is the same builder type consumed by the OkHttp and image-loader factories. Each get() asks
   * this provider again rather than keeping a copy.
   */
  private final Provider<AmpacheOkHttpClientBuilder> ampacheOkHttpClientBuilderProvider;

  private DataModule_ProvideDataSourceFactoryFactory(Provider<Context> contextProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<AmpacheOkHttpClientBuilder> ampacheOkHttpClientBuilderProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.ampacheOkHttpClientBuilderProvider = ampacheOkHttpClientBuilderProvider;
  }

  @Override
  public DefaultDataSource.Factory get() {
    // Arguments resolve in order: Context, then preferences, then HTTP builder. If one provider
    // throws, the later ones are never resolved and no data source is built.
    return provideDataSourceFactory(contextProvider.get(), sharedPreferencesManagerProvider.get(), ampacheOkHttpClientBuilderProvider.get());
  }

  public static DataModule_ProvideDataSourceFactoryFactory create(Provider<Context> contextProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<AmpacheOkHttpClientBuilder> ampacheOkHttpClientBuilderProvider) {
    return new DataModule_ProvideDataSourceFactoryFactory(contextProvider, sharedPreferencesManagerProvider, ampacheOkHttpClientBuilderProvider);
  }

  /**
   * Static form for callers holding all three inputs; a null from the module still fails here.
   */
  public static DefaultDataSource.Factory provideDataSourceFactory(Context context,
      SharedPreferencesManager sharedPreferencesManager,
      AmpacheOkHttpClientBuilder ampacheOkHttpClientBuilder) {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideDataSourceFactory(context, sharedPreferencesManager, ampacheOkHttpClientBuilder));
  }
}
