/*
 * Declares two Dagger modules that register SongDetailViewModel in maps keyed lazily by its class:
 * one binds it as a ViewModel, the other adds a marker entry under the same key.
 */
package luci.sixsixsix.powerampache2.presentation.screens_detail.song_detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SongDetailViewModel_HiltModules {
  private SongDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SongDetailViewModel.class)
    public abstract ViewModel binds(SongDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SongDetailViewModel.class)
    public static boolean provide() {
      // The value is constant, so the entry's key is what carries meaning here.
      return true;
    }
  }
}
