package luci.sixsixsix.powerampache2.data.plugins

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeout

/**
 * The plugin protocol: a plugin is an app with package [packageName] exporting a bound service for
 * [action]. The client binds it, sends one [Message] (`what` = request code, `data` = request
 * Bundle, `replyTo` set), takes the first reply's Bundle and unbinds.
 */
open class PluginClient(
    private val context: Context,
    private val packageName: String,
    private val action: String
) {
    /**
     * Any installed package with this name counts, even one that exports no service for the
     * action.
     */
    fun isInstalled() = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /** Throws when the plugin cannot be bound, fails or does not answer within [TIMEOUT_MS]. */
    protected suspend fun request(what: Int, data: Bundle): Bundle {
        val reply = CompletableDeferred<Bundle>()
        // Replies are handled on the main looper. The first one completes reply, and later ones
        // cannot change it.
        val replyTo = Messenger(Handler(Looper.getMainLooper()) { reply.complete(it.data); true })
        val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                try {
                    Messenger(service).send(Message.obtain(null, what).also {
                        it.data = data
                        it.replyTo = replyTo
                    })
                } catch (e: Exception) {
                    // A failed send ends the wait at once instead of after TIMEOUT_MS.
                    reply.completeExceptionally(e)
                }
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                reply.completeExceptionally(IllegalStateException("$packageName disconnected"))
            }
        }
        // False means no service matches the intent. check throws IllegalStateException before any
        // waiting starts.
        check(context.bindService(Intent(action).setPackage(packageName), connection, Context.BIND_AUTO_CREATE)) {
            "$packageName cannot be bound"
        }
        // The finally unbinds after a reply, a TimeoutCancellationException or cancellation, so
        // the binding lasts only while waiting.
        return try {
            withTimeout(TIMEOUT_MS) { reply.await() }
        } finally {
            context.unbindService(connection)
        }
    }

    companion object {
        const val TIMEOUT_MS = 10_000L
        const val KEY_TITLE = "title"
        const val KEY_ARTIST = "artist"
        const val KEY_ALBUM = "album"
        /** The reply's text; absent when the plugin has none. */
        const val KEY_TEXT = "text"
    }
}
