/*
 * Registers PlaylistsViewModel in two maps that use the view model class as a lazy key.
 * BindsModule adds the view model as a ViewModel entry. KeyModule adds true under the same key, so
 * both maps list the class.
 */
package luci.sixsixsix.powerampache2.presentation.screens.playlists;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PlaylistsViewModel_HiltModules {
  private PlaylistsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PlaylistsViewModel.class )
    public abstract ViewModel binds(PlaylistsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PlaylistsViewModel.class )
    public static boolean provide() {
      // The value is a constant; only the presence of the key matters to readers of this map.
      return true;
    }
  }
}
