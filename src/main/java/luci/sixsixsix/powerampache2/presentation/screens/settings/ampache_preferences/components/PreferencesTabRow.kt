/*
 * Draws a tab row whose second tab appears only when showSystem is true, and keeps it in step with
 * a pager through a shared MutableIntState. A tab click writes the index, and the first effect
 * turns that into an animated pager scroll. When the pager stops, the second effect writes the
 * settled page back into the index, so a swipe moves the selected tab too.
 */
package luci.sixsixsix.powerampache2.presentation.screens.settings.ampache_preferences.components

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch

@Composable
fun PreferencesTabRow(
    modifier: Modifier = Modifier,
    showSystem: Boolean,
    pagerState: PagerState,
    selectedTabIndex: MutableIntState,
) {
    // scroll the pager when a tab gets selected
    LaunchedEffect(selectedTabIndex.intValue) {
        // Re-runs only when the index changes, and a new change cancels an animation still running
        // toward an older tab.
        pagerState.animateScrollToPage(selectedTabIndex.intValue)
    }

    // select the tab of the page the pager settled on
    LaunchedEffect(pagerState.currentPage, pagerState.isScrollInProgress) {
        // Mid-animation, currentPage passes through pages on the way. Writing those back would
        // restart the first effect and cancel the scroll to the clicked tab.
        if (!pagerState.isScrollInProgress) {
            selectedTabIndex.intValue = pagerState.currentPage
        }
    }

    val scope = rememberCoroutineScope()
    val onSurface = MaterialTheme.colorScheme.onSurface
    TabRow(
        modifier = modifier,
        selectedTabIndex = selectedTabIndex.intValue,
        containerColor = MaterialTheme.colorScheme.surfaceContainer,
        contentColor = onSurface
    ) {
        Tab(
            selected = selectedTabIndex.intValue == 0,
            onClick = {
                scope.launch {
                    selectedTabIndex.intValue = 0
                }
            },
            text = {
                Text("MyPreferences")
            },
            unselectedContentColor = onSurface.copy(alpha = 0.66f)
        )
        if (showSystem) {
            Tab(
                selected = selectedTabIndex.intValue == 1,
                onClick = {
                    scope.launch {
                        selectedTabIndex.intValue = 1
                    }
                },
                text = {
                    Text("System")
                },
                unselectedContentColor = onSurface.copy(alpha = 0.66f)
            )
        }
    }
}
