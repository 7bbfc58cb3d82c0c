/*
 * Pairs AuthViewModel's fully qualified name, the lazy map key, with a field of that type.
 */
package luci.sixsixsix.powerampache2.presentation.screens.main;

public final class AuthViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "luci.sixsixsix.powerampache2.presentation.screens.main.AuthViewModel";

  static AuthViewModel keepFieldType;
}
