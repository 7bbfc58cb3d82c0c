/*
 * Constructs AddToPlaylistOrQueueDialogViewModel for Dagger from six dependency providers. create
 * stores the providers. Each get resolves all six in constructor order and passes them to
 * newInstance, which calls the constructor directly. Nothing is cached, so every get returns a new
 * view model, and each provider is read only at that moment.
 */
package luci.sixsixsix.powerampache2.presentation.dialogs;

import dagger.internal.Factory;
import dagger.internal.Provider;

import luci.sixsixsix.powerampache2.domain.PlaylistsRepository;
import luci.sixsixsix.powerampache2.domain.errors.ErrorHandler;
import luci.sixsixsix.powerampache2.domain.usecase.UserFlowUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.playlists.PlaylistsFlow;
import luci.sixsixsix.powerampache2.domain.usecase.playlists.PlaylistsUseCase;
import luci.sixsixsix.powerampache2.player.MusicPlaylistManager;

public final class AddToPlaylistOrQueueDialogViewModel_Factory implements Factory<AddToPlaylistOrQueueDialogViewModel> {
  /**
   * One provider per constructor argument, declared in the same order the arguments are passed in
   * get and newInstance.
   */
  private final Provider<PlaylistsRepository> playlistsRepositoryProvider;

  private final Provider<UserFlowUseCase> userFlowUseCaseProvider;

  private final Provider<PlaylistsFlow> playlistsFlowProvider;

  private final Provider<PlaylistsUseCase> playlistsUseCaseProvider;

  private final Provider<MusicPlaylistManager> playlistManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Private, so outside code obtains instances only through create.
   */
  private AddToPlaylistOrQueueDialogViewModel_Factory(
      Provider<PlaylistsRepository> playlistsRepositoryProvider,
      Provider<UserFlowUseCase> userFlowUseCaseProvider,
      Provider<PlaylistsFlow> playlistsFlowProvider,
      Provider<PlaylistsUseCase> playlistsUseCaseProvider,
      Provider<MusicPlaylistManager> playlistManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.playlistsRepositoryProvider = playlistsRepositoryProvider;
    this.userFlowUseCaseProvider = userFlowUseCaseProvider;
    this.playlistsFlowProvider = playlistsFlowProvider;
    this.playlistsUseCaseProvider = playlistsUseCaseProvider;
    this.playlistManagerProvider = playlistManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public AddToPlaylistOrQueueDialogViewModel get() {
    // Argument order must follow newInstance's parameters. All six types differ, so a swapped pair
    // fails to compile rather than silently mis-wiring, but new dependencies must still be
    // inserted at the matching position.
    return newInstance(playlistsRepositoryProvider.get(), userFlowUseCaseProvider.get(), playlistsFlowProvider.get(), playlistsUseCaseProvider.get(), playlistManagerProvider.get(), errorHandlerProvider.get());
  }

  public static AddToPlaylistOrQueueDialogViewModel_Factory create(
      Provider<PlaylistsRepository> playlistsRepositoryProvider,
      Provider<UserFlowUseCase> userFlowUseCaseProvider,
      Provider<PlaylistsFlow> playlistsFlowProvider,
      Provider<PlaylistsUseCase> playlistsUseCaseProvider,
      Provider<MusicPlaylistManager> playlistManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new AddToPlaylistOrQueueDialogViewModel_Factory(playlistsRepositoryProvider, userFlowUseCaseProvider, playlistsFlowProvider, playlistsUseCaseProvider, playlistManagerProvider, errorHandlerProvider);
  }

  /**
   * Takes already resolved dependencies and forwards each unchanged to the constructor, without
   * null checks of its own.
   */
  public static AddToPlaylistOrQueueDialogViewModel newInstance(
      PlaylistsRepository playlistsRepository, UserFlowUseCase userFlowUseCase,
      PlaylistsFlow playlistsFlow, PlaylistsUseCase playlistsUseCase,
      MusicPlaylistManager playlistManager, ErrorHandler errorHandler) {
    return new AddToPlaylistOrQueueDialogViewModel(playlistsRepository, userFlowUseCase, playlistsFlow, playlistsUseCase, playlistManager, errorHandler);
  }
}
