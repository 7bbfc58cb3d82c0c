/*
 * One server album as screens and the database use it; every field has a default, so Album() is an
 * empty placeholder.
 */
package luci.sixsixsix.powerampache2.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can go into a Bundle; id overrides AmpacheModel.id, which appendToListExclusive
 * uses to skip duplicates.
 */
@Parcelize
data class Album(
    override val id: String = "",
    val name: String = "",
    val basename: String = "",
    val artist: MusicAttribute = MusicAttribute.emptyInstance(),
    val artists: List<MusicAttribute> = listOf(),
    val time: Int = 0,
    val year: Int = 0,
    val songCount: Int = 0,
    val diskCount: Int = 0,
    val genre: List<MusicAttribute> = listOf(),
    val artUrl: String = "",
    val flag: Int = 0,
    val rating: Int = 0,
    val averageRating: Float = 0f,
) : AmpacheModel, Parcelable
