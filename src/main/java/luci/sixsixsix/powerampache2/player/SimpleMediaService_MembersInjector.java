/*
 * Fills the mediaSession, notificationManager and playerManager fields of an already constructed
 * SimpleMediaService rather than building one. injectMembers resolves the three providers in that
 * order and writes each result through a static setter. The setters can also be called on their
 * own with ready values.
 */
package luci.sixsixsix.powerampache2.player;

import androidx.media3.session.MediaSession;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SimpleMediaService_MembersInjector implements MembersInjector<SimpleMediaService> {
  private final Provider<MediaSession> mediaSessionProvider;

  private final Provider<SimpleMediaNotificationManager> notificationManagerProvider;

  private final Provider<PlayerManager> playerManagerProvider;

  private SimpleMediaService_MembersInjector(Provider<MediaSession> mediaSessionProvider,
      Provider<SimpleMediaNotificationManager> notificationManagerProvider,
      Provider<PlayerManager> playerManagerProvider) {
    this.mediaSessionProvider = mediaSessionProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.playerManagerProvider = playerManagerProvider;
  }

  @Override
  public void injectMembers(SimpleMediaService instance) {
    injectMediaSession(instance, mediaSessionProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectPlayerManager(instance, playerManagerProvider.get());
  }

  public static MembersInjector<SimpleMediaService> create(
      Provider<MediaSession> mediaSessionProvider,
      Provider<SimpleMediaNotificationManager> notificationManagerProvider,
      Provider<PlayerManager> playerManagerProvider) {
    return new SimpleMediaService_MembersInjector(mediaSessionProvider, notificationManagerProvider, playerManagerProvider);
  }

  /**
   * Assigns the field directly, so the field must stay visible within this package; making it
   * private in SimpleMediaService would stop this class compiling.
   */
  public static void injectMediaSession(SimpleMediaService instance, MediaSession mediaSession) {
    instance.mediaSession = mediaSession;
  }

  public static void injectNotificationManager(SimpleMediaService instance,
      SimpleMediaNotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectPlayerManager(SimpleMediaService instance, PlayerManager playerManager) {
    instance.playerManager = playerManager;
  }
}
