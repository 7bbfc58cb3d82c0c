/*
 * Four composable row bodies, each stored as a lambda with a RowScope receiver so that a caller
 * can pass it as the content slot of a Row-based button. Each is created once, when the object
 * initializes, and reused on every call. Three of them show an icon followed by text.
 * bmacButtonContent shows only a drawable, centered in a box. Every label comes from string
 * resources except in donateTextButtonContent, which uses literal strings.
 */
package luci.sixsixsix.powerampache2.presentation.common.donate_btn

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CurrencyBitcoin
import androidx.compose.material.icons.filled.MonetizationOn
import androidx.compose.material.icons.filled.VolunteerActivism
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import luci.sixsixsix.powerampache2.R

// Shared contents for the donate buttons' rows
object ComposableSingletonsDonateButtonKt {

    /**
     * Uses the literal "Donate " with a trailing space, normal weight and 6.dp horizontal padding,
     * unlike the resource-based buttons below.
     */
    internal val donateTextButtonContent: @Composable RowScope.() -> Unit = {
        Icon(imageVector = Icons.Filled.VolunteerActivism, contentDescription = "Donate")
        Text(text = "Donate ", modifier = Modifier.padding(horizontal = 6.dp, vertical = 9.dp), fontSize = 18.sp, fontWeight = FontWeight.Normal, textAlign = TextAlign.Center)
    }

    /**
     * The shared donate label has zero horizontal padding, so the 4.dp Spacer is the only gap
     * before the bitcoin label.
     */
    internal val bitcoinButtonContent: @Composable RowScope.() -> Unit = {
        Icon(imageVector = Icons.Filled.CurrencyBitcoin, contentDescription = stringResource(id = R.string.bitcoin_btn_contentDescription))
        Text(text = stringResource(id = R.string.donate_btn_text), modifier = Modifier.padding(horizontal = 0.dp, vertical = 9.dp), fontSize = 18.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center)
        Spacer(modifier = Modifier.width(4.dp))
        Text(text = stringResource(id = R.string.bitcoin_btn_text))
    }

    /**
     * Same layout as bitcoinButtonContent; only the icon and the two string resources differ.
     */
    internal val paypalButtonContent: @Composable RowScope.() -> Unit = {
        Icon(imageVector = Icons.Filled.MonetizationOn, contentDescription = stringResource(id = R.string.paypal_btn_contentDescription))
        Text(text = stringResource(id = R.string.donate_btn_text), modifier = Modifier.padding(horizontal = 0.dp, vertical = 9.dp), fontSize = 18.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center)
        Spacer(modifier = Modifier.width(4.dp))
        Text(text = stringResource(id = R.string.paypal_btn_text))
    }

    /**
     * Height is fixed at 40.dp before the 3.dp padding is applied, so the logo is centered in
     * 34.dp of vertical space (40 minus 3 minus 3).
     */
    internal val bmacButtonContent: @Composable RowScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxWidth().height(40.dp).padding(all = 3.dp), contentAlignment = Alignment.Center) {
            // No visible text accompanies the logo, so the bmac_btn_text string serves as its
            // accessibility description.
            Icon(painter = painterResource(id = R.drawable.bmc_brand_logo), contentDescription = stringResource(id = R.string.bmac_btn_text))
        }
    }
}
