/*
 * Supplies the app-wide audio attributes, config provider, image loader, stream cache and
 * WorkManager configuration for the singleton component. The image loader is built from the
 * ImageLoader.Builder that DataModule provides. The stream cache reads its size from
 * SharedPreferencesManager once, when the singleton is first created, so a changed size only
 * reaches a cache created later. The 1024L factors keep the byte count in Long: 4096 MB gives
 * 4,294,967,296 bytes.
 */
package luci.sixsixsix.powerampache2.di

import android.content.Context
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.work.Configuration
import coil.ImageLoader
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.io.File
import javax.inject.Singleton
import luci.sixsixsix.powerampache2.common.DataStringsProviderImpl
import luci.sixsixsix.powerampache2.data.remote.ConfigProviderImpl
import luci.sixsixsix.powerampache2.domain.utils.ConfigProvider
import luci.sixsixsix.powerampache2.domain.utils.DataStringsProvider
import luci.sixsixsix.powerampache2.domain.utils.SharedPreferencesManager
import luci.sixsixsix.powerampache2.worker.SongDownloadWorkerFactory

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    @Provides
    @Singleton
    fun provideAudioAttributes(): AudioAttributes = AudioAttributes.Builder()
        .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
        .setUsage(C.USAGE_MEDIA)
        .build()

    @Provides
    @Singleton
    fun provideConfigProvider(): ConfigProvider = ConfigProviderImpl()

    /**
     * Singleton, so every injection site shares one loader.
     */
    @Provides
    @Singleton
    fun provideImageLoader(imageLoader: ImageLoader.Builder): ImageLoader = imageLoader.build()

    /** The stream cache, [SharedPreferencesManager.cacheSizeMb] big; one per process (it locks its folder). */
    @Provides
    @Singleton
    fun providePlayerCache(
        @ApplicationContext context: Context,
        sharedPreferencesManager: SharedPreferencesManager
    ): SimpleCache = SimpleCache(
        File(context.cacheDir, "player"),
        LeastRecentlyUsedCacheEvictor(sharedPreferencesManager.cacheSizeMb * 1024L * 1024L),
        StandaloneDatabaseProvider(context)
    )

    /**
     * Unscoped: each injection gets a new DataStringsProviderImpl over the application context.
     */
    @Provides
    fun providerErrorHandlerUserStrings(@ApplicationContext context: Context): DataStringsProvider =
        DataStringsProviderImpl(context)

    /**
     * Unscoped: each request builds a new Configuration. Its worker factory is
     * SongDownloadWorkerFactory, so WorkManager creates workers through it.
     */
    @Provides
    fun provideWorkManagerConfiguration(songDownloadWorkerFactory: SongDownloadWorkerFactory): Configuration =
        Configuration.Builder()
            .setWorkerFactory(songDownloadWorkerFactory)
            .build()
}
