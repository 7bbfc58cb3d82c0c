// Stand-ins for the three plugin apps (lyrics, info, chromecast): each is a bound service that
// answers the app's plugin protocol (data/plugins/PluginClient) from plugins.json beside this file,
// and install() puts one into Robolectric's package manager as its own app, for tests and runs.
package plugins

import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import com.google.gson.Gson
import luci.sixsixsix.powerampache2.data.plugins.ChromecastPluginClient
import luci.sixsixsix.powerampache2.data.plugins.InfoPluginClient
import luci.sixsixsix.powerampache2.data.plugins.LyricsPluginClient
import luci.sixsixsix.powerampache2.data.plugins.PluginClient.Companion.KEY_ALBUM
import luci.sixsixsix.powerampache2.data.plugins.PluginClient.Companion.KEY_ARTIST
import luci.sixsixsix.powerampache2.data.plugins.PluginClient.Companion.KEY_TEXT
import luci.sixsixsix.powerampache2.data.plugins.PluginClient.Companion.KEY_TITLE
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** plugins.json: texts keyed by song title (lyrics, songs), album name or artist name. */
class PluginData(
    val lyrics: Map<String, String>,
    val albums: Map<String, String>,
    val artists: Map<String, String>,
    val songs: Map<String, String>
) {
    companion object {
        val instance: PluginData = PluginData::class.java.getResourceAsStream("/plugins/plugins.json")!!
            .reader().use { Gson().fromJson(it, PluginData::class.java) }
    }
}

/** Answers each request Message with one reply Message of the same `what`. */
abstract class PluginService(val pluginPackage: String, val pluginAction: String) : Service() {
    private val messenger = Messenger(Handler(Looper.getMainLooper()) { msg ->
        msg.replyTo.send(Message.obtain(null, msg.what).also { it.data = answer(msg.what, msg.data) })
        true
    })

    override fun onBind(intent: Intent?): IBinder = messenger.binder

    abstract fun answer(what: Int, request: Bundle): Bundle

    protected fun text(text: String?) = Bundle().apply { putString(KEY_TEXT, text) }
}

class LyricsPluginService : PluginService(LyricsPluginClient.PACKAGE, LyricsPluginClient.ACTION) {
    override fun answer(what: Int, request: Bundle) = text(PluginData.instance.lyrics[request.getString(KEY_TITLE)])
}

class InfoPluginService : PluginService(InfoPluginClient.PACKAGE, InfoPluginClient.ACTION) {
    override fun answer(what: Int, request: Bundle) = text(
        when (what) {
            InfoPluginClient.MSG_ALBUM_INFO -> PluginData.instance.albums[request.getString(KEY_ALBUM)]
            InfoPluginClient.MSG_ARTIST_INFO -> PluginData.instance.artists[request.getString(KEY_ARTIST)]
            else -> PluginData.instance.songs[request.getString(KEY_TITLE)]
        }
    )
}

/** Keeps the last queue it was given (titles and stream URLs) instead of casting it. */
class ChromecastPluginService : PluginService(ChromecastPluginClient.PACKAGE, ChromecastPluginClient.ACTION) {
    var titles: List<String> = listOf()
    var urls: List<String> = listOf()

    override fun answer(what: Int, request: Bundle): Bundle {
        titles = request.getStringArrayList(ChromecastPluginClient.KEY_TITLES)!!
        urls = request.getStringArrayList(ChromecastPluginClient.KEY_URLS)!!
        return Bundle()
    }
}

/** Installs [service]'s plugin as an app and routes the app's binds for its action to it. */
fun <T : PluginService> install(application: Application, service: Class<T>): T {
    val plugin = Robolectric.setupService(service)
    shadowOf(application.packageManager).installPackage(PackageInfo().apply {
        packageName = plugin.pluginPackage
        services = arrayOf(ServiceInfo().apply { packageName = plugin.pluginPackage; name = service.name })
    })
    shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(
        Intent(plugin.pluginAction).setPackage(plugin.pluginPackage),
        ComponentName(plugin.pluginPackage, service.name),
        plugin.onBind(null)
    )
    return plugin
}
