package luci.sixsixsix.powerampache2.player

import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import androidx.media3.session.DefaultMediaNotificationProvider
import androidx.media3.session.MediaNotification
import dagger.hilt.android.qualifiers.ApplicationContext
import luci.sixsixsix.powerampache2.R
import javax.inject.Inject

/**
 * The playback notification: Media3's default media notification, on the app's own channel. The
 * session service shows it for the session's player, so [playerManager] is not needed.
 */
class SimpleMediaNotificationManager @Inject constructor(
    @ApplicationContext private val context: Context,
    playerManager: PlayerManager
) {
    /** Creates the channel; the service passes the result to `setMediaNotificationProvider`. */
    fun notificationProvider(): MediaNotification.Provider {
        // Creating a channel that already exists only updates its name and description; the
        // importance the user set stays.
        NotificationManagerCompat.from(context).createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(context.getString(R.string.notification_channel_name))
                .setDescription(context.getString(R.string.notification_channel_description))
                .build()
        )
        // The notification posts on CHANNEL_ID, which must match the channel created above.
        return DefaultMediaNotificationProvider.Builder(context).setChannelId(CHANNEL_ID).build()
    }

    companion object {
        /**
         * Changing this makes a new channel; the old one and its user settings stay behind.
         */
        const val CHANNEL_ID = "playback"
    }
}
