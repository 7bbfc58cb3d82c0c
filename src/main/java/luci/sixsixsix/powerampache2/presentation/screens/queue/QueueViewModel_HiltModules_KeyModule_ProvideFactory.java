/*
 * Factory for KeyModule's map entry: create() returns one shared instance, and get() boxes the
 * true from KeyModule.provide().
 */
package luci.sixsixsix.powerampache2.presentation.screens.queue;

import dagger.internal.Factory;

public final class QueueViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QueueViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QueueViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises this holder once, on first use from create(), so every call returns the
   * same factory.
   */
  private static final class InstanceHolder {
    static final QueueViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QueueViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
