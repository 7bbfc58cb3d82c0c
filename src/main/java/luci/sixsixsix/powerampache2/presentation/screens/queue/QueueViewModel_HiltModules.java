/*
 * Declares two Dagger modules that put QueueViewModel into maps keyed by its class through
 * @LazyClassKey: KeyModule adds a true marker entry, and BindsModule adds the view model itself,
 * typed as ViewModel.
 */
package luci.sixsixsix.powerampache2.presentation.screens.queue;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class QueueViewModel_HiltModules {
  private QueueViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(QueueViewModel.class)
    @SuppressWarnings("unused")
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(QueueViewModel.class)
    @SuppressWarnings("unused")
    public abstract ViewModel binds(QueueViewModel vm);
  }
}
