/*
 * Supplies the constant true for the KeyModule map entry. get and provide both delegate to
 * KeyModule.provide. create returns one shared instance, which is held in a nested class.
 */
package luci.sixsixsix.powerampache2.presentation.screens.offline;

import dagger.internal.Factory;

public final class OfflineSongsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OfflineSongsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OfflineSongsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Java loads this holder only when create first reads INSTANCE, so the single instance is built
   * lazily and at most once.
   */
  private static final class InstanceHolder {
    static final OfflineSongsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OfflineSongsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
