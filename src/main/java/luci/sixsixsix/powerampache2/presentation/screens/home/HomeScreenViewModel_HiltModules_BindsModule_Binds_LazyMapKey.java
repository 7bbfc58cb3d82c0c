/*
 * Pairs HomeScreenViewModel's fully qualified name, the lazy map key string, with a field of that
 * type.
 */
package luci.sixsixsix.powerampache2.presentation.screens.home;

public final class HomeScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "luci.sixsixsix.powerampache2.presentation.screens.home.HomeScreenViewModel";

  static HomeScreenViewModel keepFieldType;
}
