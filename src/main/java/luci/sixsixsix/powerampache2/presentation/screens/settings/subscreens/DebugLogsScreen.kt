/*
 * Lists the error log entries collected in SettingsViewModel's errorLogs flow. The list keeps the
 * order in which the flow provides the entries. Each entry shows the time and label, the message
 * in bold, and the details cut to at most 12 lines, with a divider after it.
 */
package luci.sixsixsix.powerampache2.presentation.screens.settings.subscreens

import android.text.format.DateFormat
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import luci.sixsixsix.powerampache2.R
import luci.sixsixsix.powerampache2.presentation.screens.settings.SettingsTopBar
import luci.sixsixsix.powerampache2.presentation.screens.settings.SettingsViewModel

/** The errors handled since the app started, newest first, with their stack traces. */
@Destination
@Composable
fun DebugLogsScreen(navigator: DestinationsNavigator, viewModel: SettingsViewModel) {
    // Collected in a lifecycle-aware way, so new log entries appear while the screen is open.
    val logs by viewModel.errorLogs.collectAsStateWithLifecycle()
    val context = LocalContext.current
    Scaffold(topBar = { SettingsTopBar(stringResource(R.string.settings_debugLogs_title), { navigator.navigateUp() }) }) {
        LazyColumn(modifier = Modifier
            .padding(it)
            .fillMaxSize()
        ) {
            items(logs) { log ->
                Column(modifier = Modifier.padding(dimensionResource(R.dimen.settings_padding_horizontal))) {
                    // getTimeFormat follows the device's 12- or 24-hour setting, so only the time
                    // of day is shown, not the date.
                    Text(
                        text = "${DateFormat.getTimeFormat(context).format(log.timestamp)}  ${log.label}",
                        style = MaterialTheme.typography.labelMedium
                    )
                    Text(text = log.message, fontWeight = FontWeight.Bold)
                    // Capped at 12 lines so that one long stack trace cannot fill the screen.
                    Text(text = log.details, style = MaterialTheme.typography.bodySmall, maxLines = 12)
                }
                HorizontalDivider()
            }
        }
    }
}
