/*
 * Builds the OkHttpClient from an Interceptor and the AmpacheOkHttpClientBuilder through
 * DataModule. It is the only factory here that takes an Interceptor. Both inputs resolve at get()
 * time, and the client returned is null-checked.
 */
package luci.sixsixsix.powerampache2.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import luci.sixsixsix.powerampache2.data.remote.AmpacheOkHttpClientBuilder;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class DataModule_ProvideOkHttpFactory implements Factory<OkHttpClient> {
  /**
   * Interceptor source, resolved afresh on each call.
   */
  private final Provider<Interceptor> interceptorProvider;

  private final Provider<AmpacheOkHttpClientBuilder> ampacheOkHttpClientBuilderProvider;

  private DataModule_ProvideOkHttpFactory(Provider<Interceptor> interceptorProvider,
      Provider<AmpacheOkHttpClientBuilder> ampacheOkHttpClientBuilderProvider) {
    this.interceptorProvider = interceptorProvider;
    this.ampacheOkHttpClientBuilderProvider = ampacheOkHttpClientBuilderProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor is resolved before the builder, and neither is kept between calls, so
    // provider scoping decides whether instances are reused.
    return provideOkHttp(interceptorProvider.get(), ampacheOkHttpClientBuilderProvider.get());
  }

  public static DataModule_ProvideOkHttpFactory create(Provider<Interceptor> interceptorProvider,
      Provider<AmpacheOkHttpClientBuilder> ampacheOkHttpClientBuilderProvider) {
    return new DataModule_ProvideOkHttpFactory(interceptorProvider, ampacheOkHttpClientBuilderProvider);
  }

  /**
   * Static entry that takes both inputs directly and still throws if the module yields null.
   */
  public static OkHttpClient provideOkHttp(Interceptor interceptor,
      AmpacheOkHttpClientBuilder ampacheOkHttpClientBuilder) {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideOkHttp(interceptor, ampacheOkHttpClientBuilder));
  }
}
