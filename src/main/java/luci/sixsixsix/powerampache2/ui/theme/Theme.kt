/*
 * Chooses the Material 3 colour scheme for the app and wraps the content in MaterialTheme with the
 * app's Typography. The PowerAmpTheme decides light or dark first; the material-you variants then
 * use wallpaper colours where the platform offers them, and every other case falls back to the
 * static dark or light scheme.
 */
package luci.sixsixsix.powerampache2.ui.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import luci.sixsixsix.powerampache2.domain.models.settings.PowerAmpTheme

/**
 * background reuses surfaceDark, so in the static dark scheme the background and surface share one
 * colour.
 */
private val darkScheme = darkColorScheme(
    primary = primaryDark,
    onPrimary = onPrimaryDark,
    secondaryContainer = secondaryContainerDark,
    onSecondaryContainer = onSecondaryContainerDark,
    tertiary = tertiaryDark,
    onTertiary = onTertiaryDark,
    error = errorDark,
    background = surfaceDark,
    onBackground = onBackgroundDark,
    surface = surfaceDark,
    onSurface = onSurfaceDark,
    surfaceVariant = surfaceVariantDark,
    onSurfaceVariant = onSurfaceVariantDark,
    outline = outlineDark,
    surfaceContainer = surfaceContainerDark,
    surfaceContainerHigh = surfaceContainerHighDark
)

/**
 * Only eight roles are set here; primary, error, outline and the other roles keep
 * lightColorScheme's defaults.
 */
private val lightScheme = lightColorScheme(
    tertiary = tertiaryLight,
    background = backgroundLight,
    onBackground = onBackgroundLight,
    surface = surfaceLight,
    onSurface = onSurfaceLight,
    onSurfaceVariant = onSurfaceVariantLight,
    surfaceContainer = surfaceContainerLight,
    surfaceContainerHigh = surfaceContainerHighLight
)

/**
 * The app theme of the user's [PowerAmpTheme]: system follows the device's dark mode; the material-you
 * variants use the wallpaper's dynamic colours on Android 12+ and the static schemes before.
 */
@Composable
fun PowerAmpache2Theme(
    theme: PowerAmpTheme = PowerAmpTheme.SYSTEM,
    content: @Composable () -> Unit
) {
    // Used as an expression, the when must cover every PowerAmpTheme value. Each plain variant and
    // its material-you twin give the same answer.
    val isDark = when (theme) {
        PowerAmpTheme.SYSTEM, PowerAmpTheme.MATERIAL_YOU_SYSTEM -> isSystemInDarkTheme()
        PowerAmpTheme.LIGHT, PowerAmpTheme.MATERIAL_YOU_LIGHT -> false
        PowerAmpTheme.DARK, PowerAmpTheme.MATERIAL_YOU_DARK -> true
    }
    // Dynamic colours need Android 12 (API level S) or later. On older devices a material-you
    // theme gets the static scheme for the isDark value found above.
    val colorScheme = if (theme.isMaterialYou && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        if (isDark) dynamicDarkColorScheme(LocalContext.current)
        else dynamicLightColorScheme(LocalContext.current)
    } else if (isDark) darkScheme else lightScheme

    MaterialTheme(colorScheme = colorScheme, typography = Typography, content = content)
}
