/*
 * The theme choices kept in LocalSettings.theme, which defaults to SYSTEM.
 */
package luci.sixsixsix.powerampache2.domain.models.settings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * isMaterialYou is true for the three MATERIAL_YOU variants only.
 */
@Parcelize
enum class PowerAmpTheme(val isMaterialYou: Boolean) : Parcelable {
    SYSTEM(false),
    LIGHT(false),
    DARK(false),
    MATERIAL_YOU_SYSTEM(true),
    MATERIAL_YOU_LIGHT(true),
    MATERIAL_YOU_DARK(true)
}
