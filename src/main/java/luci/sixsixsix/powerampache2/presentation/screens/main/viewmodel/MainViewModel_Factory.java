/*
 * Builds MainViewModel instances from nineteen dependency providers. create stores the providers,
 * get asks each provider for a value and passes the results to newInstance, and newInstance calls
 * the MainViewModel constructor with them. newInstance can also be called directly with ready
 * objects, which skips the providers entirely. Whether two calls receive the same dependency
 * object is decided by each provider, not by this class; this class keeps no instances of its own
 * between calls.
 */
package luci.sixsixsix.powerampache2.presentation.screens.main.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.lang.ref.WeakReference;

import luci.sixsixsix.powerampache2.domain.MusicRepository;
import luci.sixsixsix.powerampache2.domain.SongsRepository;
import luci.sixsixsix.powerampache2.domain.errors.ErrorHandler;
import luci.sixsixsix.powerampache2.domain.usecase.DownloadSongUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.SessionFlowUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.plugin.IsChromecastPluginInstalled;
import luci.sixsixsix.powerampache2.domain.usecase.plugin.SendQueueToChromecastUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.settings.GetLocalSettingsUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.settings.IsOfflineModeEnabledUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.settings.OfflineModeFlowUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.settings.ToggleOfflineModeUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.songs.IsSongAvailableOfflineUseCase;
import luci.sixsixsix.powerampache2.domain.utils.ShareManager;
import luci.sixsixsix.powerampache2.player.MusicController;
import luci.sixsixsix.powerampache2.player.MusicPlaylistManager;
import luci.sixsixsix.powerampache2.player.SimpleMediaServiceHandler;

