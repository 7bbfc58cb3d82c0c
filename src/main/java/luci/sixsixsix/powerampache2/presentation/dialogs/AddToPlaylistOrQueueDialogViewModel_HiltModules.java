/*
 * Registers AddToPlaylistOrQueueDialogViewModel in Hilt's view model maps under one lazy class
 * key. KeyModule marks the key as present, and BindsModule maps that key to the view model typed
 * as ViewModel.
 */
package luci.sixsixsix.powerampache2.presentation.dialogs;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddToPlaylistOrQueueDialogViewModel_HiltModules {
  private AddToPlaylistOrQueueDialogViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddToPlaylistOrQueueDialogViewModel.class)
    public static boolean provide() {
      // The marker's value is always true; only the key entry is used.
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddToPlaylistOrQueueDialogViewModel.class)
    public abstract ViewModel binds(AddToPlaylistOrQueueDialogViewModel vm);
  }
}
