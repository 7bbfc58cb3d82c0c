/*
 * Builds a SimpleMediaServiceHandler from providers of PlayerManager, MusicPlaylistManager,
 * ErrorHandler and Context. create keeps the four providers. get resolves them in that order and
 * hands them to newInstance, which calls the constructor.
 */
package luci.sixsixsix.powerampache2.player;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import luci.sixsixsix.powerampache2.domain.errors.ErrorHandler;

public final class SimpleMediaServiceHandler_Factory implements Factory<SimpleMediaServiceHandler> {
  private final Provider<PlayerManager> playerManagerProvider;

  private final Provider<MusicPlaylistManager> playlistManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<Context> contextProvider;

  /**
   * Context comes last here, matching this handler's constructor. Because the four parameter types
   * differ, a mismatched argument order fails to compile.
   */
  private SimpleMediaServiceHandler_Factory(Provider<PlayerManager> playerManagerProvider,
      Provider<MusicPlaylistManager> playlistManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<Context> contextProvider) {
    this.playerManagerProvider = playerManagerProvider;
    this.playlistManagerProvider = playlistManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SimpleMediaServiceHandler get() {
    // Returns a new handler on each call. Any playlist state it shares with other consumers comes
    // only through the MusicPlaylistManager instance this provider returns.
    return newInstance(playerManagerProvider.get(), playlistManagerProvider.get(), errorHandlerProvider.get(), contextProvider.get());
  }

  public static SimpleMediaServiceHandler_Factory create(
      Provider<PlayerManager> playerManagerProvider,
      Provider<MusicPlaylistManager> playlistManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<Context> contextProvider) {
    return new SimpleMediaServiceHandler_Factory(playerManagerProvider, playlistManagerProvider, errorHandlerProvider, contextProvider);
  }

  public static SimpleMediaServiceHandler newInstance(PlayerManager playerManager,
      MusicPlaylistManager playlistManager, ErrorHandler errorHandler, Context context) {
    return new SimpleMediaServiceHandler(playerManager, playlistManager, errorHandler, context);
  }
}
