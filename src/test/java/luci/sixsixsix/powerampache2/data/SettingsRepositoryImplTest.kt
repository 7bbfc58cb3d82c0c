/*
 * Tests local settings and server preferences. Saved settings come back through the settings flow.
 * Offline mode stops server calls: a ping still succeeds with the server down, and preference
 * reads fail with the offline message. For the demo user, user preferences can be read and edited,
 * while system preferences and site_title are refused.
 */
package luci.sixsixsix.powerampache2.data

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import luci.sixsixsix.powerampache2.R
import luci.sixsixsix.powerampache2.TestApp
import luci.sixsixsix.powerampache2.domain.common.Resource
import luci.sixsixsix.powerampache2.domain.models.AmpachePreference
import luci.sixsixsix.powerampache2.domain.models.settings.StreamingQuality
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsRepositoryImplTest {
    private val t = TestApp()
    private val preferences = AmpachePreferencesRepositoryImpl(t.api, t.db, t.errorHandler)

    @After
    fun tearDown() = t.close()

    /**
     * Builds a preference that carries only a name, for calls where the name selects the setting.
     */
    private fun pref(name: String) = AmpachePreference("", name, "", "", "", "")

    @Test
    fun savedSettingsAreEmittedAndOfflineModeStopsServerCalls() = runBlocking {
        t.login("demo", "demo-pass")
        val settings = t.settings.settingsFlow.first()
        assertEquals("demo", settings.username)
        t.settings.saveLocalSettings(settings.copy(streamingQuality = StreamingQuality.LOW))
        // settingsFlow may still emit the old value first. Waiting for LOW under a timeout fails
        // the test after five seconds if the saved value never arrives.
        withTimeout(5000) { t.settings.settingsFlow.first { it.streamingQuality == StreamingQuality.LOW } }

        // The toggle is expected to report true here, with offline mode now on.
        assertTrue(t.settings.toggleOfflineMode())
        withTimeout(5000) { t.settings.offlineModeFlow.first { it } }
        t.server.stop()
        // With offline mode on, ping succeeds even though the server has just been stopped.
        assertTrue(t.music.ping() is Resource.Success)
        val offline = preferences.getUserPreferences() as Resource.Error
        assertEquals(t.app.getString(R.string.error_offline), offline.message)
        // Local settings come from the database, so they stay readable while offline.
        assertEquals(StreamingQuality.LOW, t.settings.getLocalSettings("demo").streamingQuality)
    }

    @Test
    fun preferencesReadAndEditedOnTheServer() = runBlocking {
        t.login("demo", "demo-pass")
        assertEquals(6, (preferences.getUserPreferences() as Resource.Success).data.size)
        // The demo user is refused the system preferences.
        assertTrue(preferences.getSystemPreferences() is Resource.Error)
        assertEquals("256", (preferences.updatePreference(pref("transcode_bitrate"), "256") as Resource.Success).data.value)
        // site_title cannot be edited by this user, and the refusal maps to the
        // cannotEditPreference string.
        val refused = preferences.updatePreference(pref("site_title"), "Mine") as Resource.Error
        assertEquals(t.app.getString(R.string.error_cannotEditPreference), refused.message)
    }
}
