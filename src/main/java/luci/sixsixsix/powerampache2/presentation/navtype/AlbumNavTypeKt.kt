/*
 * Provides one shared AlbumNavType whose route serializer is bound to the Album class.
 */
package luci.sixsixsix.powerampache2.presentation.navtype

import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

import luci.sixsixsix.powerampache2.domain.models.Album

val albumNavType = AlbumNavType(DefaultParcelableNavTypeSerializer(Album::class.java))
