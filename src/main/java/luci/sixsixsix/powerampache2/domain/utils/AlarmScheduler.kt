package luci.sixsixsix.powerampache2.domain.utils

interface AlarmScheduler {
    /** A repeating alarm whose receiver runs `PingUseCase`, so the session stays valid. */
    fun schedulePing()

    /**
     * Stops the repeating alarm that schedulePing sets.
     */
    fun cancelPing()

    /** Stores the end time (now + [minutes]) and sets the alarm that fires `SleepTimerEventBus`. */
    fun scheduleSleepTimer(minutes: Int)

    /** Clears the end time and the alarm. */
    fun cancelSleepTimer()
}
