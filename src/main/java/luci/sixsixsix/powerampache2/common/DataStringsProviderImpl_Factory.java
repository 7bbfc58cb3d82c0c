/*
 * Supplies DataStringsProviderImpl instances built from an Android Context. The create method
 * stores a Context provider; get reads that provider on every call and passes the result to
 * newInstance, which simply invokes the constructor.
 */
package luci.sixsixsix.powerampache2.common;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DataStringsProviderImpl_Factory implements Factory<DataStringsProviderImpl> {
  private final Provider<Context> contextProvider;

  private DataStringsProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStringsProviderImpl get() {
    return newInstance(contextProvider.get());
  }

  public static DataStringsProviderImpl_Factory create(Provider<Context> contextProvider) {
    return new DataStringsProviderImpl_Factory(contextProvider);
  }

  public static DataStringsProviderImpl newInstance(Context context) {
    return new DataStringsProviderImpl(context);
  }
}
