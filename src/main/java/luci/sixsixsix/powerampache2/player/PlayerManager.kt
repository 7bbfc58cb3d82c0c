/*
 * Builds the player once, at construction, and wires one shared audio processor into its audio
 * output so the two setters can change mono and normalization later without rebuilding it. The
 * buffer limits come from the preferences manager and are fixed for the player's life. Stream
 * reads pass through the disk cache, while local URIs bypass it.
 */
package luci.sixsixsix.powerampache2.player

import android.content.Context
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import dagger.hilt.android.qualifiers.ApplicationContext
import luci.sixsixsix.powerampache2.domain.utils.SharedPreferencesManager
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Owns the app's one ExoPlayer, on the main looper. Media items carry file URIs (downloaded songs,
 * read directly) or stream URLs (read through [cache] over [dataSourceFactory]). The buffer
 * settings are read once, when the player is built.
 */
@Singleton
class PlayerManager @Inject constructor(
    @ApplicationContext context: Context,
    audioAttributes: AudioAttributes,
    sharedPreferencesManager: SharedPreferencesManager,
    dataSourceFactory: DefaultDataSource.Factory,
    cache: SimpleCache
) {
    /**
     * Declared above `player` because property initializers run in order, so it is already set
     * when the renderers factory below refers to it.
     */
    private val audioProcessor = AudioSettingsProcessor()

    /**
     * Inside `with`, minBuffer, maxBuffer, backBuffer and the other buffer values resolve to the
     * preferences manager's members.
     */
    val player: ExoPlayer = with(sharedPreferencesManager) {
        // Replaces the default audio sink with one whose processor chain is [audioProcessor], so
        // every decoded buffer passes through it.
        val renderersFactory = object : DefaultRenderersFactory(context) {
            override fun buildAudioSink(
                context: Context,
                enableFloatOutput: Boolean,
                enableAudioTrackPlaybackParams: Boolean
            ): AudioSink = DefaultAudioSink.Builder(context)
                .setAudioProcessors(arrayOf(audioProcessor))
                .build()
        }
        // Durations are in milliseconds; the `false` means the back buffer is not kept from the
        // previous keyframe.
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(minBuffer, maxBuffer, bufferForPlayback, bufferForPlaybackAfterRebuffer)
            .setBackBuffer(backBuffer, false)
            .setTargetBufferBytes(targetBufferBytes)
            .setPrioritizeTimeOverSizeThresholds(isPrioritizeTimeOverSizeThresholds)
            .build()
        // With FLAG_IGNORE_CACHE_ON_ERROR, a cache error makes the read go straight to the
        // upstream factory instead of failing playback.
        val streamFactory = CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(dataSourceFactory)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        // DefaultDataSource handles file and content URIs itself and hands other schemes, such as
        // http, to the cache factory. The `true` lets the player manage audio focus. Becoming
        // noisy pauses playback, and the network wake mode keeps the CPU and Wi-Fi awake while
        // playing.
        ExoPlayer.Builder(context, renderersFactory)
            .setMediaSourceFactory(DefaultMediaSourceFactory(DefaultDataSource.Factory(context, streamFactory)))
            .setLoadControl(loadControl)
            .setAudioAttributes(audioAttributes, true)
            .setHandleAudioBecomingNoisy(true)
            .setWakeMode(C.WAKE_MODE_NETWORK)
            .build()
    }

    /** LocalSettings.isNormalizeVolumeEnabled; applies from the next audio buffer. */
    fun setNormalizeVolume(enabled: Boolean) {
        audioProcessor.isNormalize = enabled
    }

    /** LocalSettings.isMonoAudioEnabled; applies from the next audio buffer. */
    fun setMonoAudio(enabled: Boolean) {
        audioProcessor.isMono = enabled
    }
}
