/*
 * Turns an ImageLoader.Builder into a Coil ImageLoader through AppModule. The builder is pulled
 * from its provider on each get() call, not when the factory is made, and a null result from the
 * module is rejected.
 */
package luci.sixsixsix.powerampache2.di;

import coil.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  /**
   * Holds the builder source unresolved, so a builder is obtained lazily on each get().
   */
  private final Provider<ImageLoader.Builder> imageLoaderProvider;

  private AppModule_ProvideImageLoaderFactory(Provider<ImageLoader.Builder> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public ImageLoader get() {
    return provideImageLoader(imageLoaderProvider.get());
  }

  public static AppModule_ProvideImageLoaderFactory create(
      Provider<ImageLoader.Builder> imageLoaderProvider) {
    return new AppModule_ProvideImageLoaderFactory(imageLoaderProvider);
  }

  /**
   * Lets a caller that already holds a builder skip the provider while keeping the null check.
   */
  public static ImageLoader provideImageLoader(ImageLoader.Builder imageLoader) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideImageLoader(imageLoader));
  }
}
