package luci.sixsixsix.powerampache2.domain.errors

/**
 * A failure the app itself raises; `ErrorHandler` turns each [reason] into its `error_*` message.
 */
class MusicException(
    val reason: Reason,
    message: String = reason.name,
    val serverCode: Int = 0
) : Exception(message) {
    /**
     * Each reason gets its own message in ErrorHandler, so a new reason needs its own message
     * there. [serverCode] defaults to 0, and only SERVER documents a value for it.
     */
    enum class Reason {
        /** The server answered with its error object: [serverCode] is `errorCode`, the message `errorMessage`. */
        SERVER,
        /** The action needs the server and offline mode is on. */
        OFFLINE,
        /** The server found nothing where one item was expected. */
        EMPTY_RESULT,
        /** Every song given is already in the playlist. */
        DUPLICATE,
        /** The user object could not be read after the handshake. */
        USER_FETCH,
        /** The account is disabled, e.g. a sign-up waiting for an admin. */
        USER_NOT_ENABLED,
        /** The server refused a preference edit. */
        CANNOT_EDIT_PREFERENCE
    }
}