/**
 * Implementing Factory lets the injection graph ask this object for a MainViewModel through get()
 * whenever one is needed.
 */
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * Providers are held unresolved, so no dependency is created until get() runs.
   */
  private final Provider<Application> applicationProvider;

  /**
   * The context arrives inside a WeakReference, so this reference alone does not keep the Context
   * reachable, and code reading it later may get null once the Context has been collected.
   */
  private final Provider<WeakReference<Context>> weakContextProvider;

  private final Provider<MusicPlaylistManager> playlistManagerProvider;

  private final Provider<DownloadSongUseCase> downloadSongUseCaseProvider;

  private final Provider<GetLocalSettingsUseCase> localSettingsUseCaseProvider;

  private final Provider<IsOfflineModeEnabledUseCase> isOfflineModeEnabledUseCaseProvider;

  private final Provider<ToggleOfflineModeUseCase> toggleOfflineModeProvider;

  private final Provider<OfflineModeFlowUseCase> offlineModeFlowUseCaseProvider;

  private final Provider<SessionFlowUseCase> sessionFlowUseCaseProvider;

  private final Provider<IsSongAvailableOfflineUseCase> isSongAvailableOfflineUseCaseProvider;

  private final Provider<IsChromecastPluginInstalled> isChromecastPluginInstalledProvider;

  private final Provider<SendQueueToChromecastUseCase> sendQueueToChromecastUseCaseProvider;

  private final Provider<MusicRepository> musicRepositoryProvider;

  private final Provider<SongsRepository> songsRepositoryProvider;

  private final Provider<SimpleMediaServiceHandler> simpleMediaServiceHandlerProvider;

  private final Provider<ShareManager> shareManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<MusicController> musicControllerProvider;

  /**
   * SavedStateHandle is requested last, matching its position as the final constructor argument of
   * MainViewModel.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so instances come only from create; the constructor only stores references and calls
   * no provider, so building the factory creates none of the view model's dependencies.
   */
  private MainViewModel_Factory(Provider<Application> applicationProvider,
      Provider<WeakReference<Context>> weakContextProvider,
      Provider<MusicPlaylistManager> playlistManagerProvider,
      Provider<DownloadSongUseCase> downloadSongUseCaseProvider,
      Provider<GetLocalSettingsUseCase> localSettingsUseCaseProvider,
      Provider<IsOfflineModeEnabledUseCase> isOfflineModeEnabledUseCaseProvider,
      Provider<ToggleOfflineModeUseCase> toggleOfflineModeProvider,
      Provider<OfflineModeFlowUseCase> offlineModeFlowUseCaseProvider,
      Provider<SessionFlowUseCase> sessionFlowUseCaseProvider,
      Provider<IsSongAvailableOfflineUseCase> isSongAvailableOfflineUseCaseProvider,
      Provider<IsChromecastPluginInstalled> isChromecastPluginInstalledProvider,
      Provider<SendQueueToChromecastUseCase> sendQueueToChromecastUseCaseProvider,
      Provider<MusicRepository> musicRepositoryProvider,
      Provider<SongsRepository> songsRepositoryProvider,
      Provider<SimpleMediaServiceHandler> simpleMediaServiceHandlerProvider,
      Provider<ShareManager> shareManagerProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<MusicController> musicControllerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Each field is final and set exactly once here; the order of these assignments has no effect.
    this.applicationProvider = applicationProvider;
    this.weakContextProvider = weakContextProvider;
    this.playlistManagerProvider = playlistManagerProvider;
    this.downloadSongUseCaseProvider = downloadSongUseCaseProvider;
    this.localSettingsUseCaseProvider = localSettingsUseCaseProvider;
    this.isOfflineModeEnabledUseCaseProvider = isOfflineModeEnabledUseCaseProvider;
    this.toggleOfflineModeProvider = toggleOfflineModeProvider;
    this.offlineModeFlowUseCaseProvider = offlineModeFlowUseCaseProvider;
    this.sessionFlowUseCaseProvider = sessionFlowUseCaseProvider;
    this.isSongAvailableOfflineUseCaseProvider = isSongAvailableOfflineUseCaseProvider;
    this.isChromecastPluginInstalledProvider = isChromecastPluginInstalledProvider;
    this.sendQueueToChromecastUseCaseProvider = sendQueueToChromecastUseCaseProvider;
    this.musicRepositoryProvider = musicRepositoryProvider;
    this.songsRepositoryProvider = songsRepositoryProvider;
    this.simpleMediaServiceHandlerProvider = simpleMediaServiceHandlerProvider;
    this.shareManagerProvider = shareManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.musicControllerProvider = musicControllerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MainViewModel get() {
    // Every call resolves all nineteen providers left to right and builds a new MainViewModel,
    // with no caching here, so two calls give two distinct view models. If a provider throws, no
    // view model is built and the exception propagates to the caller.
    return newInstance(applicationProvider.get(), weakContextProvider.get(), playlistManagerProvider.get(), downloadSongUseCaseProvider.get(), localSettingsUseCaseProvider.get(), isOfflineModeEnabledUseCaseProvider.get(), toggleOfflineModeProvider.get(), offlineModeFlowUseCaseProvider.get(), sessionFlowUseCaseProvider.get(), isSongAvailableOfflineUseCaseProvider.get(), isChromecastPluginInstalledProvider.get(), sendQueueToChromecastUseCaseProvider.get(), musicRepositoryProvider.get(), songsRepositoryProvider.get(), simpleMediaServiceHandlerProvider.get(), shareManagerProvider.get(), errorHandlerProvider.get(), musicControllerProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static entry point used to obtain the factory; it takes the same nineteen providers in the
   * same order as the private constructor.
   */
  public static MainViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<WeakReference<Context>> weakContextProvider,
      Provider<MusicPlaylistManager> playlistManagerProvider,
      Provider<DownloadSongUseCase> downloadSongUseCaseProvider,
      Provider<GetLocalSettingsUseCase> localSettingsUseCaseProvider,
      Provider<IsOfflineModeEnabledUseCase> isOfflineModeEnabledUseCaseProvider,
      Provider<ToggleOfflineModeUseCase> toggleOfflineModeProvider,
      Provider<OfflineModeFlowUseCase> offlineModeFlowUseCaseProvider,
      Provider<SessionFlowUseCase> sessionFlowUseCaseProvider,
      Provider<IsSongAvailableOfflineUseCase> isSongAvailableOfflineUseCaseProvider,
      Provider<IsChromecastPluginInstalled> isChromecastPluginInstalledProvider,
      Provider<SendQueueToChromecastUseCase> sendQueueToChromecastUseCaseProvider,
      Provider<MusicRepository> musicRepositoryProvider,
      Provider<SongsRepository> songsRepositoryProvider,
      Provider<SimpleMediaServiceHandler> simpleMediaServiceHandlerProvider,
      Provider<ShareManager> shareManagerProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<MusicController> musicControllerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Passes the providers straight through without checking them, so a null provider only fails
    // later, when get() calls it.
    return new MainViewModel_Factory(applicationProvider, weakContextProvider, playlistManagerProvider, downloadSongUseCaseProvider, localSettingsUseCaseProvider, isOfflineModeEnabledUseCaseProvider, toggleOfflineModeProvider, offlineModeFlowUseCaseProvider, sessionFlowUseCaseProvider, isSongAvailableOfflineUseCaseProvider, isChromecastPluginInstalledProvider, sendQueueToChromecastUseCaseProvider, musicRepositoryProvider, songsRepositoryProvider, simpleMediaServiceHandlerProvider, shareManagerProvider, errorHandlerProvider, musicControllerProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model from already resolved objects, so callers that hold the dependencies
   * themselves do not need providers; no argument is checked here.
   */
  public static MainViewModel newInstance(Application application, WeakReference<Context> weakContext,
      MusicPlaylistManager playlistManager, DownloadSongUseCase downloadSongUseCase,
      GetLocalSettingsUseCase localSettingsUseCase,
      IsOfflineModeEnabledUseCase isOfflineModeEnabledUseCase,
      ToggleOfflineModeUseCase toggleOfflineMode,
      OfflineModeFlowUseCase offlineModeFlowUseCase, SessionFlowUseCase sessionFlowUseCase,
      IsSongAvailableOfflineUseCase isSongAvailableOfflineUseCase,
      IsChromecastPluginInstalled isChromecastPluginInstalled,
      SendQueueToChromecastUseCase sendQueueToChromecastUseCase,
      MusicRepository musicRepository, SongsRepository songsRepository,
      SimpleMediaServiceHandler simpleMediaServiceHandler, ShareManager shareManager,
      ErrorHandler errorHandler, MusicController musicController,
      SavedStateHandle savedStateHandle) {
    // The argument order mirrors the MainViewModel constructor exactly, and get() relies on this
    // method for every instance it returns.
    return new MainViewModel(application, weakContext, playlistManager, downloadSongUseCase, localSettingsUseCase, isOfflineModeEnabledUseCase, toggleOfflineMode, offlineModeFlowUseCase, sessionFlowUseCase, isSongAvailableOfflineUseCase, isChromecastPluginInstalled, sendQueueToChromecastUseCase, musicRepository, songsRepository, simpleMediaServiceHandler, shareManager, errorHandler, musicController, savedStateHandle);
  }
}
