/*
 * Assembles an AlbumDetailViewModel from fourteen dependencies: an application Context, a
 * SavedStateHandle, settings and offline flows, song and album use cases, plugin lookups, two
 * repositories and an error handler. create() stores one Provider for each dependency in a new
 * factory. Each get() resolves all fourteen in a fixed order and passes them to newInstance(),
 * which only calls the constructor. The fields, the create() and constructor parameters, the get()
 * call and newInstance() all keep the same order, so adding or removing a dependency means editing
 * all five places together.
 */
package luci.sixsixsix.powerampache2.presentation.screens_detail.album_detail;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import luci.sixsixsix.powerampache2.domain.AlbumsRepository;
import luci.sixsixsix.powerampache2.domain.SongsRepository;
import luci.sixsixsix.powerampache2.domain.errors.ErrorHandler;
import luci.sixsixsix.powerampache2.domain.usecase.albums.AlbumFromIdUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.artists.RecommendedArtistsUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.plugin.AlbumDataFromPluginUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.plugin.IsInfoPluginInstalled;
import luci.sixsixsix.powerampache2.domain.usecase.settings.LocalSettingsFlowUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.settings.OfflineModeFlowUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.settings.ToggleGlobalShuffleUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.songs.IsSongAvailableOfflineUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.songs.OfflineSongsFlow;

public final class AlbumDetailViewModel_Factory implements Factory<AlbumDetailViewModel> {
  /**
   * Named for the application but typed as a plain Context; whatever this provider returns is
   * passed through unchanged as the first constructor argument.
   */
  private final Provider<Context> applicationProvider;

  /**
   * Resolved again on every get(), so each new ViewModel receives whatever handle this provider
   * yields at that moment, not one captured when the factory was created.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<OfflineModeFlowUseCase> offlineModeFlowUseCaseProvider;

  private final Provider<LocalSettingsFlowUseCase> localSettingsFlowUseCaseProvider;

  private final Provider<IsSongAvailableOfflineUseCase> isSongAvailableOfflineUseCaseProvider;

  private final Provider<ToggleGlobalShuffleUseCase> toggleGlobalShuffleUseCaseProvider;

  private final Provider<RecommendedArtistsUseCase> recommendedArtistsUseCaseProvider;

  private final Provider<IsInfoPluginInstalled> isInfoPluginInstalledProvider;

  /**
   * The field name differs from its type, AlbumDataFromPluginUseCase; its value fills the
   * constructor's ninth slot, right after the IsInfoPluginInstalled value.
   */
  private final Provider<AlbumDataFromPluginUseCase> getAlbumInfoPluginUseCaseProvider;

  private final Provider<AlbumFromIdUseCase> albumFromIdUseCaseProvider;

  /**
   * The songs repository is passed before the albums repository, matching the constructor's
   * eleventh and twelfth parameters, which sit after all the use cases.
   */
  private final Provider<SongsRepository> songsRepositoryProvider;

  private final Provider<AlbumsRepository> albumsRepositoryProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<OfflineSongsFlow> offlineSongsFlowProvider;

  /**
   * Private so that instances come only from create(); it stores the providers without calling any
   * of them, so no dependency is built until get() runs.
   */
  private AlbumDetailViewModel_Factory(Provider<Context> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OfflineModeFlowUseCase> offlineModeFlowUseCaseProvider,
      Provider<LocalSettingsFlowUseCase> localSettingsFlowUseCaseProvider,
      Provider<IsSongAvailableOfflineUseCase> isSongAvailableOfflineUseCaseProvider,
      Provider<ToggleGlobalShuffleUseCase> toggleGlobalShuffleUseCaseProvider,
      Provider<RecommendedArtistsUseCase> recommendedArtistsUseCaseProvider,
      Provider<IsInfoPluginInstalled> isInfoPluginInstalledProvider,
      Provider<AlbumDataFromPluginUseCase> getAlbumInfoPluginUseCaseProvider,
      Provider<AlbumFromIdUseCase> albumFromIdUseCaseProvider,
      Provider<SongsRepository> songsRepositoryProvider,
      Provider<AlbumsRepository> albumsRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<OfflineSongsFlow> offlineSongsFlowProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.offlineModeFlowUseCaseProvider = offlineModeFlowUseCaseProvider;
    this.localSettingsFlowUseCaseProvider = localSettingsFlowUseCaseProvider;
    this.isSongAvailableOfflineUseCaseProvider = isSongAvailableOfflineUseCaseProvider;
    this.toggleGlobalShuffleUseCaseProvider = toggleGlobalShuffleUseCaseProvider;
    this.recommendedArtistsUseCaseProvider = recommendedArtistsUseCaseProvider;
    this.isInfoPluginInstalledProvider = isInfoPluginInstalledProvider;
    this.getAlbumInfoPluginUseCaseProvider = getAlbumInfoPluginUseCaseProvider;
    this.albumFromIdUseCaseProvider = albumFromIdUseCaseProvider;
    this.songsRepositoryProvider = songsRepositoryProvider;
    this.albumsRepositoryProvider = albumsRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.offlineSongsFlowProvider = offlineSongsFlowProvider;
  }

