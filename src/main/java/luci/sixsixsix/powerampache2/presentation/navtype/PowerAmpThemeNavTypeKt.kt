/*
 * Builds the shared PowerAmpThemeNavType, passing a Parcelable serializer tied to PowerAmpTheme's
 * class.
 */
package luci.sixsixsix.powerampache2.presentation.navtype

import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

import luci.sixsixsix.powerampache2.domain.models.settings.PowerAmpTheme

val powerAmpThemeNavType = PowerAmpThemeNavType(DefaultParcelableNavTypeSerializer(PowerAmpTheme::class.java))
