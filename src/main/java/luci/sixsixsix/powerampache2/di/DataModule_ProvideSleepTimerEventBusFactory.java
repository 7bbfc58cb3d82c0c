/*
 * Supplies the SleepTimerEventBus from DataModule with no inputs. The null check keeps a missing
 * bus from reaching its consumers, and create() returns one shared factory.
 */
package luci.sixsixsix.powerampache2.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import luci.sixsixsix.powerampache2.domain.SleepTimerEventBus;

public final class DataModule_ProvideSleepTimerEventBusFactory implements Factory<SleepTimerEventBus> {
  @Override
  public SleepTimerEventBus get() {
    return provideSleepTimerEventBus();
  }

  public static DataModule_ProvideSleepTimerEventBusFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SleepTimerEventBus provideSleepTimerEventBus() {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideSleepTimerEventBus());
  }

  /**
   * The holder is initialized once, when create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    static final DataModule_ProvideSleepTimerEventBusFactory INSTANCE = new DataModule_ProvideSleepTimerEventBusFactory();
  }
}
