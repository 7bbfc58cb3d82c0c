/*
 * Wraps the Application as a WeakReference<Context> through DataModule, pulling the Application
 * from its provider on each get(). Only the reference object is null-checked. The reference's own
 * get() can return null once its referent is collected, so callers must check the Context they
 * read from it.
 */
package luci.sixsixsix.powerampache2.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.lang.ref.WeakReference;

public final class DataModule_ProvideWeakApplicationContextFactory implements Factory<WeakReference<Context>> {
  private final Provider<Application> applicationProvider;

  private DataModule_ProvideWeakApplicationContextFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WeakReference<Context> get() {
    // Each call asks the module for a new reference; nothing is cached in this factory.
    return provideWeakApplicationContext(applicationProvider.get());
  }

  public static DataModule_ProvideWeakApplicationContextFactory create(
      Provider<Application> applicationProvider) {
    return new DataModule_ProvideWeakApplicationContextFactory(applicationProvider);
  }

  public static WeakReference<Context> provideWeakApplicationContext(Application application) {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideWeakApplicationContext(application));
  }
}
