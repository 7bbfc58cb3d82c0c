/*
 * Defines the Room row for an artist, with conversions to and from Artist. toArtistEntity adds the
 * owning account and a searchName built with toSearchString, the same function the data sources
 * apply to search queries. toArtist drops both.
 */
package luci.sixsixsix.powerampache2.data.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import luci.sixsixsix.powerampache2.data.local.toSearchString
import luci.sixsixsix.powerampache2.domain.models.Artist
import luci.sixsixsix.powerampache2.domain.models.MusicAttribute

@Entity
data class ArtistEntity(
    @PrimaryKey val id: String,
    val name: String,
    val albumCount: Int,
    val songCount: Int,
    val genre: List<MusicAttribute>,
    val artUrl: String,
    val flag: Int,
    val summary: String?,
    val time: Long,
    val yearFormed: Int,
    val placeFormed: String?,
    @ColumnInfo(defaultValue = "''") val multiUserId: String,
    @ColumnInfo(defaultValue = "''") val searchName: String
)

fun ArtistEntity.toArtist() = Artist(
    id = id,
    name = name,
    albumCount = albumCount,
    songCount = songCount,
    genre = genre,
    artUrl = artUrl,
    flag = flag,
    summary = summary,
    time = time.toInt(),
    yearFormed = yearFormed,
    placeFormed = placeFormed
)

/**
 * time widens to Long for storage, and toArtist narrows it back with toInt, which is lossless for
 * values that started as Int.
 */
fun Artist.toArtistEntity(multiUserId: String) = ArtistEntity(
    id = id,
    name = name,
    albumCount = albumCount,
    songCount = songCount,
    genre = genre,
    artUrl = artUrl,
    flag = flag,
    summary = summary,
    time = time.toLong(),
    yearFormed = yearFormed,
    placeFormed = placeFormed,
    multiUserId = multiUserId,
    searchName = name.toSearchString()
)
