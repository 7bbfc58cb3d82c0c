/*
 * Builds the AmpacheOkHttpClientBuilder from the shared-preferences manager and the ConfigProvider
 * through DataModule. That builder is the input of the OkHttp client, data-source and image-loader
 * factories in this package, so how it is built shapes network calls, playback streaming and image
 * loading alike. Inputs resolve at get() time and the result is null-checked.
 */
package luci.sixsixsix.powerampache2.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import luci.sixsixsix.powerampache2.data.remote.AmpacheOkHttpClientBuilder;
import luci.sixsixsix.powerampache2.domain.utils.ConfigProvider;
import luci.sixsixsix.powerampache2.domain.utils.SharedPreferencesManager;

public final class DataModule_ProvideAmpacheOkHttpClientBuilderFactory implements Factory<AmpacheOkHttpClientBuilder> {
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  /**
   * Despite the field name, this holds a Provider rather than the config itself, and it is
   * resolved with get() on every call.
   */
  private final Provider<ConfigProvider> configProvider;

  private DataModule_ProvideAmpacheOkHttpClientBuilderFactory(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<ConfigProvider> configProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.configProvider = configProvider;
  }

  @Override
  public AmpacheOkHttpClientBuilder get() {
    // The preferences manager is resolved before the config, both at call time, and nothing is
    // kept between calls.
    return provideAmpacheOkHttpClientBuilder(sharedPreferencesManagerProvider.get(), configProvider.get());
  }

  public static DataModule_ProvideAmpacheOkHttpClientBuilderFactory create(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<ConfigProvider> configProvider) {
    return new DataModule_ProvideAmpacheOkHttpClientBuilderFactory(sharedPreferencesManagerProvider, configProvider);
  }

  /**
   * Static route for callers that already hold both inputs; it keeps the same null check as get().
   */
  public static AmpacheOkHttpClientBuilder provideAmpacheOkHttpClientBuilder(
      SharedPreferencesManager sharedPreferencesManager, ConfigProvider configProvider) {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideAmpacheOkHttpClientBuilder(sharedPreferencesManager, configProvider));
  }
}
