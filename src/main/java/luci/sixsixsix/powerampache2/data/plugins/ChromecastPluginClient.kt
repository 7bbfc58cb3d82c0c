/*
 * Sends a song queue to a separate cast plugin app through the PluginClient base, addressed by
 * PACKAGE and ACTION. sendQueue packs four parallel string lists into one bundle under MSG_QUEUE.
 */
package luci.sixsixsix.powerampache2.data.plugins

import android.content.Context
import androidx.core.os.bundleOf
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ChromecastPluginClient @Inject constructor(
    @ApplicationContext context: Context
) : PluginClient(context, PACKAGE, ACTION) {
    /** Lists of equal length, one entry per song, in queue order; the plugin casts from the first. */
    suspend fun sendQueue(titles: List<String>, artists: List<String>, imageUrls: List<String>, urls: List<String>) {
        // Each list is copied into an ArrayList, a Serializable type that bundleOf accepts,
        // whatever List implementation came in.
        request(
            MSG_QUEUE,
            bundleOf(
                KEY_TITLES to ArrayList(titles),
                KEY_ARTISTS to ArrayList(artists),
                KEY_IMAGE_URLS to ArrayList(imageUrls),
                KEY_URLS to ArrayList(urls)
            )
        )
    }

    /**
     * The plugin has to read the same message code and keys for the queue to arrive intact.
     */
    companion object {
        const val PACKAGE = "ampache.plugin.chromecast"
        const val ACTION = "ampache.plugin.action.CHROMECAST"
        const val MSG_QUEUE = 1
        const val KEY_TITLES = "titles"
        const val KEY_ARTISTS = "artists"
        const val KEY_IMAGE_URLS = "imageUrls"
        const val KEY_URLS = "urls"
    }
}
