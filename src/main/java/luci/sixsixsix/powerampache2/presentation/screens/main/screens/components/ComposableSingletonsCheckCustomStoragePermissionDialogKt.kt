/*
 * Holds the fixed texts of a dialog that asks the user to pick the download folder again, as
 * composable lambdas kept in an object so each is built once and shared. Button labels take a
 * RowScope receiver to fit a button's content slot.
 */
package luci.sixsixsix.powerampache2.presentation.screens.main.screens.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$CheckCustomStoragePermissionDialogKt` {
    internal val chooseFolderButtonText: @Composable RowScope.() -> Unit = {
        Text("Choose folder")
    }

    internal val cancelButtonText: @Composable RowScope.() -> Unit = {
        Text("Cancel")
    }

    internal val dialogTitle: @Composable () -> Unit = {
        Text("Choose download folder")
    }

    /**
     * The embedded newlines split the message into lines, with a blank line before the closing
     * request.
     */
    internal val dialogText: @Composable () -> Unit = {
        Text("The app no longer has access to the folder you previously selected.\nThis can happen if system permissions were reset or changed in device settings.\n\nPlease choose the folder again so the app can continue saving music.")
    }
}
