/*
 * Builds the network, storage and concurrency objects for the singleton component. MainNetwork
 * calls go through Retrofit to the OkHttpClient that carries the bound Interceptor. The image
 * loader and the player's data source each build their own client from an
 * AmpacheOkHttpClientBuilder, without that interceptor. The database, API, application scope and
 * sleep timer bus are single instances, while the client builder, date mapper and data source
 * factory are made anew per request.
 */
package luci.sixsixsix.powerampache2.di

import android.app.Application
import android.content.Context
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.room.Room
import coil.ImageLoader
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.lang.ref.WeakReference
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import luci.sixsixsix.powerampache2.data.SleepTimerEventBusImpl
import luci.sixsixsix.powerampache2.data.local.MusicDatabase
import luci.sixsixsix.powerampache2.data.remote.AmpacheOkHttpClientBuilder
import luci.sixsixsix.powerampache2.data.remote.DateMapperImpl
import luci.sixsixsix.powerampache2.data.remote.MainNetwork
import luci.sixsixsix.powerampache2.domain.SleepTimerEventBus
import luci.sixsixsix.powerampache2.domain.mappers.DateMapper
import luci.sixsixsix.powerampache2.domain.utils.ConfigProvider
import luci.sixsixsix.powerampache2.domain.utils.SharedPreferencesManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object DataModule {
    /**
     * Created once from the singleton Retrofit, so all callers share one MainNetwork.
     */
    @Provides
    @Singleton
    fun provideAmpacheApi(retrofit: Retrofit): MainNetwork = retrofit.create(MainNetwork::class.java)

    /**
     * Everything except the client is set by MainNetwork.buildRetrofit.
     */
    @Provides
    @Singleton
    fun provideRetrofit(client: OkHttpClient): Retrofit = MainNetwork.buildRetrofit(client)

    /** The API's client: [interceptor] adds the server URL and the session token. */
    @Provides
    @Singleton
    fun provideOkHttp(interceptor: Interceptor, ampacheOkHttpClientBuilder: AmpacheOkHttpClientBuilder): OkHttpClient =
        ampacheOkHttpClientBuilder.newBuilder().addInterceptor(interceptor).build()

    /** Databases older than 73 have no migration path: they are recreated. */
    @Provides
    @Singleton
    fun provideMusicDatabase(application: Application): MusicDatabase =
        Room.databaseBuilder(application, MusicDatabase::class.java, "music_database")
            .fallbackToDestructiveMigrationFrom(true, *IntArray(72) { it + 1 })
            .build()

    /**
     * get() can return null, so holders must check the result.
     */
    @Provides
    @Singleton
    fun provideWeakApplicationContext(application: Application): WeakReference<Context> = WeakReference(application)

    /** Its users switch to the main thread themselves where they need it. */
    @Provides
    @Singleton
    fun provideApplicationScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** Images carry their own token in the URL: no interceptor. */
    @Provides
    @Singleton
    fun provideImageLoaderBuilder(
        @ApplicationContext context: Context,
        imageLoaderOkHttpClient: AmpacheOkHttpClientBuilder
    ): ImageLoader.Builder = ImageLoader.Builder(context)
        .okHttpClient { imageLoaderOkHttpClient.newBuilder().build() }

    /**
     * Singleton, so every injection site publishes to and listens on the same bus.
     */
    @Provides
    @Singleton
    fun provideSleepTimerEventBus(): SleepTimerEventBus = SleepTimerEventBusImpl()

    /**
     * Unscoped: the API client, the image loader and the player data source each receive their own
     * builder object. Each newBuilder().build() call yields a separate OkHttpClient, so an
     * interceptor added to one client does not reach the others.
     */
    @Provides
    fun provideAmpacheOkHttpClientBuilder(
        sharedPreferencesManager: SharedPreferencesManager,
        configProvider: ConfigProvider
    ) = AmpacheOkHttpClientBuilder(sharedPreferencesManager, configProvider)

    /** The player's upstream for stream URLs (which carry their own token: no interceptor). */
    @Provides
    fun provideDataSourceFactory(
        @ApplicationContext context: Context,
        sharedPreferencesManager: SharedPreferencesManager,
        ampacheOkHttpClientBuilder: AmpacheOkHttpClientBuilder
    ) = DefaultDataSource.Factory(
        context,
        if (sharedPreferencesManager.isUseOkHttpPlayer) {
            // isUseOkHttpPlayer is read each time this factory is provided, so switching it only
            // affects factories requested afterwards. When it is set, the player streams through a
            // fresh client from the Ampache builder.
            OkHttpDataSource.Factory(ampacheOkHttpClientBuilder.newBuilder().build())
        } else {
            // Otherwise the player uses Media3's default HTTP source with its default settings.
            DefaultHttpDataSource.Factory()
        }
    )

    /**
     * Unscoped: a new DateMapperImpl per injection.
     */
    @Provides
    fun provideDateMapper(): DateMapper = DateMapperImpl()
}
