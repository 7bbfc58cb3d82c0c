/*
 * Supplies the Boolean marker from KeyModule through the Factory interface; it keeps no state, so
 * create always returns one shared instance.
 */
package luci.sixsixsix.powerampache2.presentation.screens_detail.song_detail;

import dagger.internal.Factory;

public final class SongDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SongDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SongDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class: the JVM creates INSTANCE once, when create first touches it.
   */
  private static final class InstanceHolder {
    static final SongDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SongDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
