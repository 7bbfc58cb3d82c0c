/*
 * Names the DonateViewModel key used by KeyModule as a string, matching the BindsModule key text.
 */
package luci.sixsixsix.powerampache2.presentation.common.donate_btn;

public final class DonateViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "luci.sixsixsix.powerampache2.presentation.common.donate_btn.DonateViewModel";

  static DonateViewModel keepFieldType;
}
