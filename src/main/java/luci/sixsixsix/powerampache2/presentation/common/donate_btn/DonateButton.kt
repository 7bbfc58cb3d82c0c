/*
 * Shows a donate button that, once tapped, is replaced by three full-width buttons for bitcoin,
 * PayPal and Buy-me-a-coffee. DonateButton wires their clicks to DonateViewModel events.
 * DonateButtonContent holds the open or closed state and draws either form, and each of the three
 * buttons goes through DonateRowButton.
 */
package luci.sixsixsix.powerampache2.presentation.common.donate_btn

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * The donate button: a "Donate" button that opens, when clicked or when [isExpanded], into the
 * bitcoin, PayPal and Buy-me-a-coffee buttons. [textCenter] stretches the closed button over the
 * width, its text in the middle; [isTransparent] draws the buttons without a container colour.
 */
@Composable
fun DonateButton(
    modifier: Modifier = Modifier,
    isExpanded: Boolean = false,
    isTransparent: Boolean = false,
    textCenter: Boolean = false,
    donateViewModel: DonateViewModel = hiltViewModel()
) {
    // Each click becomes one DonateEvent; the view model then opens the matching link.
    DonateButtonContent(
        isExpanded = isExpanded,
        isTransparent = isTransparent,
        onDonateBtcClick = { donateViewModel.onEvent(DonateEvent.DonateBtc) },
        onDonatePaypalClick = { donateViewModel.onEvent(DonateEvent.DonatePaypal) },
        onDonateBmacClick = { donateViewModel.onEvent(DonateEvent.DonateBmac) },
        modifier = modifier,
        textCenter = textCenter
    )
}

/** The donate button with no actions, for previews. */
@Composable
fun DonateButtonPreview() {
    DonateButtonContent(
        isExpanded = false,
        isTransparent = false,
        onDonateBtcClick = {},
        onDonatePaypalClick = {},
        onDonateBmacClick = {}
    )
}

@Composable
fun DonateButtonContent(
    isExpanded: Boolean,
    isTransparent: Boolean,
    onDonateBtcClick: () -> Unit,
    onDonatePaypalClick: () -> Unit,
    onDonateBmacClick: () -> Unit,
    modifier: Modifier = Modifier,
    textCenter: Boolean = false
) {
    // isExpanded only seeds this state. rememberSaveable keeps the saved value across
    // recomposition and configuration change, so a later change of isExpanded is ignored. No code
    // sets the state back to false once it is open.
    var expanded by rememberSaveable { mutableStateOf(isExpanded) }
    // Text-button colours have no container fill, which is how isTransparent draws the buttons
    // without a background. All buttons, closed or open, share these colours.
    val colors = if (isTransparent) ButtonDefaults.textButtonColors() else ButtonDefaults.filledTonalButtonColors()
    // The column's 4 dp gap separates the three open buttons.
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        if (expanded) {
            DonateRowButton(onDonateBtcClick, colors, ComposableSingletonsDonateButtonKt.bitcoinButtonContent)
            DonateRowButton(onDonatePaypalClick, colors, ComposableSingletonsDonateButtonKt.paypalButtonContent)
            DonateRowButton(onDonateBmacClick, colors, ComposableSingletonsDonateButtonKt.bmacButtonContent)
        } else {
            // Tapping swaps this single button for the three rows on the next recomposition. With
            // textCenter it fills the width, so its content sits in the middle.
            Button(
                onClick = { expanded = true },
                modifier = if (textCenter) Modifier.fillMaxWidth() else Modifier,
                colors = colors,
                content = ComposableSingletonsDonateButtonKt.donateTextButtonContent
            )
        }
    }
}

/**
 * Each donation button fills the column's width.
 */
@Composable
private fun DonateRowButton(onClick: () -> Unit, colors: ButtonColors, content: @Composable RowScope.() -> Unit) {
    Button(onClick = onClick, modifier = Modifier.fillMaxWidth(), colors = colors, content = content)
}
