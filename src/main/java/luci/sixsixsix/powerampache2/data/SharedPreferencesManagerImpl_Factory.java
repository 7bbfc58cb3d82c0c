/*
 * Builds a shared-preferences manager from a weakly held Android Context, passing the
 * WeakReference itself rather than the Context it points to.
 */
package luci.sixsixsix.powerampache2.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.lang.ref.WeakReference;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SharedPreferencesManagerImpl_Factory implements Factory<SharedPreferencesManagerImpl> {
  private final Provider<WeakReference<Context>> weakContextProvider;

  private SharedPreferencesManagerImpl_Factory(
      Provider<WeakReference<Context>> weakContextProvider) {
    this.weakContextProvider = weakContextProvider;
  }

  // The referent is never read here, so a Context that has already been collected still yields a
  // manager that holds an empty reference.
  @Override
  public SharedPreferencesManagerImpl get() {
    return newInstance(weakContextProvider.get());
  }

  public static SharedPreferencesManagerImpl_Factory create(
      Provider<WeakReference<Context>> weakContextProvider) {
    return new SharedPreferencesManagerImpl_Factory(weakContextProvider);
  }

  public static SharedPreferencesManagerImpl newInstance(WeakReference<Context> weakContext) {
    return new SharedPreferencesManagerImpl(weakContext);
  }
}