  @Override
  public AlbumDetailViewModel get() {
    // Calls every provider in field order each time, so two get() calls yield two separate
    // ViewModels, and their dependencies are shared only if the scopes behind the providers do so.
    // If any provider throws, no ViewModel is built and the exception reaches the caller.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), offlineModeFlowUseCaseProvider.get(), localSettingsFlowUseCaseProvider.get(), isSongAvailableOfflineUseCaseProvider.get(), toggleGlobalShuffleUseCaseProvider.get(), recommendedArtistsUseCaseProvider.get(), isInfoPluginInstalledProvider.get(), getAlbumInfoPluginUseCaseProvider.get(), albumFromIdUseCaseProvider.get(), songsRepositoryProvider.get(), albumsRepositoryProvider.get(), errorHandlerProvider.get(), offlineSongsFlowProvider.get());
  }

  /**
   * Static entry point that wraps the fourteen providers in a fresh factory; each call returns a
   * new factory rather than a cached one.
   */
  public static AlbumDetailViewModel_Factory create(Provider<Context> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OfflineModeFlowUseCase> offlineModeFlowUseCaseProvider,
      Provider<LocalSettingsFlowUseCase> localSettingsFlowUseCaseProvider,
      Provider<IsSongAvailableOfflineUseCase> isSongAvailableOfflineUseCaseProvider,
      Provider<ToggleGlobalShuffleUseCase> toggleGlobalShuffleUseCaseProvider,
      Provider<RecommendedArtistsUseCase> recommendedArtistsUseCaseProvider,
      Provider<IsInfoPluginInstalled> isInfoPluginInstalledProvider,
      Provider<AlbumDataFromPluginUseCase> getAlbumInfoPluginUseCaseProvider,
      Provider<AlbumFromIdUseCase> albumFromIdUseCaseProvider,
      Provider<SongsRepository> songsRepositoryProvider,
      Provider<AlbumsRepository> albumsRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<OfflineSongsFlow> offlineSongsFlowProvider) {
    return new AlbumDetailViewModel_Factory(applicationProvider, savedStateHandleProvider, offlineModeFlowUseCaseProvider, localSettingsFlowUseCaseProvider, isSongAvailableOfflineUseCaseProvider, toggleGlobalShuffleUseCaseProvider, recommendedArtistsUseCaseProvider, isInfoPluginInstalledProvider, getAlbumInfoPluginUseCaseProvider, albumFromIdUseCaseProvider, songsRepositoryProvider, albumsRepositoryProvider, errorHandlerProvider, offlineSongsFlowProvider);
  }

  /**
   * Skips the providers and calls the constructor directly with values that are already built, so
   * callers holding concrete dependencies construct the ViewModel exactly as get() does. Every
   * parameter type here is distinct, so two arguments passed in swapped positions fail to compile
   * instead of being silently miswired.
   */
  public static AlbumDetailViewModel newInstance(Context application,
      SavedStateHandle savedStateHandle, OfflineModeFlowUseCase offlineModeFlowUseCase,
      LocalSettingsFlowUseCase localSettingsFlowUseCase,
      IsSongAvailableOfflineUseCase isSongAvailableOfflineUseCase,
      ToggleGlobalShuffleUseCase toggleGlobalShuffleUseCase,
      RecommendedArtistsUseCase recommendedArtistsUseCase,
      IsInfoPluginInstalled isInfoPluginInstalled,
      AlbumDataFromPluginUseCase getAlbumInfoPluginUseCase, AlbumFromIdUseCase albumFromIdUseCase,
      SongsRepository songsRepository, AlbumsRepository albumsRepository,
      ErrorHandler errorHandler, OfflineSongsFlow offlineSongsFlow) {
    return new AlbumDetailViewModel(application, savedStateHandle, offlineModeFlowUseCase, localSettingsFlowUseCase, isSongAvailableOfflineUseCase, toggleGlobalShuffleUseCase, recommendedArtistsUseCase, isInfoPluginInstalled, getAlbumInfoPluginUseCase, albumFromIdUseCase, songsRepository, albumsRepository, errorHandler, offlineSongsFlow);
  }
}
