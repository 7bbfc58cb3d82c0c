/*
 * Turns the server's user, genre, preference and share JSON into domain models, following the same
 * pattern as the song mapping. Response wrappers hold the parsed DTOs, every DTO field is
 * nullable, and a toX extension gives each null a fallback.
 */
package luci.sixsixsix.powerampache2.data.remote.dto

import com.google.gson.annotations.SerializedName
import luci.sixsixsix.powerampache2.domain.models.AmpachePreference
import luci.sixsixsix.powerampache2.domain.models.Genre
import luci.sixsixsix.powerampache2.domain.models.User

data class UserResponse(val user: UserDto? = null)

data class UserDto(
    val id: String? = null,
    val username: String? = null,
    val email: String? = null,
    val access: Int? = null,
    @SerializedName("streamtoken") val streamToken: String? = null,
    @SerializedName("fullname_public") val fullNamePublic: Boolean? = null,
    @SerializedName("fullname") val fullName: String? = null,
    val disabled: Boolean? = null,
    @SerializedName("create_date") val createDate: Long? = null,
    @SerializedName("last_seen") val lastSeen: Long? = null,
    val website: String? = null,
    val state: String? = null,
    val city: String? = null,
    val art: String? = null
)

/**
 * The server URL is not part of the JSON, so the caller passes it in. fullNamePublic goes through
 * toFlag (true gives 1, anything else 0), and a null disabled counts as not disabled. Both
 * timestamps go through Long.toInt, which keeps only the low 32 bits, and a null timestamp gives
 * 0. streamToken and fullName stay nullable.
 */
fun UserDto.toUser(serverUrl: String) = User(
    id = id ?: "",
    username = username ?: "",
    email = email ?: "",
    access = access ?: 0,
    streamToken = streamToken,
    fullNamePublic = fullNamePublic.toFlag(),
    fullName = fullName,
    disabled = disabled == true,
    createDate = createDate?.toInt() ?: 0,
    lastSeen = lastSeen?.toInt() ?: 0,
    website = website ?: "",
    state = state ?: "",
    city = city ?: "",
    art = art ?: "",
    serverUrl = serverUrl
)

data class GenresResponse(val genre: List<GenreDto> = listOf())

data class GenreDto(
    val id: String? = null,
    val name: String? = null,
    val albums: Int? = null,
    val artists: Int? = null,
    val songs: Int? = null,
    val playlists: Int? = null
)

/**
 * Null counts become 0, so a genre JSON without a songs key reports 0 songs.
 */
fun GenreDto.toGenre() = Genre(
    id = id ?: "",
    name = name ?: "",
    albums = albums ?: 0,
    artists = artists ?: 0,
    songs = songs ?: 0,
    playlists = playlists ?: 0
)

data class PreferencesResponse(val preference: List<PreferenceDto> = listOf())

data class PreferenceDto(
    val id: String? = null,
    val name: String? = null,
    val value: String? = null,
    val description: String? = null,
    val type: String? = null,
    val category: String? = null
)

/**
 * Every field falls back to an empty string, value included. The value is kept as text whatever
 * the type field says.
 */
fun PreferenceDto.toAmpachePreference() = AmpachePreference(
    id = id ?: "",
    name = name ?: "",
    value = value ?: "",
    description = description ?: "",
    type = type ?: "",
    category = category ?: ""
)

/**
 * Holds only the public URL of a share; it is absent when the key is missing.
 */
data class ShareDto(@SerializedName("public_url") val publicUrl: String? = null)
