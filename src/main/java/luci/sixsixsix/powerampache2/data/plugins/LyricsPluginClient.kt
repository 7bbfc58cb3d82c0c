/*
 * Asks the lyrics plugin app for a song's lyrics by reusing PluginClient's exchange, which binds
 * the service, sends one message, takes the first reply and unbinds. Only the package, action and
 * request code are specific to lyrics.
 */
package luci.sixsixsix.powerampache2.data.plugins

import android.content.Context
import androidx.core.os.bundleOf
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LyricsPluginClient @Inject constructor(
    @ApplicationContext context: Context
) : PluginClient(context, PACKAGE, ACTION) {
    /**
     * Returns null when the reply Bundle has no KEY_TEXT. A failed bind, a disconnect or the 10 s
     * timeout throws from request instead.
     */
    suspend fun getLyrics(title: String, artist: String, album: String): String? =
        request(MSG_LYRICS, bundleOf(KEY_TITLE to title, KEY_ARTIST to artist, KEY_ALBUM to album))
            .getString(KEY_TEXT)

    companion object {
        const val PACKAGE = "ampache.plugin.lyrics"
        const val ACTION = "ampache.plugin.action.LYRICS"
        const val MSG_LYRICS = 1
    }
}
