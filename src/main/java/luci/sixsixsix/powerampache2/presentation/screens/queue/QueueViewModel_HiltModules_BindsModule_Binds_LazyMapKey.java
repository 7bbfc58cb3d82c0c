/*
 * Holds the fully qualified class name behind BindsModule's lazy map key, plus a never-assigned
 * field typed QueueViewModel.
 */
package luci.sixsixsix.powerampache2.presentation.screens.queue;

public final class QueueViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static QueueViewModel keepFieldType;

  public static String lazyClassKeyName = "luci.sixsixsix.powerampache2.presentation.screens.queue.QueueViewModel";
}
