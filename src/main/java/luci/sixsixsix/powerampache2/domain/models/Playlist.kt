package luci.sixsixsix.powerampache2.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A server playlist; the subclasses below are the smart playlists the app builds from the server's
 * stats, each with its own fixed id and its own CREATOR.
 */
@Parcelize
open class Playlist(
    override val id: String,
    val name: String,
    val owner: String = "",
    val items: Int? = 0,
    val type: String? = null,
    val artUrl: String? = null,
    val flag: Int = 0,
    val preciseRating: Float = 0f,
    val rating: Int = 0,
    val averageRating: Float = 0f
) : AmpacheModel, Parcelable

/**
 * The name is left empty. The fixed id tells a smart playlist apart from server playlists, and the
 * subclass keeps its type across parceling.
 */
@Parcelize
class HighestPlaylist : Playlist(id = "smart_highest", name = "")

@Parcelize
class RecentPlaylist : Playlist(id = "smart_recent", name = "")

@Parcelize
class FrequentPlaylist : Playlist(id = "smart_frequent", name = "")

@Parcelize
class FlaggedPlaylist : Playlist(id = "smart_flagged", name = "")
