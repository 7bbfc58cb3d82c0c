/*
 * Builds the app's text styles. One font family maps the nunito font resources to weights, plus a
 * single italic face. The Material 3 default type scale is then copied style by style, with only
 * the font family swapped. Sizes, line heights and letter spacing therefore stay at the library
 * defaults.
 */
package luci.sixsixsix.powerampache2.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import luci.sixsixsix.powerampache2.ui.R

/**
 * Compose picks a face from this family by the requested weight and style. Only Normal weight has
 * an italic face, the condensed italic file, so italic text at any other weight falls back to the
 * closest match.
 */
val nunitoFontFamily = FontFamily(
    Font(R.font.nunito_light, FontWeight.Light),
    Font(R.font.nunito_regular, FontWeight.Normal),
    Font(R.font.nunito_condensed_italic, FontWeight.Normal, FontStyle.Italic),
    Font(R.font.nunito_medium, FontWeight.Medium),
    Font(R.font.nunito_semibold, FontWeight.SemiBold),
    Font(R.font.nunito_bold, FontWeight.Bold),
    Font(R.font.nunito_black, FontWeight.Black)
)

/** Material 3's type scale on the nunito fonts. */
val Typography = Typography().run {
    // run makes the default Typography the receiver, so each argument reads the default style of
    // the same name. Any style left out of this call would keep the default font rather than
    // nunito.
    Typography(
        displayLarge = displayLarge.copy(fontFamily = nunitoFontFamily),
        displayMedium = displayMedium.copy(fontFamily = nunitoFontFamily),
        displaySmall = displaySmall.copy(fontFamily = nunitoFontFamily),
        headlineLarge = headlineLarge.copy(fontFamily = nunitoFontFamily),
        headlineMedium = headlineMedium.copy(fontFamily = nunitoFontFamily),
        headlineSmall = headlineSmall.copy(fontFamily = nunitoFontFamily),
        titleLarge = titleLarge.copy(fontFamily = nunitoFontFamily),
        titleMedium = titleMedium.copy(fontFamily = nunitoFontFamily),
        titleSmall = titleSmall.copy(fontFamily = nunitoFontFamily),
        bodyLarge = bodyLarge.copy(fontFamily = nunitoFontFamily),
        bodyMedium = bodyMedium.copy(fontFamily = nunitoFontFamily),
        bodySmall = bodySmall.copy(fontFamily = nunitoFontFamily),
        labelLarge = labelLarge.copy(fontFamily = nunitoFontFamily),
        labelMedium = labelMedium.copy(fontFamily = nunitoFontFamily),
        labelSmall = labelSmall.copy(fontFamily = nunitoFontFamily)
    )
}
