package luci.sixsixsix.powerampache2.domain.models

/**
 * One handled error: [message] is what the user saw, [details] the stack trace.
 */
data class ErrorLog(
    val timestamp: Long,
    val label: String,
    val message: String,
    val details: String
)
