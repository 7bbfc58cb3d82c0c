/*
 * Registers AmpacheUserPreferencesViewModel in Hilt's ViewModel multibinding maps under a lazy
 * class key. BindsModule maps that key to the ViewModel itself, built through its injectable
 * constructor. KeyModule maps the same key to true, which marks the class as one the ViewModel
 * factory may create.
 */
package luci.sixsixsix.powerampache2.presentation.screens.settings.ampache_preferences;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AmpacheUserPreferencesViewModel_HiltModules {
  private AmpacheUserPreferencesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AmpacheUserPreferencesViewModel.class)
    public abstract ViewModel binds(AmpacheUserPreferencesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AmpacheUserPreferencesViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
