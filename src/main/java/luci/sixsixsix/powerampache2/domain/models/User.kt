/*
 * An Ampache user account as the app holds it once it has been read from the server.
 */
package luci.sixsixsix.powerampache2.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only id and username are required. disabled marks accounts such as sign-ups still waiting for an
 * admin (see MusicException.USER_NOT_ENABLED).
 */
@Parcelize
data class User(
    val id: String,
    val username: String,
    val email: String = "",
    val access: Int = 0,
    val streamToken: String? = null,
    val fullNamePublic: Int = 0,
    val fullName: String? = null,
    val disabled: Boolean = false,
    val createDate: Int = 0,
    val lastSeen: Int = 0,
    val website: String = "",
    val state: String = "",
    val city: String = "",
    val art: String = "",
    val serverUrl: String = ""
) : Parcelable
