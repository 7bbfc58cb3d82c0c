/*
 * Holds the same class-name key and typed field as the BindsModule key holder, here for
 * KeyModule's map entry.
 */
package luci.sixsixsix.powerampache2.presentation.screens.artists;

public final class ArtistsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "luci.sixsixsix.powerampache2.presentation.screens.artists.ArtistsViewModel";

  static ArtistsViewModel keepFieldType;
}
