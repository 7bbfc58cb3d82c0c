/*
 * Builds the SimpleMediaNotificationManager from a Context and the PlayerManager through
 * ServiceModule, taking the same inputs as the media session factory. Both dependencies are
 * resolved only when get() runs, the module result is checked for null, and nothing is kept
 * between calls.
 */
package luci.sixsixsix.powerampache2.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import luci.sixsixsix.powerampache2.player.PlayerManager;
import luci.sixsixsix.powerampache2.player.SimpleMediaNotificationManager;

public final class ServiceModule_ProvideNotificationManagerFactory implements Factory<SimpleMediaNotificationManager> {
  private final Provider<Context> contextProvider;

  /**
   * Holds the PlayerManager source as a provider, so the player is obtained at call time rather
   * than when the factory is created.
   */
  private final Provider<PlayerManager> playerManagerProvider;

  private ServiceModule_ProvideNotificationManagerFactory(Provider<Context> contextProvider,
      Provider<PlayerManager> playerManagerProvider) {
    this.contextProvider = contextProvider;
    this.playerManagerProvider = playerManagerProvider;
  }

  @Override
  public SimpleMediaNotificationManager get() {
    return provideNotificationManager(contextProvider.get(), playerManagerProvider.get());
  }

  public static ServiceModule_ProvideNotificationManagerFactory create(
      Provider<Context> contextProvider, Provider<PlayerManager> playerManagerProvider) {
    return new ServiceModule_ProvideNotificationManagerFactory(contextProvider, playerManagerProvider);
  }

  /**
   * Static entry for callers that already hold a Context and a PlayerManager; it skips the
   * providers but keeps the null check.
   */
  public static SimpleMediaNotificationManager provideNotificationManager(Context context,
      PlayerManager playerManager) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideNotificationManager(context, playerManager));
  }
}
