package luci.sixsixsix.powerampache2.presentation.screens.main

/**
 * Form edits, server presets, and the login and sign-up actions that the login screen sends to
 * AuthViewModel.onEvent.
 */
sealed interface AuthEvent {
    data class ServerUrl(val value: String) : AuthEvent
    data class Username(val value: String) : AuthEvent
    data class Password(val value: String) : AuthEvent
    data class AuthToken(val value: String) : AuthEvent
    /** Log in with an API key instead of a password. */
    data class UseAuthToken(val value: Boolean) : AuthEvent
    /**
     * The view model also stores this choice in shared preferences, so it outlives the screen.
     */
    data class AllowAllCertificates(val value: Boolean) : AuthEvent
    /** Fills in the demo server and account (`ConfigProvider`). */
    data object DemoServer : AuthEvent
    /** Fills in the public server's URL (`ConfigProvider`). */
    data object PublicServer : AuthEvent
    /**
     * Checked before any request: a blank server URL or credential sends a warning instead.
     */
    data object Login : AuthEvent
    /** Registers on the server of the form's URL. */
    data class SignUp(
        val userName: String,
        val email: String,
        val password: String,
        val nameFirst: String,
        val nameLast: String
    ) : AuthEvent
}
