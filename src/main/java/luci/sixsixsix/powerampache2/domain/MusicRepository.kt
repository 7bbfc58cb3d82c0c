package luci.sixsixsix.powerampache2.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import luci.sixsixsix.powerampache2.domain.common.Resource
import luci.sixsixsix.powerampache2.domain.models.Genre
import luci.sixsixsix.powerampache2.domain.models.ServerInfo
import luci.sixsixsix.powerampache2.domain.models.Session
import luci.sixsixsix.powerampache2.domain.models.User

/**
 * Session and account. The current user is the one of the stored credentials; every other repository
 * works on that user's data.
 */
interface MusicRepository {
    /** The current session; null when logged out. */
    val sessionFlow: Flow<Session?>

    /** The current user; null when logged out. */
    val userFlow: Flow<User?>

    /** What the last handshake or ping said about the server. */
    val serverInfoStateFlow: StateFlow<ServerInfo>

    /**
     * Handshake with [username] and [password], or with [authToken] (an API key) when it is not
     * blank; on success stores credentials, session and user as the current ones.
     */
    suspend fun login(
        serverUrl: String,
        username: String,
        password: String,
        authToken: String = ""
    ): Resource<Session>

    /** Creates an account on the server; the user logs in afterwards. */
    suspend fun register(
        serverUrl: String,
        username: String,
        email: String,
        password: String,
        fullName: String
    ): Resource<Unit>

    /** Pings the server, which extends a valid session; an expired one is renewed by a new handshake. */
    suspend fun ping(): Resource<ServerInfo>

    /** Ends the session on the server and forgets the current credentials, session and user; cached music stays. */
    suspend fun logout(): Resource<Unit>

    /**
     * Genres of the current user's server, delivered as a Flow of Resource states; fetchRemote
     * defaults to true.
     */
    fun getGenres(fetchRemote: Boolean = true): Flow<Resource<List<Genre>>>
}
