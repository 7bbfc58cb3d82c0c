/*
 * DTOs for Ampache's error, success and auth answers, plus mappers to the domain. AuthDto carries
 * both session and server fields. toSession parses its date strings through DateMapper and zeroes
 * missing counts. toServerInfo copies only the server identity fields.
 */
package luci.sixsixsix.powerampache2.data.remote.dto

import com.google.gson.annotations.SerializedName
import luci.sixsixsix.powerampache2.domain.errors.MusicException
import luci.sixsixsix.powerampache2.domain.mappers.DateMapper
import luci.sixsixsix.powerampache2.domain.models.ServerInfo
import luci.sixsixsix.powerampache2.domain.models.Session

/** Ampache's error object, the value of `{"error": ...}`. */
data class ErrorDto(val errorCode: Int? = null, val errorMessage: String? = null)

/**
 * A missing message becomes an empty string and a missing code becomes 0, both under
 * Reason.SERVER.
 */
fun ErrorDto.toMusicException() =
    MusicException(MusicException.Reason.SERVER, errorMessage ?: "", errorCode ?: 0)

/**
 * Gson target for write actions; callers only need it to parse without an error object.
 */
data class SuccessDto(val success: String? = null)

/** Handshake, or ping (server fields always; session fields only with a live token). */
data class AuthDto(
    val auth: String? = null,
    val api: String? = null,
    @SerializedName("session_expire") val sessionExpire: String? = null,
    val update: String? = null,
    val add: String? = null,
    val clean: String? = null,
    val songs: Int? = null,
    val albums: Int? = null,
    val artists: Int? = null,
    val genres: Int? = null,
    val playlists: Int? = null,
    val searches: Int? = null,
    @SerializedName("playlists_searches") val playlistsSearches: Int? = null,
    val users: Int? = null,
    val catalogs: Int? = null,
    val videos: Int? = null,
    val podcasts: Int? = null,
    @SerializedName("podcast_episodes") val podcastEpisodes: Int? = null,
    val shares: Int? = null,
    val licenses: Int? = null,
    @SerializedName("live_streams") val liveStreams: Int? = null,
    val labels: Int? = null,
    val server: String? = null,
    val version: String? = null,
    val compatible: String? = null
)

/** Only for an answer that holds a session ([AuthDto.sessionExpire] not null). */
fun AuthDto.toSession(dateMapper: DateMapper) = Session(
    auth = auth ?: "",
    sessionExpire = dateMapper.toLocalDateTime(sessionExpire!!),
    api = api ?: "",
    add = add?.let(dateMapper::toLocalDateTime),
    update = update?.let(dateMapper::toLocalDateTime),
    clean = clean?.let(dateMapper::toLocalDateTime),
    albums = albums ?: 0,
    artists = artists ?: 0,
    catalogs = catalogs ?: 0,
    genres = genres ?: 0,
    labels = labels ?: 0,
    licenses = licenses ?: 0,
    liveStreams = liveStreams ?: 0,
    playlists = playlists ?: 0,
    playlistsSearches = playlistsSearches ?: 0,
    podcastEpisodes = podcastEpisodes ?: 0,
    podcasts = podcasts ?: 0,
    searches = searches ?: 0,
    shares = shares ?: 0,
    songs = songs ?: 0,
    users = users ?: 0,
    videos = videos ?: 0
)

/**
 * Works on any AuthDto, ping included, and passes nulls through unchanged.
 */
fun AuthDto.toServerInfo() = ServerInfo(server = server, version = version, compatible = compatible)
