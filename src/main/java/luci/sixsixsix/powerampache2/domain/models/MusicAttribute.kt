package luci.sixsixsix.powerampache2.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A named reference to another server object, such as an album's artist or a song's genre.
 */
@Parcelize
data class MusicAttribute(
    val id: String,
    val name: String
) : Parcelable {
    companion object {
        /**
         * The default reference in Album and Song; its id and name are empty.
         */
        fun emptyInstance() = MusicAttribute(id = "", name = "")
    }
}
