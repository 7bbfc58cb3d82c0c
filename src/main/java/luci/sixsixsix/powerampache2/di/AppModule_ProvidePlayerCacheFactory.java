/*
 * Produces the player's SimpleCache from AppModule, feeding it an Android Context and the
 * shared-preferences manager. Both dependencies are fetched from their providers only when get()
 * runs. The module result is checked for null before it is returned.
 */
package luci.sixsixsix.powerampache2.di;

import android.content.Context;

import androidx.media3.datasource.cache.SimpleCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import luci.sixsixsix.powerampache2.domain.utils.SharedPreferencesManager;

public final class AppModule_ProvidePlayerCacheFactory implements Factory<SimpleCache> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private AppModule_ProvidePlayerCacheFactory(Provider<Context> contextProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public SimpleCache get() {
    // Java evaluates arguments left to right, so the Context is resolved before the preferences
    // manager. This factory keeps no cache, so each get() asks the module again.
    return providePlayerCache(contextProvider.get(), sharedPreferencesManagerProvider.get());
  }

  public static AppModule_ProvidePlayerCacheFactory create(Provider<Context> contextProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new AppModule_ProvidePlayerCacheFactory(contextProvider, sharedPreferencesManagerProvider);
  }

  public static SimpleCache providePlayerCache(Context context,
      SharedPreferencesManager sharedPreferencesManager) {
    // Throws NullPointerException if the module method returns null, so null never reaches the
    // player.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePlayerCache(context, sharedPreferencesManager));
  }
}
