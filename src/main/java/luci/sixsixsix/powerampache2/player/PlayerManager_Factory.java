/*
 * Builds a PlayerManager from providers of an application Context, Media3 AudioAttributes, the
 * shared-preferences manager, a DefaultDataSource.Factory and a SimpleCache. create stores the
 * five providers. get resolves them in constructor order and forwards them to newInstance, which
 * calls the constructor, so each get produces a new PlayerManager.
 */
package luci.sixsixsix.powerampache2.player;

import android.content.Context;

import androidx.media3.common.AudioAttributes;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.cache.SimpleCache;

import dagger.internal.Factory;
import dagger.internal.Provider;

import luci.sixsixsix.powerampache2.domain.utils.SharedPreferencesManager;

public final class PlayerManager_Factory implements Factory<PlayerManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AudioAttributes> audioAttributesProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<DefaultDataSource.Factory> dataSourceFactoryProvider;

  /**
   * Media3 lets only one SimpleCache use a given directory at a time, so the library rejects a
   * second cache that this provider builds over the same directory.
   */
  private final Provider<SimpleCache> cacheProvider;

  private PlayerManager_Factory(Provider<Context> contextProvider,
      Provider<AudioAttributes> audioAttributesProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<DefaultDataSource.Factory> dataSourceFactoryProvider,
      Provider<SimpleCache> cacheProvider) {
    this.contextProvider = contextProvider;
    this.audioAttributesProvider = audioAttributesProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public PlayerManager get() {
    // Every call resolves all five providers again, so any dependency not bound as shared
    // elsewhere is created anew for each PlayerManager.
    return newInstance(contextProvider.get(), audioAttributesProvider.get(), sharedPreferencesManagerProvider.get(), dataSourceFactoryProvider.get(), cacheProvider.get());
  }

  public static PlayerManager_Factory create(Provider<Context> contextProvider,
      Provider<AudioAttributes> audioAttributesProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<DefaultDataSource.Factory> dataSourceFactoryProvider,
      Provider<SimpleCache> cacheProvider) {
    return new PlayerManager_Factory(contextProvider, audioAttributesProvider, sharedPreferencesManagerProvider, dataSourceFactoryProvider, cacheProvider);
  }

  /**
   * Direct construction path for callers that already hold the dependencies; the argument order
   * stays identical to the constructor.
   */
  public static PlayerManager newInstance(Context context, AudioAttributes audioAttributes,
      SharedPreferencesManager sharedPreferencesManager,
      DefaultDataSource.Factory dataSourceFactory, SimpleCache cache) {
    return new PlayerManager(context, audioAttributes, sharedPreferencesManager, dataSourceFactory, cache);
  }
}
