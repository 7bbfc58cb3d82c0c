/*
 * Keeps drawer content as composable lambdas stored once in an object, so they can be handed to
 * slot parameters as ready values instead of new lambdas. The donate button and its preview only
 * wrap the shared DonateButton composables.
 */
package luci.sixsixsix.powerampache2.presentation.screens.main.screens.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Logout
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import luci.sixsixsix.powerampache2.presentation.common.donate_btn.DonateButton
import luci.sixsixsix.powerampache2.presentation.common.donate_btn.DonateButtonPreview

internal object `ComposableSingletons$DrawerKt` {
    /**
     * Insets the button 16 dp on left and right, and textCenter = true asks DonateButton to centre
     * its label.
     */
    internal val donateButton: @Composable () -> Unit = {
        DonateButton(
            Modifier.padding(horizontal = 16.dp),
            textCenter = true
        )
    }

    /**
     * The contentDescription gives screen readers a label, and the auto-mirrored icon flips in
     * right-to-left layouts.
     */
    internal val logoutIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Outlined.Logout,
            contentDescription = "logout current user"
        )
    }

    internal val donateButtonPreview: @Composable () -> Unit = {
        DonateButtonPreview()
    }
}
