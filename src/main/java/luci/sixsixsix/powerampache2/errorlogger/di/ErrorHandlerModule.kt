/*
 * Hilt module installed in the singleton component, so a single ErrorHandlerApi is built and
 * shared app-wide. Retrofit gets a Gson converter, which turns each ErrorReport body into JSON
 * before it is posted.
 */
package luci.sixsixsix.powerampache2.errorlogger.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import luci.sixsixsix.powerampache2.errorlogger.remote.ErrorHandlerApi
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ErrorHandlerModule {
    /** Retrofit wants a base URL; every call passes its full URL (`ConfigProvider.errorReportUrl`). */
    @Provides
    @Singleton
    fun provideErrorHandlerApi(): ErrorHandlerApi = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ErrorHandlerApi::class.java)
}
