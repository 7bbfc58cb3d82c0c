/*
 * Supplies a SimpleMediaServiceHandler to Dagger by delegating to
 * ServiceModule.INSTANCE.provideServiceHandler. The create method stores four providers. Each
 * get() call draws one value from each provider and passes them to the static
 * provideServiceHandler, which rejects a null result. This class caches nothing, so every get()
 * call runs the module method again.
 */
package luci.sixsixsix.powerampache2.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import luci.sixsixsix.powerampache2.domain.errors.ErrorHandler;
import luci.sixsixsix.powerampache2.player.MusicPlaylistManager;
import luci.sixsixsix.powerampache2.player.PlayerManager;
import luci.sixsixsix.powerampache2.player.SimpleMediaServiceHandler;

public final class ServiceModule_ProvideServiceHandlerFactory implements Factory<SimpleMediaServiceHandler> {
  private final Provider<PlayerManager> playerManagerProvider;

  private final Provider<MusicPlaylistManager> playlistManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<Context> contextProvider;

  /**
   * Private so that instances come only from create.
   */
  private ServiceModule_ProvideServiceHandlerFactory(Provider<PlayerManager> playerManagerProvider,
      Provider<MusicPlaylistManager> playlistManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<Context> contextProvider) {
    this.playerManagerProvider = playerManagerProvider;
    this.playlistManagerProvider = playlistManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SimpleMediaServiceHandler get() {
    // Providers are read in the order player manager, playlist manager, error handler, context.
    // This order matches the parameter order of the module method.
    return provideServiceHandler(playerManagerProvider.get(), playlistManagerProvider.get(), errorHandlerProvider.get(), contextProvider.get());
  }

  public static ServiceModule_ProvideServiceHandlerFactory create(
      Provider<PlayerManager> playerManagerProvider,
      Provider<MusicPlaylistManager> playlistManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<Context> contextProvider) {
    return new ServiceModule_ProvideServiceHandlerFactory(playerManagerProvider, playlistManagerProvider, errorHandlerProvider, contextProvider);
  }

  public static SimpleMediaServiceHandler provideServiceHandler(PlayerManager playerManager,
      MusicPlaylistManager playlistManager, ErrorHandler errorHandler, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null handler never reaches a caller.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideServiceHandler(playerManager, playlistManager, errorHandler, context));
  }
}
