/*
 * Supplies KeyModule's map entry, always true, by delegating to KeyModule.provide(). Being
 * stateless, the factory is shared: create() hands back one instance that a nested holder class
 * initialises lazily.
 */
package luci.sixsixsix.powerampache2.presentation.screens.songs;

import dagger.internal.Factory;

public final class SongsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SongsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SongsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SongsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SongsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
