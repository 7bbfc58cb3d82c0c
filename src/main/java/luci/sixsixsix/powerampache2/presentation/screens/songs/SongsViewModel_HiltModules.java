/*
 * Registers SongsViewModel in Hilt's ViewModel multibinding maps under a lazy class key.
 * BindsModule maps the key to the injectable ViewModel, and KeyModule maps the same key to true so
 * the ViewModel factory recognises the class.
 */
package luci.sixsixsix.powerampache2.presentation.screens.songs;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SongsViewModel_HiltModules {
  private SongsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SongsViewModel.class)
    public abstract ViewModel binds(SongsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SongsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
