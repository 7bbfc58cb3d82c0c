/*
 * Stores in the shared preferences whether the sleep timer should let the playing song finish
 * before it stops playback.
 */
package luci.sixsixsix.powerampache2.domain.usecase.settings

import luci.sixsixsix.powerampache2.domain.utils.SharedPreferencesManager
import javax.inject.Inject

class SleepTimerSetWaitSongEndUseCase @Inject constructor(
    private val sharedPreferencesManager: SharedPreferencesManager
) {
    operator fun invoke(waitSongEnd: Boolean) = sharedPreferencesManager.setSleepTimerWaitSongEnd(waitSongEnd)
}
