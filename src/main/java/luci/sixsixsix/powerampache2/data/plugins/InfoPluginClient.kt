/*
 * Asks a separate info plugin app for text about an album, artist or song through PluginClient.
 * Each public call sends a message code and a bundle of names, and text reads KEY_TEXT from the
 * reply.
 */
package luci.sixsixsix.powerampache2.data.plugins

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InfoPluginClient @Inject constructor(
    @ApplicationContext context: Context
) : PluginClient(context, PACKAGE, ACTION) {
    suspend fun getAlbumInfo(album: String, artist: String) =
        text(MSG_ALBUM_INFO, bundleOf(KEY_ALBUM to album, KEY_ARTIST to artist))

    suspend fun getArtistInfo(artist: String) = text(MSG_ARTIST_INFO, bundleOf(KEY_ARTIST to artist))

    suspend fun getSongInfo(title: String, artist: String, album: String) =
        text(MSG_SONG_INFO, bundleOf(KEY_TITLE to title, KEY_ARTIST to artist, KEY_ALBUM to album))

    /**
     * Bundle.getString gives null when the reply has no KEY_TEXT, so callers get null instead of
     * an error.
     */
    private suspend fun text(what: Int, data: Bundle): String? = request(what, data).getString(KEY_TEXT)

    companion object {
        const val PACKAGE = "ampache.plugin.info"
        const val ACTION = "ampache.plugin.action.INFO"
        const val MSG_ALBUM_INFO = 1
        const val MSG_ARTIST_INFO = 2
        const val MSG_SONG_INFO = 3
    }
}
