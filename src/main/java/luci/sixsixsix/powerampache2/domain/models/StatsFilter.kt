package luci.sixsixsix.powerampache2.domain.models

/**
 * Filters of Ampache's `stats` action: the home sections and the smart playlists.
 */
enum class StatsFilter {
    /**
     * RECENT, FLAGGED, FREQUENT and HIGHEST match the four smart playlists.
     */
    RECENT,
    FLAGGED,
    FREQUENT,
    HIGHEST,
    NEWEST,
    RANDOM
}
