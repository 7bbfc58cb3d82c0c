/*
 * Holds the same name string and typed field, for KeyModule's map entry for AuthViewModel.
 */
package luci.sixsixsix.powerampache2.presentation.screens.main;

public final class AuthViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "luci.sixsixsix.powerampache2.presentation.screens.main.AuthViewModel";

  static AuthViewModel keepFieldType;
}
