/*
 * Builds MusicPlaylistManager through its no-argument constructor. With no dependencies, the
 * factory keeps no state and hands out one shared instance from a lazily loaded holder class.
 */
package luci.sixsixsix.powerampache2.player;

import dagger.internal.Factory;

public final class MusicPlaylistManager_Factory implements Factory<MusicPlaylistManager> {
  @Override
  public MusicPlaylistManager get() {
    return newInstance();
  }

  public static MusicPlaylistManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MusicPlaylistManager newInstance() {
    return new MusicPlaylistManager();
  }

  private static final class InstanceHolder {
    static final MusicPlaylistManager_Factory INSTANCE = new MusicPlaylistManager_Factory();
  }
}
