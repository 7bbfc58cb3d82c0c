package luci.sixsixsix.powerampache2.player

import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Holds the media session over [PlayerManager]'s player: the playback notification, media buttons
 * and other apps' controllers, and playback in the background.
 */
@AndroidEntryPoint(MediaSessionService::class)
class SimpleMediaService : Hilt_SimpleMediaService() {
    @Inject lateinit var mediaSession: MediaSession
    @Inject lateinit var notificationManager: SimpleMediaNotificationManager
    @Inject lateinit var playerManager: PlayerManager

    override fun onCreate() {
        super.onCreate()
        // The provider is set before the session is added, so the session's notification uses the
        // app's channel.
        setMediaNotificationProvider(notificationManager.notificationProvider())
        // started by the handler rather than bound, it shows the session's notification only once added
        addSession(mediaSession)
    }

    /**
     * Every controller, including MusicController's, gets this one session; returning null would
     * reject it.
     */
    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession = mediaSession

    override fun onDestroy() {
        // Releasing the session leaves PlayerManager's player alive, ready for the next service
        // instance.
        mediaSession.release()
        super.onDestroy()
    }
}
