/*
 * Holds the AddToPlaylistOrQueueDialogViewModel map key as a string, so it can be matched without
 * loading the class.
 */
package luci.sixsixsix.powerampache2.presentation.dialogs;

public final class AddToPlaylistOrQueueDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "luci.sixsixsix.powerampache2.presentation.dialogs.AddToPlaylistOrQueueDialogViewModel";

  static AddToPlaylistOrQueueDialogViewModel keepFieldType;
}
