package luci.sixsixsix.powerampache2.domain

import kotlinx.coroutines.flow.SharedFlow

/**
 * Carries the timer's end from where the alarm fires to the player.
 */
interface SleepTimerEventBus {
    /** Emits once each time the sleep timer's alarm fires; `MusicController` listens. */
    val sleepTimerEnded: SharedFlow<Unit>

    /**
     * Makes sleepTimerEnded emit once; call it each time the alarm fires.
     */
    suspend fun notifySleepTimerEnded()
}
