/*
 * Holds a username and server URL, plus a multi-user database key computed from both unless one is
 * passed explicitly.
 */
package luci.sixsixsix.powerampache2.data

import luci.sixsixsix.powerampache2.data.local.multiuserDbKey

data class CurrentCredentialsWrapper(
    val username: String,
    val serverUrl: String,
    val multiUserId: String = multiuserDbKey(username, serverUrl)
)
