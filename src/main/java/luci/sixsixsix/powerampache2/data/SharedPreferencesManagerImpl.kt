/*
 * Stores player buffer settings, a certificate option, the sleep timer and a download folder in
 * two SharedPreferences files. Simple values are property delegates that read and write on every
 * access, keyed by the property's name. The sleep timer and folder values are also mirrored in
 * StateFlows, which are loaded once at construction and updated by their setters.
 */
package luci.sixsixsix.powerampache2.data

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.media3.exoplayer.DefaultLoadControl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import luci.sixsixsix.powerampache2.domain.utils.SharedPreferencesManager
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Player settings live in their own file, so resetting them clears it; each value is stored
 * under its property name.
 */
@Singleton
class SharedPreferencesManagerImpl @Inject constructor(
    weakContext: WeakReference<Context>
) : SharedPreferencesManager {
    /**
     * Fails at construction with IllegalArgumentException if the context behind the weak reference
     * is already gone.
     */
    private val context = requireNotNull(weakContext.get())
    private val playerPrefs = context.getSharedPreferences("player_settings", Context.MODE_PRIVATE)
    private val prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    /**
     * Defaults come from Media3's DefaultLoadControl, so an unset or reset value matches the
     * player's own default. This one is stored under "backBuffer".
     */
    override var backBuffer by playerPrefs.int(DefaultLoadControl.DEFAULT_BACK_BUFFER_DURATION_MS)
    override var minBuffer by playerPrefs.int(DefaultLoadControl.DEFAULT_MIN_BUFFER_MS)
    override var maxBuffer by playerPrefs.int(DefaultLoadControl.DEFAULT_MAX_BUFFER_MS)
    override var bufferForPlayback by playerPrefs.int(DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS)
    override var bufferForPlaybackAfterRebuffer by
        playerPrefs.int(DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS)
    override var targetBufferBytes by playerPrefs.int(DefaultLoadControl.DEFAULT_TARGET_BUFFER_BYTES)
    override var isPrioritizeTimeOverSizeThresholds by
        playerPrefs.boolean(DefaultLoadControl.DEFAULT_PRIORITIZE_TIME_OVER_SIZE_THRESHOLDS)
    /**
     * In megabytes; 300 when unset.
     */
    override var cacheSizeMb by playerPrefs.int(DEFAULT_CACHE_SIZE_MB)
    override var isUseOkHttpPlayer by playerPrefs.boolean(false)

    override fun resetPlayerSettings() = playerPrefs.edit { clear() }

    /**
     * Kept in the main settings file, so a player reset leaves it set.
     */
    override var isAllowAllCertificates by prefs.boolean(false)

    private val _sleepTimerEndTimestamp =
        MutableStateFlow(prefs.getLong(KEY_SLEEP_TIMER_END, -1L).takeIf { it >= 0 })
    override val sleepTimerEndTimestamp: StateFlow<Long?> = _sleepTimerEndTimestamp.asStateFlow()

    override fun setSleepTimerEndTimestamp(endTimestamp: Long?) {
        // Prefs are written before the flow, so a collector reacting to the new value already
        // finds it stored. The edit applies without waiting for the disk write.
        prefs.edit { if (endTimestamp == null) remove(KEY_SLEEP_TIMER_END) else putLong(KEY_SLEEP_TIMER_END, endTimestamp) }
        _sleepTimerEndTimestamp.value = endTimestamp
    }

    private val _sleepTimerWaitSongEnd = MutableStateFlow(prefs.getBoolean(KEY_SLEEP_TIMER_WAIT, false))
    override val sleepTimerWaitSongEnd: StateFlow<Boolean> = _sleepTimerWaitSongEnd.asStateFlow()

    override fun setSleepTimerWaitSongEnd(waitSongEnd: Boolean) {
        prefs.edit { putBoolean(KEY_SLEEP_TIMER_WAIT, waitSongEnd) }
        _sleepTimerWaitSongEnd.value = waitSongEnd
    }

    private val _customDownloadFolderUri = MutableStateFlow(prefs.getString(KEY_DOWNLOAD_FOLDER, null))
    override val customDownloadFolderUri: StateFlow<String?> = _customDownloadFolderUri.asStateFlow()

    override fun setCustomDownloadFolderUri(uri: String?) {
        // putString with null removes the key, so a cleared folder reads back as null on the next
        // start.
        prefs.edit { putString(KEY_DOWNLOAD_FOLDER, uri) }
        _customDownloadFolderUri.value = uri
    }

    private fun SharedPreferences.int(default: Int) = object : ReadWriteProperty<Any, Int> {
        // Read on every access rather than cached, so a reset shows up at once.
        override fun getValue(thisRef: Any, property: KProperty<*>) = getInt(property.name, default)
        override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) =
            edit { putInt(property.name, value) }
    }

    private fun SharedPreferences.boolean(default: Boolean) = object : ReadWriteProperty<Any, Boolean> {
        override fun getValue(thisRef: Any, property: KProperty<*>) = getBoolean(property.name, default)
        override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) =
            edit { putBoolean(property.name, value) }
    }

    companion object {
        private const val DEFAULT_CACHE_SIZE_MB = 300
        private const val KEY_SLEEP_TIMER_END = "sleepTimerEndTimestamp"
        private const val KEY_SLEEP_TIMER_WAIT = "sleepTimerWaitSongEnd"
        private const val KEY_DOWNLOAD_FOLDER = "customDownloadFolderUri"
    }
}
