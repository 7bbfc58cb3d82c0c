/*
 * Registers PlaylistDetailViewModel in Dagger map multibindings keyed lazily by its class.
 * BindsModule contributes the view model as a ViewModel entry, and KeyModule contributes a true
 * entry under the same key. Both modules must use this key, and the outer class only groups them
 * and can't be instantiated.
 */
package luci.sixsixsix.powerampache2.presentation.screens_detail.playlist_detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PlaylistDetailViewModel_HiltModules {
  private PlaylistDetailViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PlaylistDetailViewModel.class)
    public abstract ViewModel binds(PlaylistDetailViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PlaylistDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
