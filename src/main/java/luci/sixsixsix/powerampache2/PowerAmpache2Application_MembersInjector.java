/*
 * Dagger members injector for PowerAmpache2Application: it keeps one provider per injected field,
 * and injectMembers asks each provider for a value at call time and passes it to a public static
 * setter that assigns the field directly.
 */
package luci.sixsixsix.powerampache2;

import androidx.work.Configuration;

import coil.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Provider;

import luci.sixsixsix.powerampache2.domain.utils.ConfigProvider;

/**
 * Sets the three injected fields of the application, in the order the component calls them.
 */
public final class PowerAmpache2Application_MembersInjector implements MembersInjector<PowerAmpache2Application> {
  private final Provider<Configuration> workerFactoryConfigurationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ConfigProvider> configProviderProvider;

  /**
   * Private, so instances come only from create, which the component calls with its providers.
   */
  private PowerAmpache2Application_MembersInjector(
      Provider<Configuration> workerFactoryConfigurationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<ConfigProvider> configProviderProvider) {
    this.workerFactoryConfigurationProvider = workerFactoryConfigurationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.configProviderProvider = configProviderProvider;
  }

  @Override
  public void injectMembers(PowerAmpache2Application instance) {
    // get is called on every injection, so whether the application receives a shared or a new
    // object depends on how each provider is bound.
    injectWorkerFactoryConfiguration(instance, workerFactoryConfigurationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectConfigProvider(instance, configProviderProvider.get());
  }

  public static MembersInjector<PowerAmpache2Application> create(
      Provider<Configuration> workerFactoryConfigurationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<ConfigProvider> configProviderProvider) {
    return new PowerAmpache2Application_MembersInjector(workerFactoryConfigurationProvider, imageLoaderProvider, configProviderProvider);
  }

  /**
   * The static setters take the instance and the value, so the component can assign one field
   * without an injector; the direct field writes need those fields to be visible to this package.
   */
  public static void injectWorkerFactoryConfiguration(PowerAmpache2Application instance,
      Configuration workerFactoryConfiguration) {
    instance.workerFactoryConfiguration = workerFactoryConfiguration;
  }

  public static void injectImageLoader(PowerAmpache2Application instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectConfigProvider(PowerAmpache2Application instance,
      ConfigProvider configProvider) {
    instance.configProvider = configProvider;
  }
}
