/*
 * Supplies the constant true for the KeyModule map entry. get and provide both delegate to
 * KeyModule.provide. create returns one shared instance, which is held in a nested class.
 */
package luci.sixsixsix.powerampache2.presentation.screens.plugins;

import dagger.internal.Factory;

public final class PluginsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PluginsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PluginsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Java loads this holder only when create first reads INSTANCE, so the single instance is built
   * lazily and at most once.
   */
  private static final class InstanceHolder {
    static final PluginsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PluginsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
