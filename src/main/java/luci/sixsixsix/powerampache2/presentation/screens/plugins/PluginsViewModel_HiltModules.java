/*
 * Registers PluginsViewModel in two maps that use the view model class as a lazy key. BindsModule
 * adds the view model as a ViewModel entry. KeyModule adds true under the same key, so both maps
 * list the class.
 */
package luci.sixsixsix.powerampache2.presentation.screens.plugins;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PluginsViewModel_HiltModules {
  private PluginsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PluginsViewModel.class )
    public abstract ViewModel binds(PluginsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PluginsViewModel.class )
    public static boolean provide() {
      // The value is a constant; only the presence of the key matters.
      return true;
    }
  }
}
