/*
 * Holds the AlbumsViewModel key used by KeyModule as a string, identical to the BindsModule key
 * text.
 */
package luci.sixsixsix.powerampache2.presentation.screens.albums;

public final class AlbumsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "luci.sixsixsix.powerampache2.presentation.screens.albums.AlbumsViewModel";

  static AlbumsViewModel keepFieldType;
}
