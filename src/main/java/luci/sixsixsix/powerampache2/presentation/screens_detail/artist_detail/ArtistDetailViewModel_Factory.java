/*
 * Creates ArtistDetailViewModel objects for Dagger from eleven providers. The factory can only be
 * built through the static create method, because its constructor is private. It keeps the
 * providers in final fields. Each get call resolves every provider once and passes the results, in
 * a fixed order, to newInstance, which calls the view model constructor. No other state is kept,
 * so one factory can serve many get calls, and each call returns a new view model.
 */
package luci.sixsixsix.powerampache2.presentation.screens_detail.artist_detail;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import luci.sixsixsix.powerampache2.domain.errors.ErrorHandler;
import luci.sixsixsix.powerampache2.domain.usecase.albums.AlbumsFromArtistUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.artists.ArtistUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.artists.LikeArtistUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.artists.SongsFromArtistUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.plugin.ArtistDataFromPluginUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.plugin.IsInfoPluginInstalled;
import luci.sixsixsix.powerampache2.domain.usecase.settings.LocalSettingsFlowUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.settings.OfflineModeFlowUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.settings.ToggleGlobalShuffleUseCase;

public final class ArtistDetailViewModel_Factory implements Factory<ArtistDetailViewModel> {
  /**
   * Like every other provider here, this one is called again on each get, because nothing in the
   * factory caches its value. Each view model receives whatever SavedStateHandle the provider
   * returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AlbumsFromArtistUseCase> albumsFromArtistUseCaseProvider;

  private final Provider<LikeArtistUseCase> likeArtistUseCaseProvider;

  /**
   * The name mentions a settings flow, but the type is LocalSettingsFlowUseCase. The value fills
   * the fourth constructor slot, so its position in the argument lists matters more than its name.
   */
  private final Provider<LocalSettingsFlowUseCase> settingsFlowProvider;

  private final Provider<OfflineModeFlowUseCase> offlineModeFlowUseCaseProvider;

  private final Provider<SongsFromArtistUseCase> songsFromArtistUseCaseProvider;

  private final Provider<ArtistUseCase> artistUseCaseProvider;

  private final Provider<ToggleGlobalShuffleUseCase> toggleGlobalShuffleProvider;

  private final Provider<IsInfoPluginInstalled> isInfoPluginInstalledProvider;

  private final Provider<ArtistDataFromPluginUseCase> artistDataFromPluginUseCaseProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Private, so factories come only from create. The same eleven providers appear in the same
   * order in create, get and newInstance, and all four lists must stay aligned when a dependency
   * is added or removed.
   */
  private ArtistDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AlbumsFromArtistUseCase> albumsFromArtistUseCaseProvider,
      Provider<LikeArtistUseCase> likeArtistUseCaseProvider,
      Provider<LocalSettingsFlowUseCase> settingsFlowProvider,
      Provider<OfflineModeFlowUseCase> offlineModeFlowUseCaseProvider,
      Provider<SongsFromArtistUseCase> songsFromArtistUseCaseProvider,
      Provider<ArtistUseCase> artistUseCaseProvider,
      Provider<ToggleGlobalShuffleUseCase> toggleGlobalShuffleProvider,
      Provider<IsInfoPluginInstalled> isInfoPluginInstalledProvider,
      Provider<ArtistDataFromPluginUseCase> artistDataFromPluginUseCaseProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    // Stores each provider exactly as passed, with no null check. A null provider therefore fails
    // only later, with a NullPointerException when get dereferences it.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.albumsFromArtistUseCaseProvider = albumsFromArtistUseCaseProvider;
    this.likeArtistUseCaseProvider = likeArtistUseCaseProvider;
    this.settingsFlowProvider = settingsFlowProvider;
    this.offlineModeFlowUseCaseProvider = offlineModeFlowUseCaseProvider;
    this.songsFromArtistUseCaseProvider = songsFromArtistUseCaseProvider;
    this.artistUseCaseProvider = artistUseCaseProvider;
    this.toggleGlobalShuffleProvider = toggleGlobalShuffleProvider;
    this.isInfoPluginInstalledProvider = isInfoPluginInstalledProvider;
    this.artistDataFromPluginUseCaseProvider = artistDataFromPluginUseCaseProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ArtistDetailViewModel get() {
    // Calls the eleven providers from left to right, which is the order Java evaluates arguments.
    // If one of them throws, the providers after it are never called and no view model is made.
    return newInstance(savedStateHandleProvider.get(), albumsFromArtistUseCaseProvider.get(), likeArtistUseCaseProvider.get(), settingsFlowProvider.get(), offlineModeFlowUseCaseProvider.get(), songsFromArtistUseCaseProvider.get(), artistUseCaseProvider.get(), toggleGlobalShuffleProvider.get(), isInfoPluginInstalledProvider.get(), artistDataFromPluginUseCaseProvider.get(), errorHandlerProvider.get());
  }

  /**
   * Static entry point that wraps the given providers in a new factory. Each call returns a
   * separate factory object that holds the same provider references.
   */
  public static ArtistDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AlbumsFromArtistUseCase> albumsFromArtistUseCaseProvider,
      Provider<LikeArtistUseCase> likeArtistUseCaseProvider,
      Provider<LocalSettingsFlowUseCase> settingsFlowProvider,
      Provider<OfflineModeFlowUseCase> offlineModeFlowUseCaseProvider,
      Provider<SongsFromArtistUseCase> songsFromArtistUseCaseProvider,
      Provider<ArtistUseCase> artistUseCaseProvider,
      Provider<ToggleGlobalShuffleUseCase> toggleGlobalShuffleProvider,
      Provider<IsInfoPluginInstalled> isInfoPluginInstalledProvider,
      Provider<ArtistDataFromPluginUseCase> artistDataFromPluginUseCaseProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new ArtistDetailViewModel_Factory(savedStateHandleProvider, albumsFromArtistUseCaseProvider, likeArtistUseCaseProvider, settingsFlowProvider, offlineModeFlowUseCaseProvider, songsFromArtistUseCaseProvider, artistUseCaseProvider, toggleGlobalShuffleProvider, isInfoPluginInstalledProvider, artistDataFromPluginUseCaseProvider, errorHandlerProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved and skips the providers
   * entirely. get uses it after resolving its providers, and a caller that already holds all
   * eleven objects can call it directly.
   */
  public static ArtistDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      AlbumsFromArtistUseCase albumsFromArtistUseCase, LikeArtistUseCase likeArtistUseCase,
      LocalSettingsFlowUseCase settingsFlow, OfflineModeFlowUseCase offlineModeFlowUseCase,
      SongsFromArtistUseCase songsFromArtistUseCase, ArtistUseCase artistUseCase,
      ToggleGlobalShuffleUseCase toggleGlobalShuffleUseCase,
      IsInfoPluginInstalled isInfoPluginInstalled,
      ArtistDataFromPluginUseCase artistDataFromPluginUseCase, ErrorHandler errorHandler) {
    // Passes the arguments by position, so this order must match the parameter list of the
    // ArtistDetailViewModel constructor.
    return new ArtistDetailViewModel(savedStateHandle, albumsFromArtistUseCase, likeArtistUseCase, settingsFlow, offlineModeFlowUseCase, songsFromArtistUseCase, artistUseCase, toggleGlobalShuffleUseCase, isInfoPluginInstalled, artistDataFromPluginUseCase, errorHandler);
  }
}
