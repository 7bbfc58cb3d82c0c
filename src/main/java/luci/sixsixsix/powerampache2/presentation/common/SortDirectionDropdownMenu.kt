/*
 * Renders one dropdown menu item that shows the current sort direction as uppercase text with a
 * matching arrow, and flips the direction on each click. The caller owns both the direction and
 * the expanded state, and the item only reports changes through its callbacks.
 */
package luci.sixsixsix.powerampache2.presentation.common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign

import luci.sixsixsix.powerampache2.domain.models.SortOrder

/**
 * Nothing is stored here, so the label only changes once the caller passes a new currentDirection
 * after onSelection.
 */
@Composable
fun SortDirectionDropdownMenu(
    modifier: Modifier = Modifier,
    currentDirection: SortOrder,
    expanded: Boolean,
    onSelection: (SortOrder) -> Unit,
    onDismissMenu: () -> Unit,
    onExpandedChange: (Boolean) -> Unit
) {
    // Any value other than ASC gets the downward arrow.
    val icon: ImageVector = if (currentDirection == SortOrder.ASC) Icons.Filled.ArrowUpward
    else Icons.Filled.ArrowDownward

    // The arrow points up for ASC and down for DESC, as the text shows the direction.
    DropdownMenuItem(
        text = { Text(currentDirection.order.uppercase(), textAlign = TextAlign.End, maxLines = 1) },
        trailingIcon = {
            Icon(
                imageVector = icon,
                contentDescription = "Sort direction",
                tint = MaterialTheme.colorScheme.primary
            )
        },
        onClick = remember(onSelection, currentDirection, expanded, onDismissMenu, onExpandedChange) {
            {
                // toggle the direction, then close the menu or ask for it to open
                onSelection(
                    if (currentDirection == SortOrder.ASC) SortOrder.DESC
                    else SortOrder.ASC
                )
                // The remembered click handler is keyed on expanded, so this branch sees the
                // current value rather than a stale one.
                if (expanded) {
                    onDismissMenu()
                } else {
                    // A click while closed still flips the direction before asking for the menu to
                    // open.
                    onExpandedChange(true)
                }
            }
        },
        modifier = modifier
    )
}
