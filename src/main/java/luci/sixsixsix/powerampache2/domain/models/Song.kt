/*
 * One track as the app holds it, with tags, rating, replay gain and MusicBrainz ids. Only mediaId
 * and title are required, and every other field has an empty, zero or null default. The model also
 * serves as an AmpacheModel, so songs can be mixed with albums and artists in one list.
 */
package luci.sixsixsix.powerampache2.domain.models

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so a song can go into a Bundle. The nullable fields have no empty value, so they stay
 * null until something sets them.
 */
@Parcelize
data class Song(
    val mediaId: String,
    val title: String,
    val album: MusicAttribute = MusicAttribute.emptyInstance(),
    val artist: MusicAttribute = MusicAttribute.emptyInstance(),
    val albumArtist: MusicAttribute = MusicAttribute.emptyInstance(),
    val songUrl: String = "",
    val imageUrl: String = "",
    val bitrate: Int = 0,
    val streamBitrate: Int = 0,
    val catalog: Int = 0,
    val channels: Int = 0,
    val composer: String = "",
    val filename: String = "",
    val genre: List<MusicAttribute> = listOf(),
    val mime: String? = null,
    val playCount: Int = 0,
    val playlistTrackNumber: Int = 0,
    val rateHz: Int = 0,
    val size: Int = 0,
    val time: Int = 0,
    val trackNumber: Int = 0,
    val year: Int = 0,
    val name: String = "",
    val mode: String? = null,
    val artists: List<MusicAttribute> = listOf(),
    val flag: Int = 0,
    val streamFormat: String? = null,
    val format: String? = null,
    val streamMime: String? = null,
    val publisher: String? = null,
    val replayGainTrackGain: Float? = null,
    val replayGainTrackPeak: Float? = null,
    val disk: Int = 0,
    val diskSubtitle: String = "",
    val mbId: String = "",
    val comment: String = "",
    val language: String = "",
    val lyrics: String = "",
    val albumMbId: String = "",
    val artistMbId: String = "",
    val albumArtistMbId: String = "",
    val averageRating: Float = 0f,
    val preciseRating: Float = 0f,
    val rating: Float = 0f
) : AmpacheModel, Parcelable {
    // id has no backing field and just returns mediaId, so it needs no place in the parcel. Two
    // songs with the same mediaId share an id, and appendToListExclusive treats them as
    // duplicates.
    @IgnoredOnParcel
    override val id: String get() = mediaId
}
