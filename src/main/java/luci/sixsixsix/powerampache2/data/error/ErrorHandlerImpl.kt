/*
 * Turns any thrown error into a message for the user, keeps a newest-first in-memory log of those
 * errors, and may send each one to a remote error report endpoint. invoke does all three: it
 * builds the message with userMessage, prepends an ErrorLog to errorLogs, then starts the report
 * in the application scope. It returns the message without waiting for the report.
 */
package luci.sixsixsix.powerampache2.data.error

import android.util.Log
import androidx.media3.common.PlaybackException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import luci.sixsixsix.powerampache2.domain.datasource.DbDataSource
import luci.sixsixsix.powerampache2.domain.errors.ErrorHandler
import luci.sixsixsix.powerampache2.domain.errors.MusicException
import luci.sixsixsix.powerampache2.domain.errors.MusicException.Reason
import luci.sixsixsix.powerampache2.domain.models.ErrorLog
import luci.sixsixsix.powerampache2.domain.utils.ConfigProvider
import luci.sixsixsix.powerampache2.domain.utils.DataStringsProvider
import luci.sixsixsix.powerampache2.errorlogger.remote.ErrorHandlerApi
import luci.sixsixsix.powerampache2.errorlogger.remote.ErrorReport
import retrofit2.HttpException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ErrorHandlerImpl @Inject constructor(
    private val dbDataSource: DbDataSource,
    private val errorHandlerApi: ErrorHandlerApi,
    private val configProvider: ConfigProvider,
    private val dataStringsProvider: DataStringsProvider,
    private val applicationCoroutineScope: CoroutineScope
) : ErrorHandler {
    /**
     * Holds every error logged since start, newest first.
     */
    private val _errorLogs = MutableStateFlow<List<ErrorLog>>(listOf())
    override val errorLogs: StateFlow<List<ErrorLog>> = _errorLogs.asStateFlow()

    override fun invoke(label: String, e: Throwable): String {
        val message = userMessage(e)
        val log = ErrorLog(
            timestamp = System.currentTimeMillis(),
            label = label,
            message = message,
            details = e.stackTraceToString()
        )
        _errorLogs.update { listOf(log) + it }
        applicationCoroutineScope.launch {
            try {
                // The remote-logging setting is read at send time, so turning it off stops reports
                // that have not reached this check.
                if (dbDataSource.getLocalSettings().enableRemoteLogging) {
                    errorHandlerApi.sendReport(
                        url = configProvider.errorReportUrl,
                        report = ErrorReport(log.timestamp, label, message, log.details)
                    )
                }
            } catch (cancellation: CancellationException) {
                // Cancellation is rethrown so that stopping the scope still cancels the send.
                throw cancellation
            } catch (sendFailure: Exception) {
                // a report that cannot be sent is dropped: reporting it would loop
                Log.w("ErrorHandler", "error report not sent", sendFailure)
            }
        }
        return message
    }

    /** The `error_*` text for [e]; otherwise (and for the server's own error) the exception's message. */
    private fun userMessage(e: Throwable): String = with(dataStringsProvider) {
        // Branch order matters: the three connection exceptions are also IOExceptions, so they
        // must be tested before the IOException case.
        when (e) {
            is MusicException -> when (e.reason) {
                // Null here reaches the fallback: localizedMessage, or toString() when that is
                // null as well.
                Reason.SERVER -> null
                Reason.OFFLINE -> offline
                Reason.EMPTY_RESULT -> emptyResult
                Reason.DUPLICATE -> duplicate
                Reason.USER_FETCH -> userFetch
                Reason.USER_NOT_ENABLED -> userNotEnabled
                // This when over Reason is exhaustive, so a new Reason will not compile until it
                // gets a string here.
                Reason.CANNOT_EDIT_PREFERENCE -> cannotEditPreference
            }
            is UnknownHostException, is ConnectException, is SocketTimeoutException -> cannotConnect
            is HttpException -> httpException
            is IOException -> ioException
            is PlaybackException -> playbackException
            else -> null
        } ?: e.localizedMessage ?: e.toString()
    }
}
