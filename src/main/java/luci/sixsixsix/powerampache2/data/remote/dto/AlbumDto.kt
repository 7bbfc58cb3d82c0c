/*
 * Gson targets for album JSON, with a mapper to the domain Album. Every field is nullable with a
 * default, so missing keys parse, and toAlbum turns plain nulls into empty strings or zeros.
 */
package luci.sixsixsix.powerampache2.data.remote.dto

import luci.sixsixsix.powerampache2.domain.models.Album

/**
 * Kotlin gives an all-default data class a no-arg constructor, so Gson keeps this empty list when
 * the key is missing. An explicit JSON null still overrides it.
 */
data class AlbumsResponse(val album: List<AlbumDto> = listOf())

data class AlbumDto(
    val id: String? = null,
    val name: String? = null,
    val basename: String? = null,
    val artist: AttributeDto? = null,
    val artists: List<AttributeDto>? = null,
    val time: Int? = null,
    val year: Int? = null,
    val songcount: Int? = null,
    val diskcount: Int? = null,
    val genre: List<AttributeDto>? = null,
    val art: String? = null,
    val flag: Boolean? = null,
    val rating: Int? = null,
    val averagerating: Float? = null
)

/**
 * basename falls back to name, then to an empty string; {"name":"X"} gives basename X.
 */
fun AlbumDto.toAlbum() = Album(
    id = id ?: "",
    name = name ?: "",
    basename = basename ?: name ?: "",
    artist = artist.toMusicAttribute(),
    artists = artists.toMusicAttributes(),
    time = time ?: 0,
    year = year ?: 0,
    songCount = songcount ?: 0,
    diskCount = diskcount ?: 0,
    genre = genre.toMusicAttributes(),
    artUrl = art ?: "",
    flag = flag.toFlag(),
    rating = rating ?: 0,
    averageRating = averagerating ?: 0f
)
