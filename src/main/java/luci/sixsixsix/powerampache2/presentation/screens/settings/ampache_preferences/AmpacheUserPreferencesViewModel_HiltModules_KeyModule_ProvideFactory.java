/*
 * Supplies KeyModule's Boolean map entry, which is always true, by delegating to
 * KeyModule.provide(). The factory holds no state, so create() returns one shared instance held in
 * a nested class that the JVM initialises on first access.
 */
package luci.sixsixsix.powerampache2.presentation.screens.settings.ampache_preferences;

import dagger.internal.Factory;

public final class AmpacheUserPreferencesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AmpacheUserPreferencesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AmpacheUserPreferencesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AmpacheUserPreferencesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AmpacheUserPreferencesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
