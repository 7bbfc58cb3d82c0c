/*
 * Supplies the KeyModule marker for DonateViewModel. Every create call returns one shared factory,
 * built lazily through the nested holder class.
 */
package luci.sixsixsix.powerampache2.presentation.common.donate_btn;

import dagger.internal.Factory;

public final class DonateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true from provide to fit Factory<Boolean>.
    return provide();
  }

  public static DonateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DonateViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DonateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DonateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
