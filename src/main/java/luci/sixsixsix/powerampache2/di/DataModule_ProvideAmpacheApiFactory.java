/*
 * Obtains the MainNetwork API by handing a Retrofit instance to DataModule. Retrofit comes from
 * its provider on each get(), so that provider's scoping decides whether the same Retrofit is
 * reused.
 */
package luci.sixsixsix.powerampache2.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import luci.sixsixsix.powerampache2.data.remote.MainNetwork;

import retrofit2.Retrofit;

public final class DataModule_ProvideAmpacheApiFactory implements Factory<MainNetwork> {
  private final Provider<Retrofit> retrofitProvider;

  private DataModule_ProvideAmpacheApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MainNetwork get() {
    return provideAmpacheApi(retrofitProvider.get());
  }

  public static DataModule_ProvideAmpacheApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideAmpacheApiFactory(retrofitProvider);
  }

  /**
   * Rejects a null from the module with a NullPointerException instead of returning it.
   */
  public static MainNetwork provideAmpacheApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideAmpacheApi(retrofit));
  }
}
