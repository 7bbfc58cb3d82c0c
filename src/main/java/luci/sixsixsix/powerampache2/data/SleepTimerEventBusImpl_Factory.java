/*
 * Builds sleep-timer event buses, which need no dependencies, so one shared factory instance
 * serves every caller.
 */
package luci.sixsixsix.powerampache2.data;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SleepTimerEventBusImpl_Factory implements Factory<SleepTimerEventBusImpl> {
  @Override
  public SleepTimerEventBusImpl get() {
    return newInstance();
  }

  // Returns the single holder instance, which is created lazily when InstanceHolder is first
  // loaded, while get still builds a new bus on each call.
  public static SleepTimerEventBusImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SleepTimerEventBusImpl newInstance() {
    return new SleepTimerEventBusImpl();
  }

  private static final class InstanceHolder {
    static final SleepTimerEventBusImpl_Factory INSTANCE = new SleepTimerEventBusImpl_Factory();
  }
}
