/*
 * Builds a PlaylistsViewModel on demand. The factory holds one provider for each of the five
 * constructor dependencies. Each get call asks all five providers for a value and hands them to
 * newInstance, which calls the constructor directly. The constructor is private, so create is the
 * entry point for obtaining a factory. newInstance can also build the view model from values that
 * are already at hand, without any providers.
 */
package luci.sixsixsix.powerampache2.presentation.screens.playlists;

import dagger.internal.Factory;
import dagger.internal.Provider;

import luci.sixsixsix.powerampache2.domain.PlaylistsRepository;
import luci.sixsixsix.powerampache2.domain.usecase.UserFlowUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.playlists.PlaylistsFlow;
import luci.sixsixsix.powerampache2.domain.usecase.playlists.PlaylistsUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.settings.OfflineModeFlowUseCase;

public final class PlaylistsViewModel_Factory implements Factory<PlaylistsViewModel> {
  /**
   * Providers are stored instead of resolved values, so each get call resolves the dependencies at
   * the moment the view model is created.
   */
  private final Provider<PlaylistsRepository> repositoryProvider;

  private final Provider<PlaylistsUseCase> playlistsUseCaseProvider;

  private final Provider<OfflineModeFlowUseCase> offlineModeFlowProvider;

  private final Provider<UserFlowUseCase> userFlowUseCaseProvider;

  private final Provider<PlaylistsFlow> playlistsFlowProvider;

  /**
   * The parameter order here matches create, newInstance and the view model constructor:
   * repository, playlists use case, offline-mode flow, user flow, playlists flow.
   */
  private PlaylistsViewModel_Factory(Provider<PlaylistsRepository> repositoryProvider,
      Provider<PlaylistsUseCase> playlistsUseCaseProvider,
      Provider<OfflineModeFlowUseCase> offlineModeFlowProvider,
      Provider<UserFlowUseCase> userFlowUseCaseProvider,
      Provider<PlaylistsFlow> playlistsFlowProvider) {
    this.repositoryProvider = repositoryProvider;
    this.playlistsUseCaseProvider = playlistsUseCaseProvider;
    this.offlineModeFlowProvider = offlineModeFlowProvider;
    this.userFlowUseCaseProvider = userFlowUseCaseProvider;
    this.playlistsFlowProvider = playlistsFlowProvider;
  }

  @Override
  public PlaylistsViewModel get() {
    // All five providers are queried on every call, in constructor order. A provider that fails
    // while resolving aborts the creation before the constructor runs.
    return newInstance(repositoryProvider.get(), playlistsUseCaseProvider.get(), offlineModeFlowProvider.get(), userFlowUseCaseProvider.get(), playlistsFlowProvider.get());
  }

  /**
   * Wraps the given providers without resolving them, so nothing is fetched until get is called.
   */
  public static PlaylistsViewModel_Factory create(
      Provider<PlaylistsRepository> repositoryProvider,
      Provider<PlaylistsUseCase> playlistsUseCaseProvider,
      Provider<OfflineModeFlowUseCase> offlineModeFlowProvider,
      Provider<UserFlowUseCase> userFlowUseCaseProvider,
      Provider<PlaylistsFlow> playlistsFlowProvider) {
    return new PlaylistsViewModel_Factory(repositoryProvider, playlistsUseCaseProvider, offlineModeFlowProvider, userFlowUseCaseProvider, playlistsFlowProvider);
  }

  public static PlaylistsViewModel newInstance(PlaylistsRepository repository,
      PlaylistsUseCase playlistsUseCase, OfflineModeFlowUseCase offlineModeFlowUseCase,
      UserFlowUseCase userFlowUseCase, PlaylistsFlow playlistsFlow) {
    // The only place that calls the constructor. A change to the view model's parameters must be
    // mirrored here, in get and in create.
    return new PlaylistsViewModel(repository, playlistsUseCase, offlineModeFlowUseCase, userFlowUseCase, playlistsFlow);
  }
}
