/*
 * Registers AlbumsViewModel in Hilt's view model maps under one lazy class key. KeyModule records
 * the key with a marker, and BindsModule maps it to the view model as a ViewModel.
 */
package luci.sixsixsix.powerampache2.presentation.screens.albums;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AlbumsViewModel_HiltModules {
  private AlbumsViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AlbumsViewModel.class)
    public static boolean provide() {
      // Always true; only the presence of the key is used.
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AlbumsViewModel.class)
    public abstract ViewModel binds(AlbumsViewModel vm);
  }
}
