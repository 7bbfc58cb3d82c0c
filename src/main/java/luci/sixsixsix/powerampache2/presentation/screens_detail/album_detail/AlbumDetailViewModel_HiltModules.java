/*
 * Registers AlbumDetailViewModel in Hilt's ViewModel multibinding maps under a lazy class key.
 * BindsModule maps the key to the injectable ViewModel, and KeyModule maps the same key to true so
 * the ViewModel factory recognises the class.
 */
package luci.sixsixsix.powerampache2.presentation.screens_detail.album_detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AlbumDetailViewModel_HiltModules {
  private AlbumDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AlbumDetailViewModel.class)
    public abstract ViewModel binds(AlbumDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AlbumDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
