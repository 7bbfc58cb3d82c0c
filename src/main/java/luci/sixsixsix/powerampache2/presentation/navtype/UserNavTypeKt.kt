/*
 * The shared UserNavType instance, using the library's default Parcelable serializer for User.
 */
package luci.sixsixsix.powerampache2.presentation.navtype

import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

import luci.sixsixsix.powerampache2.domain.models.User

val userNavType = UserNavType(DefaultParcelableNavTypeSerializer(User::class.java))
