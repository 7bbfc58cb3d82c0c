/*
 * Supplies the WorkManager Configuration by passing the worker factory from its provider to
 * AppModule.provideWorkManagerConfiguration. Nothing is cached here, so each get call fetches the
 * worker factory again and builds a new Configuration.
 */
package luci.sixsixsix.powerampache2.di;

import androidx.work.Configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import luci.sixsixsix.powerampache2.worker.SongDownloadWorkerFactory;

/**
 * Builds the WorkManager Configuration around the song download worker factory.
 */
public final class AppModule_ProvideWorkManagerConfigurationFactory implements Factory<Configuration> {
  private final Provider<SongDownloadWorkerFactory> songDownloadWorkerFactoryProvider;

  /**
   * Private: instances come only from create.
   */
  private AppModule_ProvideWorkManagerConfigurationFactory(
      Provider<SongDownloadWorkerFactory> songDownloadWorkerFactoryProvider) {
    this.songDownloadWorkerFactoryProvider = songDownloadWorkerFactoryProvider;
  }

  @Override
  public Configuration get() {
    return provideWorkManagerConfiguration(songDownloadWorkerFactoryProvider.get());
  }

  public static AppModule_ProvideWorkManagerConfigurationFactory create(
      Provider<SongDownloadWorkerFactory> songDownloadWorkerFactoryProvider) {
    return new AppModule_ProvideWorkManagerConfigurationFactory(songDownloadWorkerFactoryProvider);
  }

  public static Configuration provideWorkManagerConfiguration(
      SongDownloadWorkerFactory songDownloadWorkerFactory) {
    // checkNotNullFromProvides throws a NullPointerException if the module method ever returns
    // null, rather than handing null to the graph.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWorkManagerConfiguration(songDownloadWorkerFactory));
  }
}
