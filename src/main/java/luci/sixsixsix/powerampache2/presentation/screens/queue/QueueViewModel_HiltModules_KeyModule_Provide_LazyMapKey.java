/*
 * Holds the fully qualified class name behind KeyModule's lazy map key, plus a never-assigned
 * field typed QueueViewModel.
 */
package luci.sixsixsix.powerampache2.presentation.screens.queue;

public final class QueueViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static QueueViewModel keepFieldType;

  public static String lazyClassKeyName = "luci.sixsixsix.powerampache2.presentation.screens.queue.QueueViewModel";
}
