/*
 * Registers HomeScreenViewModel with Hilt under its class key through two Dagger modules.
 * BindsModule puts the ViewModel into a class-keyed ViewModel map, and KeyModule puts a true flag
 * under the same key.
 */
package luci.sixsixsix.powerampache2.presentation.screens.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HomeScreenViewModel_HiltModules {
  private HomeScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HomeScreenViewModel.class)
    public abstract ViewModel binds(HomeScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HomeScreenViewModel.class)
    public static boolean provide() {
      // Always true, because the entry's key is what registers the ViewModel.
      return true;
    }
  }
}
