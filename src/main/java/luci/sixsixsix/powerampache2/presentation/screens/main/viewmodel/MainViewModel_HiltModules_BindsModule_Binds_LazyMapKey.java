/*
 * Holds MainViewModel's fully qualified class name as the string key for the BindsModule map
 * entry.
 */
package luci.sixsixsix.powerampache2.presentation.screens.main.viewmodel;

public final class MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MainViewModel keepFieldType;

  public static String lazyClassKeyName = "luci.sixsixsix.powerampache2.presentation.screens.main.viewmodel.MainViewModel";
}
