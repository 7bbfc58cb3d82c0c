/*
 * Holds one reusable PlaylistNavType, its route serializer bound to the Playlist class.
 */
package luci.sixsixsix.powerampache2.presentation.navtype

import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

import luci.sixsixsix.powerampache2.domain.models.Playlist

val playlistNavType = PlaylistNavType(DefaultParcelableNavTypeSerializer(Playlist::class.java))
