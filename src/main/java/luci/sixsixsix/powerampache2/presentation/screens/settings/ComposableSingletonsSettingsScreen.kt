/*
 * Defines top-level composable lambdas for the settings screen: Yes/No labels, a kill-dialog
 * title, a donate button, an export label and a donate preview. Because they are declared once as
 * top-level values, callers reuse the same lambda instances.
 */
package luci.sixsixsix.powerampache2.presentation.screens.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import luci.sixsixsix.powerampache2.R
import luci.sixsixsix.powerampache2.presentation.common.donate_btn.DonateButton
import luci.sixsixsix.powerampache2.presentation.common.donate_btn.DonateButtonContent

/**
 * The RowScope receiver matches the content slot of Material3 buttons, so it can be passed
 * straight in as a button's label.
 */
internal val yesLambda: @Composable RowScope.() -> Unit = {
  Text(stringResource(android.R.string.yes))
}

internal val noLambda: @Composable RowScope.() -> Unit = {
  Text(stringResource(android.R.string.no))
}

internal val killDialogTitleLambda = @Composable {
  Text(stringResource(R.string.settings_player_killDialog_title))
}

internal val donateButtonLambda = @Composable {
  DonateButton(isExpanded = true, isTransparent = false)
}

/**
 * Unlike the other labels, this text is a hard-coded literal and is not localized through string
 * resources.
 */
internal val exportDbLambda: @Composable RowScope.() -> Unit = {
  Text(
        text = "Export Internal SQLite db",
    )
}

// Preview content: all three donate actions are no-ops
internal val donateButtonContentLambda = @Composable {
  DonateButtonContent(
    isExpanded = true,
    isTransparent = false,
    onDonateBtcClick = {},
    onDonatePaypalClick = {},
    onDonateBmacClick = {}
  )
}
