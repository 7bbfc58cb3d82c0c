/*
 * Creates PlaylistDetailViewModel objects for Dagger from thirteen providers, which supply an
 * Android Context and two repositories as well as use cases. The factory can only be built through
 * the static create method, because its constructor is private. It holds the providers in final
 * fields. Each get call resolves all thirteen once and passes the values, in a fixed order, to
 * newInstance, which calls the view model constructor. No other state is kept, so repeated get
 * calls each return a new view model.
 */
package luci.sixsixsix.powerampache2.presentation.screens_detail.playlist_detail;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import luci.sixsixsix.powerampache2.domain.PlaylistsRepository;
import luci.sixsixsix.powerampache2.domain.SongsRepository;
import luci.sixsixsix.powerampache2.domain.errors.ErrorHandler;
import luci.sixsixsix.powerampache2.domain.usecase.UserFlowUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.playlists.PlaylistFlow;
import luci.sixsixsix.powerampache2.domain.usecase.playlists.SongsFromPlaylistUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.settings.ChangeSortModeUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.settings.LocalSettingsFlowUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.settings.ToggleGlobalShuffleUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.songs.IsSongAvailableOfflineUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.songs.OfflineSongsFlow;

public final class PlaylistDetailViewModel_Factory implements Factory<PlaylistDetailViewModel> {
  /**
   * Supplies the Context that becomes the first constructor argument. The field name and the
   * parameter name differ from the type, and only the Context type is enforced by the compiler.
   */
  private final Provider<Context> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ToggleGlobalShuffleUseCase> toggleGlobalShuffleProvider;

  /**
   * Fills the fourth constructor slot, placed between the shuffle toggle and the playlist flow.
   * Keep this position in every argument list.
   */
  private final Provider<LocalSettingsFlowUseCase> localSettingsFlowUseCaseProvider;

  private final Provider<PlaylistFlow> playlistFlowProvider;

  private final Provider<IsSongAvailableOfflineUseCase> isSongAvailableOfflineUseCaseProvider;

  private final Provider<SongsRepository> songsRepositoryProvider;

  private final Provider<PlaylistsRepository> playlistsRepositoryProvider;

  private final Provider<SongsFromPlaylistUseCase> songsFromPlaylistUseCaseProvider;

  private final Provider<ChangeSortModeUseCase> changeSortModeUseCaseProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<OfflineSongsFlow> offlineSongsFlowProvider;

  private final Provider<UserFlowUseCase> userFlowUseCaseProvider;

  /**
   * Private, so factories come only from create. The same thirteen providers are listed in create,
   * get and newInstance, and all of these lists must keep the same order.
   */
  private PlaylistDetailViewModel_Factory(Provider<Context> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ToggleGlobalShuffleUseCase> toggleGlobalShuffleProvider,
      Provider<LocalSettingsFlowUseCase> localSettingsFlowUseCaseProvider,
      Provider<PlaylistFlow> playlistFlowProvider,
      Provider<IsSongAvailableOfflineUseCase> isSongAvailableOfflineUseCaseProvider,
      Provider<SongsRepository> songsRepositoryProvider,
      Provider<PlaylistsRepository> playlistsRepositoryProvider,
      Provider<SongsFromPlaylistUseCase> songsFromPlaylistUseCaseProvider,
      Provider<ChangeSortModeUseCase> changeSortModeUseCaseProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<OfflineSongsFlow> offlineSongsFlowProvider,
      Provider<UserFlowUseCase> userFlowUseCaseProvider) {
    // Keeps each provider reference as passed, with no null check. A null provider shows up as a
    // NullPointerException in get, not here.
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.toggleGlobalShuffleProvider = toggleGlobalShuffleProvider;
    this.localSettingsFlowUseCaseProvider = localSettingsFlowUseCaseProvider;
    this.playlistFlowProvider = playlistFlowProvider;
    this.isSongAvailableOfflineUseCaseProvider = isSongAvailableOfflineUseCaseProvider;
    this.songsRepositoryProvider = songsRepositoryProvider;
    this.playlistsRepositoryProvider = playlistsRepositoryProvider;
    this.songsFromPlaylistUseCaseProvider = songsFromPlaylistUseCaseProvider;
    this.changeSortModeUseCaseProvider = changeSortModeUseCaseProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.offlineSongsFlowProvider = offlineSongsFlowProvider;
    this.userFlowUseCaseProvider = userFlowUseCaseProvider;
  }

