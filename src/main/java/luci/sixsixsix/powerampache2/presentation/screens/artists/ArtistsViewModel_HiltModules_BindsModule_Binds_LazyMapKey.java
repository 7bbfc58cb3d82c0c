/*
 * Pairs ArtistsViewModel's fully qualified name, used as the lazy map key, with a field of that
 * type.
 */
package luci.sixsixsix.powerampache2.presentation.screens.artists;

public final class ArtistsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "luci.sixsixsix.powerampache2.presentation.screens.artists.ArtistsViewModel";

  static ArtistsViewModel keepFieldType;
}
