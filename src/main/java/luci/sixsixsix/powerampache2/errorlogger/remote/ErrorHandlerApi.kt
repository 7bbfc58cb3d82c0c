package luci.sixsixsix.powerampache2.errorlogger.remote

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface ErrorHandlerApi {
    /** Posts [report] as JSON to [url], the full address of the error-report server. */
    @POST
    suspend fun sendReport(@Url url: String, @Body report: ErrorReport)
}

/**
 * Gson uses these property names as the JSON keys, so renaming one changes the payload.
 */
data class ErrorReport(
    val timestamp: Long,
    val label: String,
    val message: String,
    val stackTrace: String
)
