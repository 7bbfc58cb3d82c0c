/*
 * Builds AmpachePreferencesRepositoryImpl from the MainNetwork API, the MusicDatabase and an
 * ErrorHandler. The create method stores the three providers. The get method resolves them in that
 * order on each call and forwards the values to newInstance.
 */
package luci.sixsixsix.powerampache2.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import luci.sixsixsix.powerampache2.data.local.MusicDatabase;
import luci.sixsixsix.powerampache2.data.remote.MainNetwork;
import luci.sixsixsix.powerampache2.domain.errors.ErrorHandler;

public final class AmpachePreferencesRepositoryImpl_Factory implements Factory<AmpachePreferencesRepositoryImpl> {
  private final Provider<MainNetwork> apiProvider;

  private final Provider<MusicDatabase> dbProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private AmpachePreferencesRepositoryImpl_Factory(Provider<MainNetwork> apiProvider,
      Provider<MusicDatabase> dbProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public AmpachePreferencesRepositoryImpl get() {
    // No instance is kept here, so every call constructs a new repository from fresh provider
    // requests.
    return newInstance(apiProvider.get(), dbProvider.get(), errorHandlerProvider.get());
  }

  public static AmpachePreferencesRepositoryImpl_Factory create(Provider<MainNetwork> apiProvider,
      Provider<MusicDatabase> dbProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new AmpachePreferencesRepositoryImpl_Factory(apiProvider, dbProvider, errorHandlerProvider);
  }

  /**
   * Forwards the three values unchanged to the constructor, for callers that already hold them.
   */
  public static AmpachePreferencesRepositoryImpl newInstance(MainNetwork api, MusicDatabase db,
      ErrorHandler errorHandler) {
    return new AmpachePreferencesRepositoryImpl(api, db, errorHandler);
  }
}
