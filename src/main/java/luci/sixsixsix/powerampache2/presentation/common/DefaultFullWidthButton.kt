/*
 * Wraps the Material button in a full-width shape with 10 dp rounded corners, leaving the colours
 * and the row content to the caller.
 */
package luci.sixsixsix.powerampache2.presentation.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * fillMaxWidth is added after the caller's modifier, so the button widens within whatever size
 * limits that modifier set first.
 */
@Composable
fun DefaultFullWidthButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    buttonText: @Composable RowScope.() -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        colors = colors,
        shape = RoundedCornerShape(10.dp),
        content = buttonText
    )
}
