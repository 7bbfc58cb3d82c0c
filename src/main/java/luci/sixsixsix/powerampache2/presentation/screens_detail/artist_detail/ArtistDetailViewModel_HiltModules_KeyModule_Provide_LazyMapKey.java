package luci.sixsixsix.powerampache2.presentation.screens_detail.artist_detail;

/**
 * Lazy map key class used by Hilt.
 */
public final class ArtistDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must match the view model's fully qualified name, exactly like the binds-module key, so both
   * maps use the same key.
   */
  public static String lazyClassKeyName = "luci.sixsixsix.powerampache2.presentation.screens_detail.artist_detail.ArtistDetailViewModel";

  // Keeps a reference to the map value type.
  static ArtistDetailViewModel keepFieldType;
}
