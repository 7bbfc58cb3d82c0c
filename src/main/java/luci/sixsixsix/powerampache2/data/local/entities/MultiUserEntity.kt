package luci.sixsixsix.powerampache2.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import luci.sixsixsix.powerampache2.data.local.multiuserDbKey

/** The user record of one account; [id] is the server's user id, not the key. */
@Entity
data class MultiUserEntity(
    val id: String,
    val username: String,
    val email: String,
    val access: Int,
    val streamToken: String?,
    val fullNamePublic: Int,
    val fullName: String?,
    val disabled: Boolean,
    val createDate: Int,
    val lastSeen: Int,
    val website: String,
    val state: String,
    val city: String,
    val serverUrl: String,
    @PrimaryKey val primaryKey: String = multiuserDbKey(username, serverUrl)
)
