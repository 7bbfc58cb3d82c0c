/*
 * Holds NotificationsViewModel's fully qualified class name as the string key for the BindsModule
 * map entry.
 */
package luci.sixsixsix.powerampache2.presentation.screens.notifications;

public final class NotificationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static NotificationsViewModel keepFieldType;

  public static String lazyClassKeyName = "luci.sixsixsix.powerampache2.presentation.screens.notifications.NotificationsViewModel";
}
