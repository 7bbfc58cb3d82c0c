/*
 * Holds the same name string and typed field, serving KeyModule's map entry for
 * HomeScreenViewModel.
 */
package luci.sixsixsix.powerampache2.presentation.screens.home;

public final class HomeScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "luci.sixsixsix.powerampache2.presentation.screens.home.HomeScreenViewModel";

  static HomeScreenViewModel keepFieldType;
}
