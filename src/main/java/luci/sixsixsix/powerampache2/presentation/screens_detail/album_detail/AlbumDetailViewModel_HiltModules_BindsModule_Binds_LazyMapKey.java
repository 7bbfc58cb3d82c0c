/*
 * Pairs the class-name string key for BindsModule's lazy map entry with an unassigned static field
 * that keeps AlbumDetailViewModel referenced.
 */
package luci.sixsixsix.powerampache2.presentation.screens_detail.album_detail;

public final class AlbumDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AlbumDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "luci.sixsixsix.powerampache2.presentation.screens_detail.album_detail.AlbumDetailViewModel";
}
