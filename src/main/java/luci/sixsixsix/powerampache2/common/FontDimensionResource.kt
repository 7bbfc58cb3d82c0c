package luci.sixsixsix.powerampache2.common

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.TextUnit

/** A dimension resource given in sp, as a font size. */
@Composable
fun fontDimensionResource(@DimenRes id: Int): TextUnit = with(LocalDensity.current) {
    // dimensionResource yields Dp; toSp converts it using the current density and font scale.
    dimensionResource(id).toSp()
}
