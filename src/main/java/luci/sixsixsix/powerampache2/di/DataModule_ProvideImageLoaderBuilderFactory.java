/*
 * Produces a Coil ImageLoader.Builder from a Context and the AmpacheOkHttpClientBuilder through
 * DataModule. Its output is the input of AppModule_ProvideImageLoaderFactory, so images are loaded
 * through the builder returned here. Both dependencies resolve only inside get(), and a null
 * builder is rejected.
 */
package luci.sixsixsix.powerampache2.di;

import android.content.Context;

import coil.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import luci.sixsixsix.powerampache2.data.remote.AmpacheOkHttpClientBuilder;

public final class DataModule_ProvideImageLoaderBuilderFactory implements Factory<ImageLoader.Builder> {
  private final Provider<Context> contextProvider;

  /**
   * Despite its name, this provider yields an AmpacheOkHttpClientBuilder, not an OkHttpClient. The
   * same type also feeds the data-source and OkHttp factories.
   */
  private final Provider<AmpacheOkHttpClientBuilder> imageLoaderOkHttpClientProvider;

  private DataModule_ProvideImageLoaderBuilderFactory(Provider<Context> contextProvider,
      Provider<AmpacheOkHttpClientBuilder> imageLoaderOkHttpClientProvider) {
    this.contextProvider = contextProvider;
    this.imageLoaderOkHttpClientProvider = imageLoaderOkHttpClientProvider;
  }

  @Override
  public ImageLoader.Builder get() {
    // The Context is resolved before the HTTP builder. A new module call happens on every get().
    return provideImageLoaderBuilder(contextProvider.get(), imageLoaderOkHttpClientProvider.get());
  }

  public static DataModule_ProvideImageLoaderBuilderFactory create(Provider<Context> contextProvider,
      Provider<AmpacheOkHttpClientBuilder> imageLoaderOkHttpClientProvider) {
    return new DataModule_ProvideImageLoaderBuilderFactory(contextProvider, imageLoaderOkHttpClientProvider);
  }

  public static ImageLoader.Builder provideImageLoaderBuilder(Context context,
      AmpacheOkHttpClientBuilder imageLoaderOkHttpClient) {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideImageLoaderBuilder(context, imageLoaderOkHttpClient));
  }
}
