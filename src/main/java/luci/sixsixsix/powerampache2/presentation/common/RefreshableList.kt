/*
 * Wraps a list in a full-size frame that adds pull to refresh when enabled, a progress bar at the
 * top and an empty-state message. Both branches run the same frame content, so the bar and the
 * message behave alike with or without the gesture.
 */
package luci.sixsixsix.powerampache2.presentation.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Frame of the library lists: pull to refresh (when [swipeToRefreshEnabled]), a progress bar on top
 * while loading, and [emptyText] in the middle when the list is empty after loading.
 */
@Composable
fun RefreshableList(
    isLoading: Boolean,
    isRefreshing: Boolean,
    isEmpty: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    emptyText: String? = null,
    swipeToRefreshEnabled: Boolean = true,
    content: @Composable BoxScope.() -> Unit
) {
    // The list is drawn first, so the bar and the message that follow are placed above it in the
    // Box.
    val frame: @Composable BoxScope.() -> Unit = {
        content()
        if (isLoading && !isRefreshing) {
            // Shown only while loading without a pull refresh, so the pull indicator and this bar
            // never show together.
            LinearProgressIndicator(modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter))
        }
        if (isEmpty && !isLoading && emptyText != null) {
            // Needs all three: an empty list, loading finished and a message given. An empty list
            // that is still loading shows only the bar.
            Text(
                text = emptyText,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(24.dp),
                textAlign = TextAlign.Center
            )
        }
    }
    if (swipeToRefreshEnabled) {
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = onRefresh,
            modifier = modifier.fillMaxSize(),
            content = frame
        )
    } else {
        // Without the gesture, isRefreshing only serves to hide the progress bar.
        Box(modifier = modifier.fillMaxSize(), content = frame)
    }
}
