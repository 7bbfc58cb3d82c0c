/*
 * Holds the AlbumsViewModel map key as a string, so it can be matched without loading the class.
 */
package luci.sixsixsix.powerampache2.presentation.screens.albums;

public final class AlbumsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "luci.sixsixsix.powerampache2.presentation.screens.albums.AlbumsViewModel";

  static AlbumsViewModel keepFieldType;
}
