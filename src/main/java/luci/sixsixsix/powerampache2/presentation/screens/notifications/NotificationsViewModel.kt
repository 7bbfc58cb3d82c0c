/*
 * Hands the error handler's log flow to the notifications screen.
 */
package luci.sixsixsix.powerampache2.presentation.screens.notifications

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.StateFlow
import luci.sixsixsix.powerampache2.domain.errors.ErrorHandler
import luci.sixsixsix.powerampache2.domain.models.ErrorLog
import javax.inject.Inject

/**
 * Exposes the error handler's own StateFlow as is, so the screen sees every new value of it.
 */
@HiltViewModel
class NotificationsViewModel @Inject constructor(errorHandler: ErrorHandler) : ViewModel() {
    /** The errors handled since the app started, newest first. */
    val errorLogs: StateFlow<List<ErrorLog>> = errorHandler.errorLogs
}
