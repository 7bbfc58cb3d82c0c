/*
 * One server artist; only id and name are required, and the rest default to zero, empty or null.
 */
package luci.sixsixsix.powerampache2.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * As an AmpacheModel, artists can share mixed lists with albums and songs.
 */
@Parcelize
data class Artist(
    override val id: String,
    val name: String,
    val albumCount: Int = 0,
    val songCount: Int = 0,
    val genre: List<MusicAttribute> = listOf(),
    val artUrl: String = "",
    val flag: Int = 0,
    val summary: String? = null,
    val time: Int = 0,
    val yearFormed: Int = 0,
    val placeFormed: String? = null
) : AmpacheModel, Parcelable
