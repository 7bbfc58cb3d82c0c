package luci.sixsixsix.powerampache2.presentation.common

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.flow.Flow

/** Shows each of a view model's one-off [messages] as a toast while on screen. */
@Composable
fun ToastMessages(messages: Flow<String>) {
    val context = LocalContext.current
    // Keyed on the flow, so a new flow restarts collection, and leaving composition cancels it.
    LaunchedEffect(messages) {
        messages.collect { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
    }
}
