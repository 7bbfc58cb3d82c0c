/*
 * Sets up the screen content once per activity creation. The main view model is scoped to the
 * activity. The auth and settings view models are requested in setContent, outside the nav host,
 * so they also resolve to the activity and are shared by every destination. View intents carry
 * links: one from the launching intent on a fresh start, and any that arrive later through
 * onNewIntent, both forwarded to the main view model.
 */
package luci.sixsixsix.powerampache2.presentation

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.navigation.dependency
import dagger.hilt.android.AndroidEntryPoint
import luci.sixsixsix.powerampache2.presentation.destinations.HomeScreenDestination
import luci.sixsixsix.powerampache2.presentation.screens.home.HomeScreenViewModel
import luci.sixsixsix.powerampache2.presentation.screens.main.AuthViewModel
import luci.sixsixsix.powerampache2.presentation.screens.main.viewmodel.MainEvent
import luci.sixsixsix.powerampache2.presentation.screens.main.viewmodel.MainViewModel
import luci.sixsixsix.powerampache2.presentation.screens.settings.SettingsViewModel
import luci.sixsixsix.powerampache2.ui.theme.PowerAmpache2Theme

/**
 * Hosts the navigation graph in the user's theme, with one main, auth and settings view model for
 * every destination, and opens the app's song links (see ShareManagerImpl).
 */
@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {
    /**
     * Created lazily on first access, which happens in onCreate after injection.
     */
    private val mainViewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null bundle means a fresh start; a recreated activity such as after rotation would
        // otherwise open the same link again.
        if (savedInstanceState == null) openLink(intent)
        setContent {
            val authViewModel: AuthViewModel = hiltViewModel()
            val settingsViewModel: SettingsViewModel = hiltViewModel()
            // Collected only while the activity is at least started; a theme change in settings
            // recomposes the whole tree.
            val settingsState by settingsViewModel.state.collectAsStateWithLifecycle()
            PowerAmpache2Theme(settingsState.localSettings.theme) {
                // The builder runs for each destination shown, so the home view model is requested
                // only when the home destination is on screen.
                DestinationsNavHost(navGraph = NavGraphs.root, dependenciesContainerBuilder = {
                    dependency(mainViewModel)
                    dependency(authViewModel)
                    dependency(settingsViewModel)
                    if (destination == HomeScreenDestination) dependency(hiltViewModel<HomeScreenViewModel>())
                    // Destinations nothing navigates to take their values by erased type: every
                    // `() -> Unit` gets this one, every one-argument callback a no-op, every list an empty one.
                    val navigateUp: () -> Unit = { destinationsNavigator.navigateUp() }
                    val ignore: (Any?) -> Unit = {}
                    dependency(navigateUp)
                    dependency(ignore)
                    dependency(emptyList<Any>())
                })
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A link delivered to an activity that is already running arrives here instead of in
        // onCreate.
        openLink(intent)
    }

    private fun openLink(intent: Intent) {
        // Only view intents with a data string are acted on; launcher and other intents are
        // ignored.
        if (intent.action == Intent.ACTION_VIEW) intent.dataString?.let { mainViewModel.onEvent(MainEvent.OpenLink(it)) }
    }
}
