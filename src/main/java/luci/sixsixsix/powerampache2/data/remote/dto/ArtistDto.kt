/*
 * Gson target for artist JSON, with a mapper to the domain Artist; every field is nullable with a
 * default so partial objects parse.
 */
package luci.sixsixsix.powerampache2.data.remote.dto

import luci.sixsixsix.powerampache2.domain.models.Artist

data class ArtistsResponse(val artist: List<ArtistDto> = listOf())

data class ArtistDto(
    val id: String? = null,
    val name: String? = null,
    val albumcount: Int? = null,
    val songcount: Int? = null,
    val genre: List<AttributeDto>? = null,
    val art: String? = null,
    val flag: Boolean? = null,
    val summary: String? = null,
    val time: Int? = null,
    val yearformed: Int? = null,
    val placeformed: String? = null
)

/**
 * summary and placeFormed stay nullable. Numbers become 0, and id, name and art become empty
 * strings.
 */
fun ArtistDto.toArtist() = Artist(
    id = id ?: "",
    name = name ?: "",
    albumCount = albumcount ?: 0,
    songCount = songcount ?: 0,
    genre = genre.toMusicAttributes(),
    artUrl = art ?: "",
    flag = flag.toFlag(),
    summary = summary,
    time = time ?: 0,
    yearFormed = yearformed ?: 0,
    placeFormed = placeformed
)
