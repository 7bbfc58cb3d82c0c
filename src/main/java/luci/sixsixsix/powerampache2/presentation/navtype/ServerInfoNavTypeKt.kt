/*
 * Creates the one ServerInfoNavType used for routes, with a Parcelable serializer for ServerInfo.
 */
package luci.sixsixsix.powerampache2.presentation.navtype

import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

import luci.sixsixsix.powerampache2.domain.models.ServerInfo

val serverInfoNavType = ServerInfoNavType(DefaultParcelableNavTypeSerializer(ServerInfo::class.java))
