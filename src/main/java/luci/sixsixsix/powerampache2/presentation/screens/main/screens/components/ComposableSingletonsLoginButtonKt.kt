/*
 * Defines the login button's content once, as a composable lambda held in an object. It emits an
 * icon followed by a localized label, and both the label's text and its font size come from app
 * resources.
 */
package luci.sixsixsix.powerampache2.presentation.screens.main.screens.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Login
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import luci.sixsixsix.powerampache2.R
import luci.sixsixsix.powerampache2.common.fontDimensionResource

internal object `ComposableSingletons$LoginButtonKt` {
    /**
     * With no RowScope receiver, the caller's container decides how the icon and text are
     * arranged. The label's 9 dp padding on every side sets the gap around it, and
     * fontDimensionResource reads its size from button_login_text_size.
     */
    internal val loginButtonContent: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Login,
            contentDescription = "Login"
        )
        Text(
            text = stringResource(R.string.loginScreen_login),
            modifier = Modifier.padding(horizontal = 9.dp, vertical = 9.dp),
            fontSize = fontDimensionResource(R.dimen.button_login_text_size),
            textAlign = TextAlign.Center
        )
    }
}
