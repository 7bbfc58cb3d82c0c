/*
 * Registers ArtistDetailViewModel in Dagger map multibindings keyed lazily by its class.
 * BindsModule contributes the view model as a ViewModel entry, and KeyModule contributes a true
 * entry under the same key. The outer class only groups the two and can't be instantiated.
 */
package luci.sixsixsix.powerampache2.presentation.screens_detail.artist_detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ArtistDetailViewModel_HiltModules {
  private ArtistDetailViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ArtistDetailViewModel.class)
    public abstract ViewModel binds(ArtistDetailViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ArtistDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
