package luci.sixsixsix.powerampache2.presentation.screens_detail.playlist_detail;

/**
 * Lazy map key class used by Hilt.
 */
public final class PlaylistDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the view model's fully qualified name for the lazy key lookup to match.
   */
  public static String lazyClassKeyName = "luci.sixsixsix.powerampache2.presentation.screens_detail.playlist_detail.PlaylistDetailViewModel";

  // Keeps a reference to the map value type.
  static PlaylistDetailViewModel keepFieldType;
}
