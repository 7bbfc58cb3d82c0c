package luci.sixsixsix.powerampache2.domain.errors

import kotlinx.coroutines.flow.StateFlow
import luci.sixsixsix.powerampache2.domain.models.ErrorLog

/**
 * The one place where failures become user text; Resource.Error.message comes from here.
 */
interface ErrorHandler {
    /** Errors handled since the app started, newest first (notifications and debug-logs screens). */
    val errorLogs: StateFlow<List<ErrorLog>>

    /**
     * Makes the message the user sees for [e] (an `error_*` string of `DataStringsProvider` chosen by
     * the exception's type, see [MusicException]), adds it to [errorLogs] under [label] (what was
     * being done), sends it to the error-report server when the current user enabled remote logging,
     * and returns the message. Never pass a `CancellationException`: rethrow it.
     */
    operator fun invoke(label: String, e: Throwable): String
}
