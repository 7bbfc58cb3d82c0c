/*
 * Shows a dialog that the user cannot dismiss when a custom download folder is set but the app
 * holds no persisted write grant for it. The grant check is remembered per folder value and
 * becomes local state. Picking a folder through the system tree picker, or choosing cancel, clears
 * that state and reports the choice through onEvent as a settings event.
 */
package luci.sixsixsix.powerampache2.presentation.screens.main.screens.components

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import luci.sixsixsix.powerampache2.presentation.screens.settings.SettingsEvent

/**
 * Asks for the custom download folder [folderUri] again when the app no longer holds write access to
 * it; cancelling goes back to the app's own storage.
 */
@Composable
fun CustomStoragePermissionDialog(folderUri: String?, onEvent: (SettingsEvent) -> Unit) {
    val context = LocalContext.current
    // Keyed on folderUri, so a new folder value runs the check again. Example: the folder is set
    // and the grants list holds the same URI read-only, so nothing matches and the dialog shows. A
    // null folder never shows it.
    var isAccessLost by remember(folderUri) {
        mutableStateOf(folderUri != null && context.contentResolver.persistedUriPermissions.none {
            it.uri.toString() == folderUri && it.isWritePermission
        })
    }
    // A null uri means the picker closed without a choice, so the dialog stays up.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
        if (uri != null) {
            isAccessLost = false
            onEvent(SettingsEvent.SetDownloadFolder(uri.toString()))
        }
    }
    if (!isAccessLost) return
    // The empty dismiss request keeps the dialog open on back or outside taps, so only its two
    // buttons close it.
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            TextButton(
                onClick = { picker.launch(null) },
                content = `ComposableSingletons$CheckCustomStoragePermissionDialogKt`.chooseFolderButtonText
            )
        },
        dismissButton = {
            TextButton(
                onClick = {
                    isAccessLost = false
                    onEvent(SettingsEvent.ClearDownloadFolder)
                },
                content = `ComposableSingletons$CheckCustomStoragePermissionDialogKt`.cancelButtonText
            )
        },
        title = `ComposableSingletons$CheckCustomStoragePermissionDialogKt`.dialogTitle,
        text = `ComposableSingletons$CheckCustomStoragePermissionDialogKt`.dialogText
    )
}
