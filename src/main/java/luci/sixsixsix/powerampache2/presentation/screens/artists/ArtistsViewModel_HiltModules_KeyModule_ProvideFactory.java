/*
 * Supplies KeyModule's boolean map entry to Dagger as a Factory<Boolean>. create returns one
 * shared instance, and get and provide both delegate to KeyModule.provide, which returns true.
 */
package luci.sixsixsix.powerampache2.presentation.screens.artists;

import dagger.internal.Factory;

public final class ArtistsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ArtistsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ArtistsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built once, when create first touches this holder class, and JVM class
   * initialization makes that step thread-safe.
   */
  private static final class InstanceHolder {
    static final ArtistsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ArtistsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
