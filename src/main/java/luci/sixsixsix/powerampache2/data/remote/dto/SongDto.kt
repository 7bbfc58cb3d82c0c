/*
 * Turns the server's song JSON, as read by Gson, into the domain Song. SongsResponse wraps the
 * song array, and SongDto holds one song with every field nullable and null by default. The
 * extension functions then give each null a fallback while converting to models. toSong relies on
 * the three helpers above it: they handle the nested artist, album and genre objects and turn the
 * liked flag into a number. No value is checked or rejected; a missing value is only replaced.
 */
package luci.sixsixsix.powerampache2.data.remote.dto

import com.google.gson.annotations.SerializedName
import luci.sixsixsix.powerampache2.domain.models.MusicAttribute
import luci.sixsixsix.powerampache2.domain.models.Song

data class SongsResponse(val song: List<SongDto> = listOf())

data class SongDto(
    val id: String? = null,
    val title: String? = null,
    val name: String? = null,
    val artist: AttributeDto? = null,
    val album: AttributeDto? = null,
    val albumartist: AttributeDto? = null,
    val artists: List<AttributeDto>? = null,
    val genre: List<AttributeDto>? = null,
    val track: Int? = null,
    val disk: Int? = null,
    val disksubtitle: String? = null,
    val filename: String? = null,
    val playlisttrack: Int? = null,
    val time: Int? = null,
    val year: Int? = null,
    val format: String? = null,
    @SerializedName("stream_format") val streamFormat: String? = null,
    val bitrate: Int? = null,
    @SerializedName("stream_bitrate") val streamBitrate: Int? = null,
    val rate: Int? = null,
    val mode: String? = null,
    val mime: String? = null,
    @SerializedName("stream_mime") val streamMime: String? = null,
    val url: String? = null,
    val size: Int? = null,
    val mbid: String? = null,
    @SerializedName("album_mbid") val albumMbid: String? = null,
    @SerializedName("artist_mbid") val artistMbid: String? = null,
    @SerializedName("albumartist_mbid") val albumArtistMbid: String? = null,
    val art: String? = null,
    val flag: Boolean? = null,
    val rating: Float? = null,
    val averagerating: Float? = null,
    val playcount: Int? = null,
    val catalog: Int? = null,
    val composer: String? = null,
    val channels: Int? = null,
    val comment: String? = null,
    val publisher: String? = null,
    val language: String? = null,
    val lyrics: String? = null,
    @SerializedName("replaygain_track_gain") val replayGainTrackGain: Float? = null,
    @SerializedName("replaygain_track_peak") val replayGainTrackPeak: Float? = null
)

/** `{id, name}` of an artist, album or genre. */
data class AttributeDto(val id: String? = null, val name: String? = null)

/**
 * A null attribute, or a null id or name inside one, becomes an empty string. A song with no album
 * therefore still gets a MusicAttribute rather than null.
 */
fun AttributeDto?.toMusicAttribute() = MusicAttribute(id = this?.id ?: "", name = this?.name ?: "")

/**
 * A null list gives an empty list. Otherwise each element goes through toMusicAttribute in order,
 * so two entries yield two attributes even when their fields are null.
 */
fun List<AttributeDto>?.toMusicAttributes() = orEmpty().map { it.toMusicAttribute() }

/**
 * Only true maps to 1; false and null both map to 0. UserDto.kt uses it as well, for
 * fullNamePublic.
 */
fun Boolean?.toFlag() = if (this == true) 1 else 0

/**
 * Strings fall back to an empty string and numbers to 0 or 0f. mime, mode, format, streamFormat,
 * streamMime, publisher and both replay gain values stay nullable. The server's rating fills both
 * preciseRating and rating: a rating of 3.5 gives 3.5 to each, and no rating gives 0f to each.
 */
fun SongDto.toSong() = Song(
    mediaId = id ?: "",
    title = title ?: "",
    album = album.toMusicAttribute(),
    artist = artist.toMusicAttribute(),
    albumArtist = albumartist.toMusicAttribute(),
    songUrl = url ?: "",
    imageUrl = art ?: "",
    bitrate = bitrate ?: 0,
    streamBitrate = streamBitrate ?: 0,
    catalog = catalog ?: 0,
    channels = channels ?: 0,
    composer = composer ?: "",
    filename = filename ?: "",
    genre = genre.toMusicAttributes(),
    mime = mime,
    playCount = playcount ?: 0,
    playlistTrackNumber = playlisttrack ?: 0,
    rateHz = rate ?: 0,
    size = size ?: 0,
    time = time ?: 0,
    trackNumber = track ?: 0,
    year = year ?: 0,
    name = name ?: "",
    mode = mode,
    artists = artists.toMusicAttributes(),
    flag = flag.toFlag(),
    streamFormat = streamFormat,
    format = format,
    streamMime = streamMime,
    publisher = publisher,
    replayGainTrackGain = replayGainTrackGain,
    replayGainTrackPeak = replayGainTrackPeak,
    disk = disk ?: 0,
    diskSubtitle = disksubtitle ?: "",
    mbId = mbid ?: "",
    comment = comment ?: "",
    language = language ?: "",
    lyrics = lyrics ?: "",
    albumMbId = albumMbid ?: "",
    artistMbId = artistMbid ?: "",
    albumArtistMbId = albumArtistMbid ?: "",
    averageRating = averagerating ?: 0f,
    preciseRating = rating ?: 0f,
    rating = rating ?: 0f
)
