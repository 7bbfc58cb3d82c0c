/*
 * Stores the saved login for one account, keyed by multiuserDbKey(username, serverUrl), so one
 * username on two servers gives two rows.
 */
package luci.sixsixsix.powerampache2.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import luci.sixsixsix.powerampache2.data.local.multiuserDbKey

@Entity
data class MultiUserCredentialEntity(
    val username: String,
    val password: String,
    val authToken: String,
    val serverUrl: String,
    @PrimaryKey val primaryKey: String = multiuserDbKey(username, serverUrl)
)
