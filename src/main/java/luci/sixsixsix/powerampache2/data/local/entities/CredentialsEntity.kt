package luci.sixsixsix.powerampache2.data.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import luci.sixsixsix.powerampache2.data.local.multiuserDbKey

/** The current user's login (one row); [authToken] is the API key, "" for a password login. */
@Entity
data class CredentialsEntity(
    @PrimaryKey val primaryKey: String = "credentials",
    val username: String,
    val password: String,
    val authToken: String,
    val serverUrl: String,
    @ColumnInfo(defaultValue = "''") val multiUserId: String = multiuserDbKey(username, serverUrl)
)
