/*
 * Handles login, registration, session keep-alive, logout and genres. login does a handshake,
 * writes credentials, checks the server's user and writes the current and multi-user rows; a
 * failure after the handshake clears the current rows. ping renews the stored session from the
 * server's expiry, or by a new handshake with the stored credentials. Session and user flows map
 * DAO rows to domain models, while server info lives only in memory.
 */
package luci.sixsixsix.powerampache2.data

import java.time.LocalDateTime
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import luci.sixsixsix.powerampache2.data.local.MusicDatabase
import luci.sixsixsix.powerampache2.data.local.entities.CredentialsEntity
import luci.sixsixsix.powerampache2.data.local.entities.GenreEntity
import luci.sixsixsix.powerampache2.data.local.entities.MultiUserCredentialEntity
import luci.sixsixsix.powerampache2.data.local.entities.MultiUserEntity
import luci.sixsixsix.powerampache2.data.local.entities.MultiUserSessionEntity
import luci.sixsixsix.powerampache2.data.local.entities.SessionEntity
import luci.sixsixsix.powerampache2.data.local.entities.UserEntity
import luci.sixsixsix.powerampache2.data.remote.MainNetwork
import luci.sixsixsix.powerampache2.data.remote.dto.toGenre
import luci.sixsixsix.powerampache2.data.remote.dto.toServerInfo
import luci.sixsixsix.powerampache2.data.remote.dto.toSession
import luci.sixsixsix.powerampache2.data.remote.dto.toUser
import luci.sixsixsix.powerampache2.domain.MusicRepository
import luci.sixsixsix.powerampache2.domain.errors.ErrorHandler
import luci.sixsixsix.powerampache2.domain.errors.MusicException
import luci.sixsixsix.powerampache2.domain.errors.MusicException.Reason
import luci.sixsixsix.powerampache2.domain.mappers.DateMapper
import luci.sixsixsix.powerampache2.domain.models.Genre
import luci.sixsixsix.powerampache2.domain.models.ServerInfo
import luci.sixsixsix.powerampache2.domain.models.Session
import luci.sixsixsix.powerampache2.domain.models.User
import luci.sixsixsix.powerampache2.domain.utils.ConfigProvider

/**
 * Reads and writes the current credentials, session and user through the DAO (the interceptor
 * takes the server URL and token from there). [configProvider] and [applicationCoroutineScope]
 * are part of the graph's constructor; nothing here needs them.
 */
