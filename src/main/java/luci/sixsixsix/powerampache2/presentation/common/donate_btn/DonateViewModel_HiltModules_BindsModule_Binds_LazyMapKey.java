/*
 * Names the DonateViewModel map key as a string, so the key can be matched without loading the
 * class.
 */
package luci.sixsixsix.powerampache2.presentation.common.donate_btn;

public final class DonateViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "luci.sixsixsix.powerampache2.presentation.common.donate_btn.DonateViewModel";

  static DonateViewModel keepFieldType;
}
