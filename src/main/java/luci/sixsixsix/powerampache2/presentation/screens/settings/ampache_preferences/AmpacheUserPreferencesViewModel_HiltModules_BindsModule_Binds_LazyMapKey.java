/*
 * Holds the class name used as the string key for BindsModule's lazy map entry, plus an unassigned
 * static field typed as the ViewModel that keeps a reference to that class beside its name.
 */
package luci.sixsixsix.powerampache2.presentation.screens.settings.ampache_preferences;

public final class AmpacheUserPreferencesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AmpacheUserPreferencesViewModel keepFieldType;

  public static String lazyClassKeyName = "luci.sixsixsix.powerampache2.presentation.screens.settings.ampache_preferences.AmpacheUserPreferencesViewModel";
}
