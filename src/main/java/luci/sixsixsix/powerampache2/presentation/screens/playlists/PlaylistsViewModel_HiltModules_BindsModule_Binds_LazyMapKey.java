/*
 * Pairs the binds-map entry with the view model's fully qualified class name as a string.
 */
package luci.sixsixsix.powerampache2.presentation.screens.playlists;

public final class PlaylistsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PlaylistsViewModel keepFieldType;

  public static String lazyClassKeyName = "luci.sixsixsix.powerampache2.presentation.screens.playlists.PlaylistsViewModel";
}
