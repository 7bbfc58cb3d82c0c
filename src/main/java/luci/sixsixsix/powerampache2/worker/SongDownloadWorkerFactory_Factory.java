/*
 * Builds SongDownloadWorkerFactory for injection, giving it the DownloadSongUseCase taken from a
 * single provider.
 */
package luci.sixsixsix.powerampache2.worker;

import dagger.internal.Factory;
import dagger.internal.Provider;

import luci.sixsixsix.powerampache2.domain.usecase.DownloadSongUseCase;

public final class SongDownloadWorkerFactory_Factory implements Factory<SongDownloadWorkerFactory> {
  private final Provider<DownloadSongUseCase> downloadSongUseCaseProvider;

  private SongDownloadWorkerFactory_Factory(Provider<DownloadSongUseCase> downloadSongUseCaseProvider) {
    this.downloadSongUseCaseProvider = downloadSongUseCaseProvider;
  }

  @Override
  public SongDownloadWorkerFactory get() {
    // The provider is read on each call, not when this factory is created, so each object built
    // gets whatever instance the provider returns at that moment.
    return newInstance(downloadSongUseCaseProvider.get());
  }

  public static SongDownloadWorkerFactory_Factory create(
      Provider<DownloadSongUseCase> downloadSongUseCaseProvider) {
    return new SongDownloadWorkerFactory_Factory(downloadSongUseCaseProvider);
  }

  /**
   * Direct construction path that skips the provider entirely.
   */
  public static SongDownloadWorkerFactory newInstance(DownloadSongUseCase downloadSongUseCase) {
    return new SongDownloadWorkerFactory(downloadSongUseCase);
  }
}
