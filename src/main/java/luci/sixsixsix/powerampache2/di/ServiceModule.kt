/*
 * Supplies the media service's session, notification manager and service handler, all built from
 * the injected PlayerManager and the application context. @ServiceScoped gives a new service
 * instance new objects. Repeated requests within one service get the same ones.
 */
package luci.sixsixsix.powerampache2.di

import android.content.Context
import androidx.media3.session.MediaSession
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ServiceScoped
import luci.sixsixsix.powerampache2.domain.errors.ErrorHandler
import luci.sixsixsix.powerampache2.player.MusicPlaylistManager
import luci.sixsixsix.powerampache2.player.PlayerManager
import luci.sixsixsix.powerampache2.player.SimpleMediaNotificationManager
import luci.sixsixsix.powerampache2.player.SimpleMediaServiceHandler

@Module
@InstallIn(ServiceComponent::class)
object ServiceModule {
    /**
     * The session wraps playerManager.player, so commands from session controllers act on that
     * player.
     */
    @Provides
    @ServiceScoped
    fun provideMediaSession(@ApplicationContext context: Context, playerManager: PlayerManager): MediaSession =
        MediaSession.Builder(context, playerManager.player).build()

    /**
     * Built with the application context rather than the service's own context.
     */
    @Provides
    @ServiceScoped
    fun provideNotificationManager(@ApplicationContext context: Context, playerManager: PlayerManager) =
        SimpleMediaNotificationManager(context, playerManager)

    /** Not in the graph: the handler is the @Singleton of its own constructor. */
    @Provides
    @ServiceScoped
    fun provideServiceHandler(
        playerManager: PlayerManager,
        playlistManager: MusicPlaylistManager,
        errorHandler: ErrorHandler,
        @ApplicationContext context: Context
    ) = SimpleMediaServiceHandler(playerManager, playlistManager, errorHandler, context)
}
