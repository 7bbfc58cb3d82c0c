package luci.sixsixsix.powerampache2.presentation.screens_detail.artist_detail;

/**
 * Lazy map key class used by Hilt.
 */
public final class ArtistDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Fully qualified class name that stands in for the class key; it must equal the view model's
   * real name or the lookup misses.
   */
  public static String lazyClassKeyName = "luci.sixsixsix.powerampache2.presentation.screens_detail.artist_detail.ArtistDetailViewModel";

  // Keeps a reference to the map value type.
  static ArtistDetailViewModel keepFieldType;
}
