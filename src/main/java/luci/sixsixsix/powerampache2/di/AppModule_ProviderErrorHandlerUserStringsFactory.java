/*
 * Builds the DataStringsProvider from a Context through AppModule's
 * providerErrorHandlerUserStrings. The Context is resolved on each get() call, and a null result
 * is refused.
 */
package luci.sixsixsix.powerampache2.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import luci.sixsixsix.powerampache2.domain.utils.DataStringsProvider;

public final class AppModule_ProviderErrorHandlerUserStringsFactory implements Factory<DataStringsProvider> {
  private final Provider<Context> contextProvider;

  /**
   * Private, so instances come only through create(), which takes the Context provider.
   */
  private AppModule_ProviderErrorHandlerUserStringsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStringsProvider get() {
    return providerErrorHandlerUserStrings(contextProvider.get());
  }

  public static AppModule_ProviderErrorHandlerUserStringsFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProviderErrorHandlerUserStringsFactory(contextProvider);
  }

  /**
   * Callable directly by a caller that already holds a Context, bypassing the provider while
   * keeping the null check.
   */
  public static DataStringsProvider providerErrorHandlerUserStrings(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providerErrorHandlerUserStrings(context));
  }
}
