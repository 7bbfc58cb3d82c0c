/*
 * Holds the fully qualified class name behind KeyModule's lazy map key, plus a never-assigned
 * field typed SearchViewModel.
 */
package luci.sixsixsix.powerampache2.presentation.screens.search;

public final class SearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static SearchViewModel keepFieldType;

  public static String lazyClassKeyName = "luci.sixsixsix.powerampache2.presentation.screens.search.SearchViewModel";
}
