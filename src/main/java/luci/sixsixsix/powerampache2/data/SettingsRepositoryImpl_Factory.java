/*
 * Creates a settings repository from the network API, the local database, an error handler and a
 * storage manager. get pulls one value from each stored provider in that order and passes them to
 * newInstance, which calls the repository constructor. create is the public way to build the
 * factory itself.
 */
package luci.sixsixsix.powerampache2.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import luci.sixsixsix.powerampache2.data.local.MusicDatabase;
import luci.sixsixsix.powerampache2.data.remote.MainNetwork;
import luci.sixsixsix.powerampache2.domain.errors.ErrorHandler;
import luci.sixsixsix.powerampache2.domain.utils.StorageManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SettingsRepositoryImpl_Factory implements Factory<SettingsRepositoryImpl> {
  private final Provider<MainNetwork> apiProvider;

  private final Provider<MusicDatabase> dbProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private SettingsRepositoryImpl_Factory(Provider<MainNetwork> apiProvider,
      Provider<MusicDatabase> dbProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<StorageManager> storageManagerProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.storageManagerProvider = storageManagerProvider;
  }

  // Nothing is cached here, so two calls give two separate repositories, each built from whatever
  // the providers return at that moment.
  @Override
  public SettingsRepositoryImpl get() {
    return newInstance(apiProvider.get(), dbProvider.get(), errorHandlerProvider.get(), storageManagerProvider.get());
  }

  public static SettingsRepositoryImpl_Factory create(Provider<MainNetwork> apiProvider,
      Provider<MusicDatabase> dbProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<StorageManager> storageManagerProvider) {
    return new SettingsRepositoryImpl_Factory(apiProvider, dbProvider, errorHandlerProvider, storageManagerProvider);
  }

  // Adding a dependency means editing the fields, the constructor, create, get and this method
  // together, keeping the same parameter order as the repository constructor.
  public static SettingsRepositoryImpl newInstance(MainNetwork api, MusicDatabase db,
      ErrorHandler errorHandler, StorageManager storageManager) {
    return new SettingsRepositoryImpl(api, db, errorHandler, storageManager);
  }
}
