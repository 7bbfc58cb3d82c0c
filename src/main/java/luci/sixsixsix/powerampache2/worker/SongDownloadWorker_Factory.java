/*
 * Creates SongDownloadWorker instances that mix one injected dependency with runtime values: the
 * DownloadSongUseCase comes from a provider, while Context and WorkerParameters arrive with each
 * get() call.
 */
package luci.sixsixsix.powerampache2.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Provider;

import luci.sixsixsix.powerampache2.domain.usecase.DownloadSongUseCase;

/**
 * It does not implement Factory, because a get() with no arguments could not supply the per-worker
 * context and parameters.
 */
public final class SongDownloadWorker_Factory {
  private final Provider<DownloadSongUseCase> downloadSongUseCaseProvider;

  private SongDownloadWorker_Factory(Provider<DownloadSongUseCase> downloadSongUseCaseProvider) {
    this.downloadSongUseCaseProvider = downloadSongUseCaseProvider;
  }

  public SongDownloadWorker get(Context context, WorkerParameters params) {
    return newInstance(downloadSongUseCaseProvider.get(), context, params);
  }

  public static SongDownloadWorker_Factory create(
      Provider<DownloadSongUseCase> downloadSongUseCaseProvider) {
    return new SongDownloadWorker_Factory(downloadSongUseCaseProvider);
  }

  public static SongDownloadWorker newInstance(DownloadSongUseCase downloadSongUseCase,
      Context context, WorkerParameters params) {
    return new SongDownloadWorker(downloadSongUseCase, context, params);
  }
}
