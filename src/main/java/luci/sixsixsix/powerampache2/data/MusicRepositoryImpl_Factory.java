/*
 * Builds a music repository on demand from six dependencies: the network API, a date mapper, the
 * local database, an error handler, a config provider and an application coroutine scope. The
 * factory holds only providers and resolves none of them until get is called. get asks each
 * provider in turn and hands the results to newInstance, which calls the repository constructor.
 * create is the only way to obtain a factory because the constructor is private, while newInstance
 * lets a caller that already holds all six objects build the repository directly.
 */
package luci.sixsixsix.powerampache2.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import luci.sixsixsix.powerampache2.data.local.MusicDatabase;
import luci.sixsixsix.powerampache2.data.remote.MainNetwork;
import luci.sixsixsix.powerampache2.domain.errors.ErrorHandler;
import luci.sixsixsix.powerampache2.domain.mappers.DateMapper;
import luci.sixsixsix.powerampache2.domain.utils.ConfigProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MusicRepositoryImpl_Factory implements Factory<MusicRepositoryImpl> {
  private final Provider<MainNetwork> apiProvider;

  private final Provider<DateMapper> dateMapperProvider;

  private final Provider<MusicDatabase> dbProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ConfigProvider> configProvider;

  // The scope is passed to the repository unchanged, and nothing is launched on it here.
  private final Provider<CoroutineScope> applicationCoroutineScopeProvider;

  private MusicRepositoryImpl_Factory(Provider<MainNetwork> apiProvider,
      Provider<DateMapper> dateMapperProvider, Provider<MusicDatabase> dbProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<ConfigProvider> configProvider,
      Provider<CoroutineScope> applicationCoroutineScopeProvider) {
    this.apiProvider = apiProvider;
    this.dateMapperProvider = dateMapperProvider;
    this.dbProvider = dbProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.configProvider = configProvider;
    this.applicationCoroutineScopeProvider = applicationCoroutineScopeProvider;
  }

  // Each call resolves all six providers left to right in parameter order and constructs a new
  // repository, and no instance is kept between calls.
  @Override
  public MusicRepositoryImpl get() {
    return newInstance(apiProvider.get(), dateMapperProvider.get(), dbProvider.get(), errorHandlerProvider.get(), configProvider.get(), applicationCoroutineScopeProvider.get());
  }

  public static MusicRepositoryImpl_Factory create(Provider<MainNetwork> apiProvider,
      Provider<DateMapper> dateMapperProvider, Provider<MusicDatabase> dbProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<ConfigProvider> configProvider,
      Provider<CoroutineScope> applicationCoroutineScopeProvider) {
    return new MusicRepositoryImpl_Factory(apiProvider, dateMapperProvider, dbProvider, errorHandlerProvider, configProvider, applicationCoroutineScopeProvider);
  }

  // A change to the repository constructor's parameters must be mirrored here, in get and in
  // create, so that the four lists stay in the same order.
  public static MusicRepositoryImpl newInstance(MainNetwork api, DateMapper dateMapper,
      MusicDatabase db, ErrorHandler errorHandler, ConfigProvider configProvider,
      CoroutineScope applicationCoroutineScope) {
    return new MusicRepositoryImpl(api, dateMapper, db, errorHandler, configProvider, applicationCoroutineScope);
  }
}
