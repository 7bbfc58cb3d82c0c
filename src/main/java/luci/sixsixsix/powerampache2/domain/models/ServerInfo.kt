/*
 * What a server ping reports about the server; every field may be null.
 */
package luci.sixsixsix.powerampache2.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ServerInfo(
    val server: String? = null,
    val version: String? = null,
    val compatible: String? = null
) : Parcelable
