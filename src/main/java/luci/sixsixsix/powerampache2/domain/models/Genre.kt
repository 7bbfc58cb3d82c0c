/*
 * A server genre and its counts; unlike Album, it is not Parcelable.
 */
package luci.sixsixsix.powerampache2.domain.models

data class Genre(
    override val id: String,
    val name: String,
    val albums: Int = 0,
    val artists: Int = 0,
    val songs: Int = 0,
    val playlists: Int = 0
) : AmpacheModel
