/*
 * Supplies QueueViewModel instances to Dagger: create() keeps three providers, and each get()
 * resolves them and passes the results to newInstance(), which runs the QueueViewModel
 * constructor. The providers are the only state, and none of them is called before get().
 */
package luci.sixsixsix.powerampache2.presentation.screens.queue;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import luci.sixsixsix.powerampache2.player.MusicPlaylistManager;
import luci.sixsixsix.powerampache2.player.SimpleMediaServiceHandler;

public final class QueueViewModel_Factory implements Factory<QueueViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SimpleMediaServiceHandler> simpleMediaServiceHandlerProvider;

  private final Provider<MusicPlaylistManager> playlistManagerProvider;

  private QueueViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SimpleMediaServiceHandler> simpleMediaServiceHandlerProvider,
      Provider<MusicPlaylistManager> playlistManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.simpleMediaServiceHandlerProvider = simpleMediaServiceHandlerProvider;
    this.playlistManagerProvider = playlistManagerProvider;
  }

  @Override
  public QueueViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in this order; if one
    // throws, the rest are skipped and no view model is built.
    return newInstance(savedStateHandleProvider.get(), simpleMediaServiceHandlerProvider.get(), playlistManagerProvider.get());
  }

  public static QueueViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SimpleMediaServiceHandler> simpleMediaServiceHandlerProvider,
      Provider<MusicPlaylistManager> playlistManagerProvider) {
    return new QueueViewModel_Factory(savedStateHandleProvider, simpleMediaServiceHandlerProvider, playlistManagerProvider);
  }

  /**
   * Takes already resolved dependencies, so a caller can build the view model without providers;
   * the argument order has to follow the QueueViewModel constructor.
   */
  public static QueueViewModel newInstance(SavedStateHandle savedStateHandle,
      SimpleMediaServiceHandler simpleMediaServiceHandler, MusicPlaylistManager playlistManager) {
    return new QueueViewModel(savedStateHandle, simpleMediaServiceHandler, playlistManager);
  }
}
