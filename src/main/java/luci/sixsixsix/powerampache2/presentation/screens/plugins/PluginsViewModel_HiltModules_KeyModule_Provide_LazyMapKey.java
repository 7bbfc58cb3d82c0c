/*
 * Pairs the key-module entry with the view model's fully qualified class name as a string.
 */
package luci.sixsixsix.powerampache2.presentation.screens.plugins;

public final class PluginsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PluginsViewModel keepFieldType;

  public static String lazyClassKeyName = "luci.sixsixsix.powerampache2.presentation.screens.plugins.PluginsViewModel";
}
