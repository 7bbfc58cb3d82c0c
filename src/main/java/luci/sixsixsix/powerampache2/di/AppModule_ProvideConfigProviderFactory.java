/*
 * Supplies a ConfigProvider from AppModule with no dependencies and fails fast if the module
 * returns null. get() and the static method take the same path, so either can be used.
 */
package luci.sixsixsix.powerampache2.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import luci.sixsixsix.powerampache2.domain.utils.ConfigProvider;

public final class AppModule_ProvideConfigProviderFactory implements Factory<ConfigProvider> {
  @Override
  public ConfigProvider get() {
    return provideConfigProvider();
  }

  public static AppModule_ProvideConfigProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConfigProvider provideConfigProvider() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideConfigProvider());
  }

  /**
   * Defers building the single factory until create() first reads INSTANCE, and relies on JVM
   * class initialization for thread-safe one-time setup.
   */
  private static final class InstanceHolder {
    static final AppModule_ProvideConfigProviderFactory INSTANCE = new AppModule_ProvideConfigProviderFactory();
  }
}
