/*
 * Creates the Media3 MediaSession from a Context and the PlayerManager through ServiceModule. The
 * PlayerManager is also the input of the notification manager factory, so both objects are built
 * around the same provided player type. Inputs resolve inside get(), and a null session is
 * rejected.
 */
package luci.sixsixsix.powerampache2.di;

import android.content.Context;

import androidx.media3.session.MediaSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import luci.sixsixsix.powerampache2.player.PlayerManager;

public final class ServiceModule_ProvideMediaSessionFactory implements Factory<MediaSession> {
  private final Provider<Context> contextProvider;

  /**
   * Holds the player source unresolved, so the PlayerManager is obtained only at call time.
   */
  private final Provider<PlayerManager> playerManagerProvider;

  private ServiceModule_ProvideMediaSessionFactory(Provider<Context> contextProvider,
      Provider<PlayerManager> playerManagerProvider) {
    this.contextProvider = contextProvider;
    this.playerManagerProvider = playerManagerProvider;
  }

  @Override
  public MediaSession get() {
    // The Context is resolved first, then the PlayerManager. No session is cached here, so each
    // get() asks the module again.
    return provideMediaSession(contextProvider.get(), playerManagerProvider.get());
  }

  public static ServiceModule_ProvideMediaSessionFactory create(Provider<Context> contextProvider,
      Provider<PlayerManager> playerManagerProvider) {
    return new ServiceModule_ProvideMediaSessionFactory(contextProvider, playerManagerProvider);
  }

  public static MediaSession provideMediaSession(Context context, PlayerManager playerManager) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideMediaSession(context, playerManager));
  }
}
