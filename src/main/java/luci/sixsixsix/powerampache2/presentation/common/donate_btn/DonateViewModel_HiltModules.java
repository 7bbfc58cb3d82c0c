/*
 * Registers DonateViewModel with Hilt's view model maps under one lazy class key. KeyModule adds
 * the key with a marker value, and BindsModule maps the same key to the view model as a ViewModel.
 */
package luci.sixsixsix.powerampache2.presentation.common.donate_btn;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DonateViewModel_HiltModules {
  private DonateViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DonateViewModel.class)
    public static boolean provide() {
      // Only the key's presence matters; the value is always true.
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DonateViewModel.class)
    public abstract ViewModel binds(DonateViewModel vm);
  }
}
