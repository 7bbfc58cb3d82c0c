/*
 * Pairs the class-name string key for KeyModule's lazy map entry with an unassigned static field
 * that keeps SongsViewModel referenced.
 */
package luci.sixsixsix.powerampache2.presentation.screens.songs;

public final class SongsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SongsViewModel keepFieldType;

  public static String lazyClassKeyName = "luci.sixsixsix.powerampache2.presentation.screens.songs.SongsViewModel";
}
