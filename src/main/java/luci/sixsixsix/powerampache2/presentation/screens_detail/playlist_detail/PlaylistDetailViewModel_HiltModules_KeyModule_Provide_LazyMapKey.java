package luci.sixsixsix.powerampache2.presentation.screens_detail.playlist_detail;

/**
 * Lazy map key class used by Hilt.
 */
public final class PlaylistDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must match the binds-module key name so both maps index the view model identically.
   */
  public static String lazyClassKeyName = "luci.sixsixsix.powerampache2.presentation.screens_detail.playlist_detail.PlaylistDetailViewModel";

  // Keeps a reference to the map value type.
  static PlaylistDetailViewModel keepFieldType;
}
