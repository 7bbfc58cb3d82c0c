/*
 * Holds the class name used as the string key for KeyModule's lazy map entry, plus an unassigned
 * static field typed as the ViewModel that keeps that class referenced.
 */
package luci.sixsixsix.powerampache2.presentation.screens.settings.ampache_preferences;

public final class AmpacheUserPreferencesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AmpacheUserPreferencesViewModel keepFieldType;

  public static String lazyClassKeyName = "luci.sixsixsix.powerampache2.presentation.screens.settings.ampache_preferences.AmpacheUserPreferencesViewModel";
}
