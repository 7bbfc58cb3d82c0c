/*
 * Shows a plugins settings page with one row per plugin app and an icon saying whether that app is
 * installed. State comes from PluginsViewModel as a StateFlow. A lifecycle effect asks the view
 * model to read the install status again on every resume. That way, installing or removing a
 * plugin elsewhere and then coming back updates the rows without leaving the screen. The back
 * arrow pops this destination through the navigator.
 */
package luci.sixsixsix.powerampache2.presentation.screens.plugins

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.outlined.Cancel
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import luci.sixsixsix.powerampache2.R
import luci.sixsixsix.powerampache2.presentation.screens.settings.SettingRow
import luci.sixsixsix.powerampache2.presentation.screens.settings.SettingsTopBar
import luci.sixsixsix.powerampache2.presentation.screens.settings.SettingsViewModel

/** Which plugin apps (lyrics, info, chromecast) are installed, checked again on each resume. */
@Destination
@Composable
fun PluginsScreen(
    destinationsNavigator: DestinationsNavigator,
    settingsViewModel: SettingsViewModel,
    viewModel: PluginsViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle collects only while the screen is at least STARTED, and
    // recomposes on each new PluginsState.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // The effect runs on each ON_RESUME, including the first one after the screen appears. So the
    // read done when the view model was built is followed by another read at once.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { viewModel.onEvent(PluginsEvent.Refresh) }
    // SettingsTopBar gets the plugins title from resources and a back action that calls
    // navigateUp.
    Scaffold(topBar = {
        SettingsTopBar(stringResource(R.string.menu_drawer_plugins), { destinationsNavigator.navigateUp() })
    }) { padding ->
        Column(modifier = Modifier.padding(padding)) {
            // The names are literal strings, not resources, so they stay untranslated. The order
            // of this list is the order of the rows, and each pair is a name and its installed
            // flag.
            listOf(
                "Lyrics" to state.isLyricsPluginInstalled,
                "Info" to state.isInfoPluginInstalled,
                "Chromecast" to state.isChromecastPluginInstalled
            ).forEach { (name, isInstalled) ->
                SettingRow(title = name) {
                    // An installed plugin shows a filled check in the primary color, and a missing
                    // one shows an outlined cancel in the error color. The content description
                    // spells out the status, for example "Lyrics not installed".
                    Icon(
                        imageVector = if (isInstalled) Icons.Filled.CheckCircle else Icons.Outlined.Cancel,
                        contentDescription = if (isInstalled) "$name installed" else "$name not installed",
                        tint = if (isInstalled) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error
                    )
                }
            }
        }
    }
}
