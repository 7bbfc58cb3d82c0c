/*
 * Supplies the application-wide CoroutineScope from DataModule with no inputs and refuses a null
 * result. create() always returns the same lazily built factory.
 */
package luci.sixsixsix.powerampache2.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class DataModule_ProvideApplicationScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provideApplicationScope();
  }

  public static DataModule_ProvideApplicationScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideApplicationScope() {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideApplicationScope());
  }

  /**
   * Holder class whose initialization happens once, when create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    static final DataModule_ProvideApplicationScopeFactory INSTANCE = new DataModule_ProvideApplicationScopeFactory();
  }
}
