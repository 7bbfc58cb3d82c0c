/*
 * Holds the AddToPlaylistOrQueueDialogViewModel key used by KeyModule as a string, identical to
 * the BindsModule key text.
 */
package luci.sixsixsix.powerampache2.presentation.dialogs;

public final class AddToPlaylistOrQueueDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "luci.sixsixsix.powerampache2.presentation.dialogs.AddToPlaylistOrQueueDialogViewModel";

  static AddToPlaylistOrQueueDialogViewModel keepFieldType;
}
