/*
 * Lists the error log held by NotificationsViewModel as rows of time, message and label, under a
 * top bar whose only action goes back. The list is collected with the lifecycle, so it stops
 * following updates while the screen is not started.
 */
package luci.sixsixsix.powerampache2.presentation.screens.notifications

import android.text.format.DateUtils
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import luci.sixsixsix.powerampache2.R

/** The errors that happened since the app started: when, what was being done, and the message. */
@Destination
@Composable
fun NotificationsScreen(
    navigator: DestinationsNavigator,
    viewModel: NotificationsViewModel = hiltViewModel()
) {
    // An empty list shows no rows and no empty-state text.
    val logs by viewModel.errorLogs.collectAsStateWithLifecycle()
    // DateUtils needs a Context to format in the user's locale and time settings.
    val context = LocalContext.current
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = { navigator.navigateUp() }) {
                        // Back pops this screen off the navigation stack.
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back_content_description))
                    }
                }
            )
        }
    ) { padding ->
        LazyColumn(modifier = Modifier.padding(padding)) {
            // formatDateTime reads log.timestamp as epoch milliseconds. Both the date and time
            // flags are set, so each row shows the full moment.
            items(logs) { log ->
                ListItem(
                    overlineContent = {
                        Text(DateUtils.formatDateTime(context, log.timestamp, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME))
                    },
                    headlineContent = { Text(log.message) },
                    supportingContent = { Text(log.label) }
                )
                // A divider follows every row, the last one included.
                HorizontalDivider()
            }
        }
    }
}
