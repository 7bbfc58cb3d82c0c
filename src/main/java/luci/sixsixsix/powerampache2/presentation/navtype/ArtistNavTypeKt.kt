/*
 * Creates the single ArtistNavType instance, with a Parcelable serializer bound to
 * Artist::class.java.
 */
package luci.sixsixsix.powerampache2.presentation.navtype

import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

import luci.sixsixsix.powerampache2.domain.models.Artist

val artistNavType = ArtistNavType(DefaultParcelableNavTypeSerializer(Artist::class.java))
