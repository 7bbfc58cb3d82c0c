/*
 * Pairs the key-module entry with the view model's fully qualified class name as a string.
 */
package luci.sixsixsix.powerampache2.presentation.screens.offline;

public final class OfflineSongsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static OfflineSongsViewModel keepFieldType;

  public static String lazyClassKeyName = "luci.sixsixsix.powerampache2.presentation.screens.offline.OfflineSongsViewModel";
}