@Singleton
class MusicRepositoryImpl @Inject constructor(
    private val api: MainNetwork,
    private val dateMapper: DateMapper,
    db: MusicDatabase,
    private val errorHandler: ErrorHandler,
    configProvider: ConfigProvider,
    applicationCoroutineScope: CoroutineScope
) : MusicRepository {
    private val dao = db.getDao()
    private val helper = RepositoryHelper(dao, errorHandler)
    /**
     * Starts as a default ServerInfo and changes only on login or on an online ping.
     */
    private val serverInfo = MutableStateFlow(ServerInfo())

    /**
     * A missing row maps to null, so a logged-out state reads as null.
     */
    override val sessionFlow = dao.sessionFlow().map { it?.toSession() }
    override val userFlow = dao.userFlow().map { it?.toUser() }
    override val serverInfoStateFlow = serverInfo.asStateFlow()

    override suspend fun login(serverUrl: String, username: String, password: String, authToken: String) =
        errorHandler.resourceOf("login") {
            // Runs before the try, so a failed handshake clears nothing; the handshake stores the
            // session only when it succeeds.
            val session = handshake(serverUrl, username, password, authToken)
            try {
                // Written with the username as typed, possibly blank, before getUser runs; it is
                // rewritten below with the server's name for the user.
                dao.writeCredentials(CredentialsEntity(username = username, password = password, authToken = authToken, serverUrl = serverUrl))
                val user = try {
                    // A blank username is sent as null. A MusicException and a missing user both
                    // end as USER_FETCH.
                    api.getUser(username.ifBlank { null }).user?.toUser(serverUrl)
                } catch (e: MusicException) {
                    null
                } ?: throw MusicException(Reason.USER_FETCH)
                // A disabled account fails here, and the catch below clears the session and
                // credentials written so far.
                if (user.disabled) throw MusicException(Reason.USER_NOT_ENABLED)
                // an API-key login may come without a username: the server's name for the user keys the rows
                val credentials = CredentialsEntity(username = user.username, password = password, authToken = authToken, serverUrl = serverUrl)
                dao.writeCredentials(credentials)
                // The user row is keyed by the multiUserId of these credentials.
                dao.writeUser(user.toEntity(credentials.multiUserId))
                dao.writeMultiUserCredentials(MultiUserCredentialEntity(user.username, password, authToken, serverUrl))
                dao.writeMultiUserUser(user.toMultiUserEntity())
                dao.writeMultiUserSession(session.toEntity().toMultiUserEntity(user.username, serverUrl))
                // A further ping fills the in-memory server info.
                serverInfo.value = api.ping().toServerInfo()
            } catch (e: Exception) {
                // Only the current session, credentials and user are deleted; multi-user rows
                // already written stay, and the error is rethrown.
                clearCurrentUser()
                throw e
            }
            session
        }

    override suspend fun register(serverUrl: String, username: String, email: String, password: String, fullName: String) =
        errorHandler.resourceOf("register") {
            // The password goes through MainNetwork.sha256 before it is sent, and nothing is
            // stored locally.
            api.register(serverUrl, username, MainNetwork.sha256(password), email, fullName)
            Unit
        }

    override suspend fun ping() = errorHandler.resourceOf("ping") {
        // Offline, no request is made and the last known server info is returned.
        if (!helper.isOfflineModeEnabled()) {
            val pong = api.ping()
            val credentials = dao.getCredentials()
            // A pong with an expiry carries a live session, which is stored. A pong without one
            // but with stored credentials triggers a new handshake. With neither, only the server
            // info changes.
            if (pong.sessionExpire != null) {
                dao.writeSession(pong.toSession(dateMapper).toEntity())
            } else if (credentials != null) {
                with(credentials) { handshake(serverUrl, username, password, authToken) }
            }
            serverInfo.value = pong.toServerInfo()
        }
        serverInfo.value
    }

    override suspend fun logout() = errorHandler.resourceOf("logout") {
        if (!helper.isOfflineModeEnabled()) {
            // No goodbye is sent offline; the local user is cleared after this step in both modes.
            helper.logged("logout goodbye") { api.goodbye() }
        }
        clearCurrentUser()
    }

    override fun getGenres(fetchRemote: Boolean) = helper.fetch(
        label = "getGenres",
        fetchRemote = fetchRemote,
        offline = {
            val downloaded = dao.downloadedSongsFlow(dao.multiUserId(), "").first()
            downloaded.flatMap { it.genre }.distinctBy { it.id }.map { Genre(id = it.id, name = it.name) }
        },
        cached = { dao.getGenres(dao.multiUserId()).map { it.toGenre() }.ifEmpty { null } },
        remote = { api.getGenres().genre.map { it.toGenre() } },
        save = { genres ->
            val key = dao.multiUserId()
            dao.writeGenres(genres.map { GenreEntity(it.id, it.name, it.albums, it.artists, it.songs, it.playlists, key) })
        }
    )

    /** Handshake with the password or, when not blank, the API key; stores and returns the session. */
    private suspend fun handshake(serverUrl: String, username: String, password: String, authToken: String): Session {
        // A non-blank API key takes precedence over the password, and the username then becomes
        // optional.
        val auth = if (authToken.isNotBlank()) {
            api.handshake(serverUrl, auth = authToken, user = username.ifBlank { null })
        } else {
            // Seconds since the epoch; the same value goes both to handshakeAuth and to the
            // request.
            val timestamp = System.currentTimeMillis() / 1000
            api.handshake(serverUrl, MainNetwork.handshakeAuth(password, timestamp), username, timestamp)
        }
        return auth.toSession(dateMapper).also { dao.writeSession(it.toEntity()) }
    }

    private suspend fun clearCurrentUser() {
        dao.deleteSession()
        dao.deleteCredentials()
        dao.deleteUser()
    }

    /**
     * Blank strings read back as null, so an empty stored date round-trips to null.
     */
    private fun String.toDate() = ifBlank { null }?.let(dateMapper::toLocalDateTime)

    /**
     * Null dates are stored as empty strings, the inverse of toDate.
     */
    private fun LocalDateTime?.toIso() = this?.let(dateMapper::toIsoString) ?: ""

    private fun Session.toEntity() = SessionEntity(
        add = add.toIso(), albums = albums, api = api, artists = artists, auth = auth, catalogs = catalogs,
        clean = clean.toIso(), genres = genres, labels = labels, licenses = licenses, liveStreams = liveStreams,
        playlists = playlists, playlistsSearches = playlistsSearches, podcastEpisodes = podcastEpisodes,
        podcasts = podcasts, searches = searches, sessionExpire = sessionExpire.toIso(), shares = shares,
        songs = songs, update = update.toIso(), users = users, videos = videos
    )

    /**
     * sessionExpire must not be blank: the !! throws when a row's expiry is empty.
     */
    private fun SessionEntity.toSession() = Session(
        auth = auth, sessionExpire = sessionExpire.toDate()!!, api = api, add = add.toDate(),
        update = update.toDate(), clean = clean.toDate(), albums = albums, artists = artists, catalogs = catalogs,
        genres = genres, labels = labels, licenses = licenses, liveStreams = liveStreams, playlists = playlists,
        playlistsSearches = playlistsSearches, podcastEpisodes = podcastEpisodes, podcasts = podcasts,
        searches = searches, shares = shares, songs = songs, users = users, videos = videos
    )
}

/**
 * Positional copy: the arguments must follow MultiUserSessionEntity's constructor order, with
 * username and server URL last.
 */
private fun SessionEntity.toMultiUserEntity(username: String, serverUrl: String) = MultiUserSessionEntity(
    add, albums, api, artists, auth, catalogs, clean, genres, labels, licenses, liveStreams, playlists,
    playlistsSearches, podcastEpisodes, podcasts, searches, sessionExpire, shares, songs, update, users, videos,
    username, serverUrl
)

/**
 * Also positional; multiUserId is the last argument.
 */
private fun User.toEntity(multiUserId: String) = UserEntity(
    id, username, email, access, streamToken, fullNamePublic, fullName, disabled, createDate, lastSeen,
    website, state, city, art, serverUrl, multiUserId
)

/**
 * Copies the same fields as UserEntity except art and multiUserId.
 */
private fun User.toMultiUserEntity() = MultiUserEntity(
    id, username, email, access, streamToken, fullNamePublic, fullName, disabled, createDate, lastSeen,
    website, state, city, serverUrl
)

private fun UserEntity.toUser() = User(
    id, username, email, access, streamToken, fullNamePublic, fullName, disabled, createDate, lastSeen,
    website, state, city, art, serverUrl
)

/**
 * Copies the counts too, which the offline genres above leave at their defaults.
 */
private fun GenreEntity.toGenre() = Genre(id = id, name = name, albums = albums, artists = artists, songs = songs, playlists = playlists)
