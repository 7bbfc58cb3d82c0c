/*
 * Declares two Dagger modules that put SettingsViewModel into maps keyed by its class through
 * @LazyClassKey: KeyModule adds a true marker entry, and BindsModule adds the view model itself,
 * typed as ViewModel.
 */
package luci.sixsixsix.powerampache2.presentation.screens.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SettingsViewModel_HiltModules {
  private SettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SettingsViewModel.class)
    @SuppressWarnings("unused")
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SettingsViewModel.class)
    @SuppressWarnings("unused")
    public abstract ViewModel binds(SettingsViewModel vm);
  }
}
