/*
 * Gives the class-name string used as the lazy map key of the KeyModule marker entry.
 */
package luci.sixsixsix.powerampache2.presentation.screens_detail.song_detail;

public final class SongDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SongDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "luci.sixsixsix.powerampache2.presentation.screens_detail.song_detail.SongDetailViewModel";
}
