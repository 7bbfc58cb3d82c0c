/*
 * Holds the fully qualified class name behind BindsModule's lazy map key, plus a never-assigned
 * field typed SettingsViewModel.
 */
package luci.sixsixsix.powerampache2.presentation.screens.settings;

public final class SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static SettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "luci.sixsixsix.powerampache2.presentation.screens.settings.SettingsViewModel";
}