  @Override
  public PlaylistDetailViewModel get() {
    // Resolves the thirteen providers from left to right, which is the order Java evaluates
    // arguments. An exception from any one of them stops the rest, and no view model is
    // constructed.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), toggleGlobalShuffleProvider.get(), localSettingsFlowUseCaseProvider.get(), playlistFlowProvider.get(), isSongAvailableOfflineUseCaseProvider.get(), songsRepositoryProvider.get(), playlistsRepositoryProvider.get(), songsFromPlaylistUseCaseProvider.get(), changeSortModeUseCaseProvider.get(), errorHandlerProvider.get(), offlineSongsFlowProvider.get(), userFlowUseCaseProvider.get());
  }

  /**
   * Static entry point that wraps the thirteen providers in a new factory object on each call. It
   * performs no validation of them.
   */
  public static PlaylistDetailViewModel_Factory create(Provider<Context> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ToggleGlobalShuffleUseCase> toggleGlobalShuffleProvider,
      Provider<LocalSettingsFlowUseCase> localSettingsFlowUseCaseProvider,
      Provider<PlaylistFlow> playlistFlowProvider,
      Provider<IsSongAvailableOfflineUseCase> isSongAvailableOfflineUseCaseProvider,
      Provider<SongsRepository> songsRepositoryProvider,
      Provider<PlaylistsRepository> playlistsRepositoryProvider,
      Provider<SongsFromPlaylistUseCase> songsFromPlaylistUseCaseProvider,
      Provider<ChangeSortModeUseCase> changeSortModeUseCaseProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<OfflineSongsFlow> offlineSongsFlowProvider,
      Provider<UserFlowUseCase> userFlowUseCaseProvider) {
    return new PlaylistDetailViewModel_Factory(applicationProvider, savedStateHandleProvider, toggleGlobalShuffleProvider, localSettingsFlowUseCaseProvider, playlistFlowProvider, isSongAvailableOfflineUseCaseProvider, songsRepositoryProvider, playlistsRepositoryProvider, songsFromPlaylistUseCaseProvider, changeSortModeUseCaseProvider, errorHandlerProvider, offlineSongsFlowProvider, userFlowUseCaseProvider);
  }

  /**
   * Takes dependencies that are already resolved. Some parameters have names such as
   * playlistFlowProvider, errorHandlerProvider and offlineSongsFlowProvider, but their types show
   * that they hold plain objects, not Provider wrappers.
   */
  public static PlaylistDetailViewModel newInstance(Context application,
      SavedStateHandle savedStateHandle, ToggleGlobalShuffleUseCase toggleGlobalShuffleUseCase,
      LocalSettingsFlowUseCase localSettingsFlowUseCase, PlaylistFlow playlistFlowProvider,
      IsSongAvailableOfflineUseCase isSongAvailableOfflineUseCase,
      SongsRepository songsRepository, PlaylistsRepository playlistsRepository,
      SongsFromPlaylistUseCase songsFromPlaylistUseCaseProvider,
      ChangeSortModeUseCase changeSortModeUseCase, ErrorHandler errorHandlerProvider,
      OfflineSongsFlow offlineSongsFlowProvider, UserFlowUseCase userFlow) {
    // Forwards the values by position, so this order must line up with the PlaylistDetailViewModel
    // constructor parameters. The factory adds no logic of its own.
    return new PlaylistDetailViewModel(application, savedStateHandle, toggleGlobalShuffleUseCase, localSettingsFlowUseCase, playlistFlowProvider, isSongAvailableOfflineUseCase, songsRepository, playlistsRepository, songsFromPlaylistUseCaseProvider, changeSortModeUseCase, errorHandlerProvider, offlineSongsFlowProvider, userFlow);
  }
}
