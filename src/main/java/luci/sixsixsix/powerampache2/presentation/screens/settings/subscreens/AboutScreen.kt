/*
 * Shows the about page using a SettingsViewModel handed in by the caller. It passes that view
 * model's user, server and version state to AboutScreenContent and maps back navigation to
 * navigateUp.
 */
package luci.sixsixsix.powerampache2.presentation.screens.settings.subscreens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import luci.sixsixsix.powerampache2.presentation.screens.settings.SettingsViewModel

@Destination
@Composable
fun AboutScreen(navigator: DestinationsNavigator, viewModel: SettingsViewModel) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    AboutScreenContent(
        userState = state.user,
        serverInfo = state.serverInfo,
        versionInfo = state.versionInfo,
        onBack = { navigator.navigateUp() }
    )
}
