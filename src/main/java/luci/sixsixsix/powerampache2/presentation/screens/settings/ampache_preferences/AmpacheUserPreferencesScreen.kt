/*
 * Shows the Ampache server preferences and lets the user edit them, reading everything from
 * AmpacheUserPreferencesViewModel's state and sending every change back as an
 * AmpachePreferencesEvent. Page 0 of the pager lists the user preferences and page 1 the system
 * preferences, and page 1 exists only for admins. Boolean preferences are toggled directly in
 * their row, while any other type opens a dialog with a text field. Toasts come from the view
 * model's message flow, and the top bar offers undo while the state holds an undoPreference.
 */
package luci.sixsixsix.powerampache2.presentation.screens.settings.ampache_preferences

import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import luci.sixsixsix.powerampache2.R
import luci.sixsixsix.powerampache2.domain.models.AmpachePreference
import luci.sixsixsix.powerampache2.presentation.common.RefreshableList
import luci.sixsixsix.powerampache2.presentation.screens.settings.SettingRow
import luci.sixsixsix.powerampache2.presentation.screens.settings.SettingsSectionTitle
import luci.sixsixsix.powerampache2.presentation.screens.settings.SettingsTopBar
import luci.sixsixsix.powerampache2.presentation.screens.settings.SwitchSetting
import luci.sixsixsix.powerampache2.presentation.screens.settings.ampache_preferences.components.PreferencesTabRow

/**
 * The server-side preferences: the user's, and for admins the system's in a second tab. Boolean
 * preferences switch in place; the others are edited in a dialog.
 */
@Destination
@Composable
fun AmpacheUserPreferencesScreen(
    navigator: DestinationsNavigator,
    viewModel: AmpacheUserPreferencesViewModel = hiltViewModel()
) {
    // Reads state in a lifecycle-aware way, so the UI picks up the admin flag, both lists and the
    // loading flag as soon as the view model updates them.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Keyed on the view model, so collection starts once and restarts only if the instance
    // changes. Each message is shown as a short toast.
    LaunchedEffect(viewModel) {
        viewModel.messages.collect { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
    }
    // The page count depends on the admin flag: 2 pages for admins and 1 otherwise, so non-admins
    // can never reach the system page.
    val pagerState = rememberPagerState { if (state.isAdmin) 2 else 1 }
    // Passed to PreferencesTabRow together with pagerState, so the tab row and the pager are
    // driven from the same two values.
    val selectedTabIndex = remember { mutableIntStateOf(0) }
    // The preference being edited in the dialog. Null means no dialog is shown, and each way of
    // closing the dialog sets it back to null.
    var editing by remember { mutableStateOf<AmpachePreference?>(null) }
    // The one path for changes from both the switch and the dialog. It sends the preference as it
    // is now, which the view model keeps for undo.
    val update = { preference: AmpachePreference, value: String ->
        viewModel.onEvent(AmpachePreferencesEvent.Update(preference, value))
    }

    Scaffold(topBar = {
        SettingsTopBar(stringResource(R.string.ampachePreferences_screen_title), { navigator.navigateUp() }) {
            // The Undo button is shown only while the view model holds a previous value to
            // restore.
            if (state.undoPreference != null) TextButton(onClick = { viewModel.onEvent(AmpachePreferencesEvent.Undo) }) {
                Text(stringResource(R.string.ampachePreferences_screen_undo_btn_title))
            }
        }
    }) { padding ->
        Column(modifier = Modifier.padding(padding)) {
            PreferencesTabRow(showSystem = state.isAdmin, pagerState = pagerState, selectedTabIndex = selectedTabIndex)
            // Page 0 always maps to the user preferences, and every other page maps to the system
            // preferences.
            HorizontalPager(state = pagerState) { page ->
                val (title, preferences) = if (page == 0) {
                    R.string.ampachePreferences_userPreferences_title to state.userPreferences
                } else {
                    R.string.ampachePreferences_systemPreferences_title to state.systemPreferences
                }
                // Pulling down sends a Refresh, which reloads both lists. The spinner follows the
                // view model's loading flag.
                RefreshableList(
                    isLoading = state.isLoading,
                    isRefreshing = false,
                    isEmpty = false,
                    onRefresh = { viewModel.onEvent(AmpachePreferencesEvent.Refresh) }
                ) {
                    LazyColumn {
                        item { SettingsSectionTitle(stringResource(title)) }
                        items(preferences) { preference ->
                            val name = preference.description.ifBlank { preference.name }
                            // Only preferences of type "boolean" get a switch. The switch is on
                            // exactly when the value is "1", and toggling it sends "1" or "0".
                            if (preference.type == "boolean") {
                                SwitchSetting(name, null, preference.value == "1", { update(preference, if (it) "1" else "0") })
                            } else {
                                // Any other type shows its current value as the subtitle, and a
                                // tap opens the edit dialog for that preference.
                                SettingRow(title = name, subtitle = preference.value, onClick = { editing = preference })
                            }
                        }
                    }
                }
            }
        }
    }

    // The dialog is composed outside the Scaffold and only while a preference is being edited.
    editing?.let { preference ->
        var value by remember(preference) { mutableStateOf(preference.value) }
        // OK sends the typed text as the new value and closes the dialog. Cancel or a tap outside
        // closes it without sending anything.
        AlertDialog(
            onDismissRequest = { editing = null },
            title = { Text(preference.description.ifBlank { preference.name }) },
            text = { OutlinedTextField(value = value, onValueChange = { value = it }, singleLine = true) },
            confirmButton = {
                TextButton(onClick = { update(preference, value); editing = null }) {
                    Text(stringResource(android.R.string.ok))
                }
            },
            dismissButton = {
                TextButton(onClick = { editing = null }) { Text(stringResource(android.R.string.cancel)) }
            }
        )
    }
}
