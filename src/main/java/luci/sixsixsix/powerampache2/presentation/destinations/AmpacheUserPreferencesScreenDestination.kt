/*
 * Ties the Ampache user preferences screen to a fixed route with no arguments and renders it with
 * only a navigator.
 */
package luci.sixsixsix.powerampache2.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import luci.sixsixsix.powerampache2.presentation.screens.settings.ampache_preferences.AmpacheUserPreferencesScreen

object AmpacheUserPreferencesScreenDestination : DirectionDestination {

    override val route: String = "ampache_user_preferences_screen"

    /**
     * There are no placeholders, so the base route and the full route are the same string.
     */
    override val baseRoute: String = route

    /**
     * The object itself serves as the Direction, because its route never changes.
     */
    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val destinationsNavigator = this.destinationsNavigator
        
        return AmpacheUserPreferencesScreen(
                navigator = destinationsNavigator,
        )
    }

}
