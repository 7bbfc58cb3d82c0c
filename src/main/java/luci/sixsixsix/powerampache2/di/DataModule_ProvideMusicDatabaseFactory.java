/*
 * Opens the MusicDatabase by passing the Application to DataModule. The Application is pulled on
 * each get(), and a null database from the module is rejected with a NullPointerException.
 */
package luci.sixsixsix.powerampache2.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import luci.sixsixsix.powerampache2.data.local.MusicDatabase;

public final class DataModule_ProvideMusicDatabaseFactory implements Factory<MusicDatabase> {
  private final Provider<Application> applicationProvider;

  private DataModule_ProvideMusicDatabaseFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MusicDatabase get() {
    // This factory caches nothing, so each call reaches the module method again; keeping a single
    // database instance is not handled here.
    return provideMusicDatabase(applicationProvider.get());
  }

  public static DataModule_ProvideMusicDatabaseFactory create(
      Provider<Application> applicationProvider) {
    return new DataModule_ProvideMusicDatabaseFactory(applicationProvider);
  }

  /**
   * Usable directly with an Application already in hand, keeping the null check.
   */
  public static MusicDatabase provideMusicDatabase(Application application) {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideMusicDatabase(application));
  }
}
