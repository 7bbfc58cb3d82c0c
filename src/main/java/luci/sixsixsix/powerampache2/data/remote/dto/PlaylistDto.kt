/*
 * Gson target for playlist JSON, with a mapper to the domain Playlist; every field is nullable
 * with a default.
 */
package luci.sixsixsix.powerampache2.data.remote.dto

import luci.sixsixsix.powerampache2.domain.models.Playlist

data class PlaylistsResponse(val playlist: List<PlaylistDto> = listOf())

data class PlaylistDto(
    val id: String? = null,
    val name: String? = null,
    val owner: String? = null,
    val items: Int? = null,
    val type: String? = null,
    val art: String? = null,
    val flag: Boolean? = null,
    val rating: Int? = null,
    val averagerating: Float? = null
)

/**
 * preciseRating is just the integer rating widened, so rating 4 gives 4.0f. type and artUrl stay
 * null when absent.
 */
fun PlaylistDto.toPlaylist() = Playlist(
    id = id ?: "",
    name = name ?: "",
    owner = owner ?: "",
    items = items ?: 0,
    type = type,
    artUrl = art,
    flag = flag.toFlag(),
    preciseRating = rating?.toFloat() ?: 0f,
    rating = rating ?: 0,
    averageRating = averagerating ?: 0f
)
