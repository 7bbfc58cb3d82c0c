/*
 * Supplies Retrofit by passing the OkHttpClient from its provider to DataModule.provideRetrofit.
 * Each get call asks the provider for a client and builds a new Retrofit.
 */
package luci.sixsixsix.powerampache2.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Builds the Ampache Retrofit instance over the OkHttpClient supplied by its provider.
 */
public final class DataModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  private DataModule_ProvideRetrofitFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(clientProvider.get());
  }

  public static DataModule_ProvideRetrofitFactory create(Provider<OkHttpClient> clientProvider) {
    return new DataModule_ProvideRetrofitFactory(clientProvider);
  }

  public static Retrofit provideRetrofit(OkHttpClient client) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideRetrofit(client));
  }
}
