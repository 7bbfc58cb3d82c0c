/*
 * Declares ten read-only String texts that an implementation must supply, so that error handling
 * can show one message per failure kind.
 */
package luci.sixsixsix.powerampache2.domain.utils

/**
 * The `error_*` strings, for `ErrorHandler`.
 */
interface DataStringsProvider {
    val cannotConnect: String
    val cannotEditPreference: String
    val duplicate: String
    val emptyResult: String
    val httpException: String
    val ioException: String
    val offline: String
    val playbackException: String
    val userFetch: String
    val userNotEnabled: String
}
