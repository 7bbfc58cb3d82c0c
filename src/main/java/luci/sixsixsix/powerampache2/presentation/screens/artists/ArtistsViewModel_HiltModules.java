/*
 * Declares two Dagger modules that register ArtistsViewModel with Hilt under its class key.
 * BindsModule maps the key to the ViewModel itself, and KeyModule maps the same key to a boolean
 * flag.
 */
package luci.sixsixsix.powerampache2.presentation.screens.artists;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ArtistsViewModel_HiltModules {
  private ArtistsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ArtistsViewModel.class)
    public abstract ViewModel binds(ArtistsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ArtistsViewModel.class)
    public static boolean provide() {
      // The value is constant, so only the key's presence in the map matters.
      return true;
    }
  }
}
