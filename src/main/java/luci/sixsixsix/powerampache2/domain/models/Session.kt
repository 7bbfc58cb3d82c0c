/*
 * Models a server session and decides from its expiry time whether the token has run out.
 */
package luci.sixsixsix.powerampache2.domain.models

import java.time.LocalDateTime

/**
 * What the server's handshake or ping returns: the auth token, its expiry and the library counts.
 */
data class Session(
    val auth: String,
    val sessionExpire: LocalDateTime,
    val api: String = "",
    val add: LocalDateTime? = null,
    val update: LocalDateTime? = null,
    val clean: LocalDateTime? = null,
    val albums: Int = 0,
    val artists: Int = 0,
    val catalogs: Int = 0,
    val genres: Int = 0,
    val labels: Int = 0,
    val licenses: Int = 0,
    val liveStreams: Int = 0,
    val playlists: Int = 0,
    val playlistsSearches: Int = 0,
    val podcastEpisodes: Int = 0,
    val podcasts: Int = 0,
    val searches: Int = 0,
    val shares: Int = 0,
    val songs: Int = 0,
    val users: Int = 0,
    val videos: Int = 0
) {
    /**
     * The token counts as expired when sessionExpire is at or before now, so an expiry of 10:00
     * checked at 10:00 gives true. Pass now to test with a fixed time.
     */
    fun isTokenExpired(now: LocalDateTime = LocalDateTime.now()) = !sessionExpire.isAfter(now)
}
