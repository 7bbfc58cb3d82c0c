/*
 * Defines the Room row for an album and its conversions to and from the Album model. The single
 * artist is flattened into artistId and artistName columns and rebuilt as a MusicAttribute on
 * read. toAlbumEntity also stamps the owning account and a searchName derived from name.
 */
package luci.sixsixsix.powerampache2.data.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import luci.sixsixsix.powerampache2.data.local.toSearchString
import luci.sixsixsix.powerampache2.domain.models.Album
import luci.sixsixsix.powerampache2.domain.models.MusicAttribute

@Entity
data class AlbumEntity(
    @PrimaryKey val id: String,
    val name: String,
    val basename: String,
    val artistId: String,
    val artistName: String,
    val artists: List<MusicAttribute>,
    val time: Long,
    val year: Int,
    val songCount: Int,
    val diskCount: Int,
    val genre: List<MusicAttribute>,
    val artUrl: String,
    val flag: Long,
    val rating: Int,
    val averageRating: Double,
    @ColumnInfo(defaultValue = "''") val multiUserId: String,
    @ColumnInfo(defaultValue = "''") val searchName: String
)

/**
 * On write, time and flag widen to Long and averageRating to Double, so values that came from
 * toAlbumEntity narrow back exactly here. multiUserId and searchName are dropped.
 */
fun AlbumEntity.toAlbum() = Album(
    id = id,
    name = name,
    basename = basename,
    artist = MusicAttribute(id = artistId, name = artistName),
    artists = artists,
    time = time.toInt(),
    year = year,
    songCount = songCount,
    diskCount = diskCount,
    genre = genre,
    artUrl = artUrl,
    flag = flag.toInt(),
    rating = rating,
    averageRating = averageRating.toFloat()
)

/**
 * searchName is recomputed from name on every save, so an album renamed on the server is found by
 * its new name after the next save.
 */
fun Album.toAlbumEntity(multiUserId: String) = AlbumEntity(
    id = id,
    name = name,
    basename = basename,
    artistId = artist.id,
    artistName = artist.name,
    artists = artists,
    time = time.toLong(),
    year = year,
    songCount = songCount,
    diskCount = diskCount,
    genre = genre,
    artUrl = artUrl,
    flag = flag.toLong(),
    rating = rating,
    averageRating = averageRating.toDouble(),
    multiUserId = multiUserId,
    searchName = name.toSearchString()
)
