/*
 * The three lateinit fields are filled by Hilt_PowerAmpache2Application at the start of onCreate;
 * reading one earlier throws UninitializedPropertyAccessException.
 */
package luci.sixsixsix.powerampache2

import android.app.Application
import androidx.work.Configuration
import coil.ImageLoader
import coil.ImageLoaderFactory
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import luci.sixsixsix.powerampache2.domain.utils.ConfigProvider
import luci.sixsixsix.powerampache2.domain.utils.ConfigProviderOwner

/** WorkManager gets the download worker factory, Coil the image loader, both from the graph. */
@HiltAndroidApp(Application::class)
class PowerAmpache2Application : Hilt_PowerAmpache2Application(), Configuration.Provider, ImageLoaderFactory,
    ConfigProviderOwner {
    @Inject
    lateinit var workerFactoryConfiguration: Configuration

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    override lateinit var configProvider: ConfigProvider

    /**
     * Returns the injected Configuration itself, worker factory and all.
     */
    override val workManagerConfiguration: Configuration
        get() = workerFactoryConfiguration

    /**
     * Hands Coil the same injected loader on every call.
     */
    override fun newImageLoader(): ImageLoader = imageLoader
}
