/*
 * Holds the class-name string that stands in for SongDetailViewModel.class as the lazy map key of
 * the BindsModule binding.
 */
package luci.sixsixsix.powerampache2.presentation.screens_detail.song_detail;

public final class SongDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SongDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "luci.sixsixsix.powerampache2.presentation.screens_detail.song_detail.SongDetailViewModel";
}
