/*
 * Defines the fixed colour values behind the static schemes. The dark set covers more colour roles
 * than the light set; any role without a value here keeps the Material 3 default of its scheme.
 */
package luci.sixsixsix.powerampache2.ui.theme

import androidx.compose.ui.graphics.Color

// The colours of ui/R.java; the static schemes of Theme.kt are built from them.
val primaryDark = Color(0xFFC8B8FF)
val onPrimaryDark = Color(0xFF31206B)
val secondaryContainerDark = Color(0xFF45405A)
val onSecondaryContainerDark = Color(0xFFE4DDF7)
val tertiaryDark = Color(0xFFF2B6C6)
val onTertiaryDark = Color(0xFF4A2431)
val errorDark = Color(0xFFFFB4AB)
val onBackgroundDark = Color(0xFFE7E1EC)
val surfaceDark = Color(0xFF121016)
val onSurfaceDark = Color(0xFFE7E1EC)
val surfaceVariantDark = Color(0xFF48444F)
val onSurfaceVariantDark = Color(0xFFCAC3D2)
val outlineDark = Color(0xFF938E9C)
val surfaceContainerDark = Color(0xFF1E1B24)
val surfaceContainerHighDark = Color(0xFF29252F)

val tertiaryLight = Color(0xFF80505E)
val backgroundLight = Color(0xFFFDF8FF)
val onBackgroundLight = Color(0xFF1D1A22)
val surfaceLight = Color(0xFFFDF8FF)
val onSurfaceLight = Color(0xFF1D1A22)
val onSurfaceVariantLight = Color(0xFF49454F)
val surfaceContainerLight = Color(0xFFF2ECF6)
val surfaceContainerHighLight = Color(0xFFECE6F0)
