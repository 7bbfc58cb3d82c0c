/*
 * Pairs a Song with a flag for whether it is offline, as a Parcelable value.
 */
package luci.sixsixsix.powerampache2.presentation.common.songitem

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import luci.sixsixsix.powerampache2.domain.models.Song

@Parcelize
data class SongWrapper(
    val song: Song,
    val isOffline: Boolean
) : Parcelable
