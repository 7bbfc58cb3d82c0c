/*
 * Holds the login form and session state for the login screen, and turns AuthEvents into state
 * changes or repository calls. Field events only copy values into AuthState. Login and SignUp
 * validate first, then run through launchCall, which raises isLoading, awaits the repository and
 * sends any error text to the messages channel. Separately, init mirrors the session and user
 * flows into the state. It also schedules or cancels the ping alarm whenever the session goes from
 * none to some or back. Texts leave through a buffered channel, so each one reaches only one
 * collector.
 */
package luci.sixsixsix.powerampache2.presentation.screens.main

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectIndexed
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import luci.sixsixsix.powerampache2.R
import luci.sixsixsix.powerampache2.domain.MusicRepository
import luci.sixsixsix.powerampache2.domain.common.Resource
import luci.sixsixsix.powerampache2.domain.errors.ErrorHandler
import luci.sixsixsix.powerampache2.domain.models.Session
import luci.sixsixsix.powerampache2.domain.models.User
import luci.sixsixsix.powerampache2.domain.usecase.PingUseCase
import luci.sixsixsix.powerampache2.domain.usecase.SessionFlowUseCase
import luci.sixsixsix.powerampache2.domain.usecase.UserFlowUseCase
import luci.sixsixsix.powerampache2.domain.utils.AlarmScheduler
import luci.sixsixsix.powerampache2.domain.utils.ConfigProviderOwner
import luci.sixsixsix.powerampache2.domain.utils.SharedPreferencesManager
import javax.inject.Inject

data class AuthState(
    /** Null when logged out. */
    val session: Session? = null,
    val user: User? = null,
    /** While the stored session is read and while logging in or signing up. */
    val isLoading: Boolean = true,
    val serverUrl: String = "",
    val username: String = "",
    val password: String = "",
    val authToken: String = "",
    val useAuthToken: Boolean = false,
    val isAllowAllCertificates: Boolean = false,
    /** Set when a sign-up succeeds (the sheet closes), cleared when the next one starts. */
    val isSignedUp: Boolean = false
)

/**
 * Login and sign-up. While logged in (from any login, until any logout) the ping alarm keeps the
 * session alive, and a stored session is renewed when the app starts. [errorHandler] and
 * [savedStateHandle] are not needed: the repository makes the error messages.
 */
@HiltViewModel
class AuthViewModel @Inject constructor(
    private val repository: MusicRepository,
    userFlowUseCase: UserFlowUseCase,
    sessionFlowUseCase: SessionFlowUseCase,
    errorHandler: ErrorHandler,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val pingUseCase: PingUseCase,
    private val pingScheduler: AlarmScheduler,
    @ApplicationContext private val application: Context,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * The certificate flag starts from the stored preference, so the checkbox matches the setting
     * before any event arrives. Every other field starts empty, and isLoading starts true until
     * the stored session is first read.
     */
    private val _state = MutableStateFlow(AuthState(isAllowAllCertificates = sharedPreferencesManager.isAllowAllCertificates))
    val state: StateFlow<AuthState> = _state.asStateFlow()

    /**
     * Buffered, so send rarely suspends and a message sent while nothing collects waits in the
     * buffer. receiveAsFlow hands each element to one collector only.
     */
    private val _messages = Channel<String>(Channel.BUFFERED)
    /** One-off texts for a toast: refusals, server errors, sign-up success. */
    val messages: Flow<String> = _messages.receiveAsFlow()

    init {
        viewModelScope.launch {
            // Index 0 is the stored session read at start. Example: isLoading starts true and the
            // index 0 emission sets it false. A later login raises it in launchCall, and its
            // session arriving as index 1 keeps it true until launchCall lowers it.
            sessionFlowUseCase().collectIndexed { index, session ->
                val wasLoggedIn = _state.value.session != null
                // Compares with the session still in state, so only a change from none to some
                // schedules the alarm; a renewed session emitted while logged in does not
                // reschedule it. The ping runs in a child coroutine so the collection is not held
                // up by it.
                if (session != null && !wasLoggedIn) {
                    pingScheduler.schedulePing()
                    launch { pingUseCase() }
                }
                // Cancels only on a change from some to none. A null first read at start finds no
                // previous session, so nothing is cancelled.
                if (session == null && wasLoggedIn) pingScheduler.cancelPing()
                // only the stored session's first read ends loading: a login stores its session midway
                _state.update { it.copy(session = session, isLoading = it.isLoading && index > 0) }
            }
        }
        viewModelScope.launch {
            // Collected in its own coroutine, so user and session changes arrive as separate state
            // updates with no order between them.
            userFlowUseCase().collect { user -> _state.update { it.copy(user = user) } }
        }
    }

    /**
     * Field events replace one value each and never validate; validation happens only at Login and
     * SignUp.
     */
    fun onEvent(event: AuthEvent) {
        when (event) {
            is AuthEvent.ServerUrl -> _state.update { it.copy(serverUrl = event.value) }
            is AuthEvent.Username -> _state.update { it.copy(username = event.value) }
            is AuthEvent.Password -> _state.update { it.copy(password = event.value) }
            is AuthEvent.AuthToken -> _state.update { it.copy(authToken = event.value) }
            is AuthEvent.UseAuthToken -> _state.update { it.copy(useAuthToken = event.value) }
            is AuthEvent.AllowAllCertificates -> {
                // The preference is written before the state, so the stored value already holds
                // when the checkbox redraws.
                sharedPreferencesManager.isAllowAllCertificates = event.value
                _state.update { it.copy(isAllowAllCertificates = event.value) }
            }
            // The application context must implement ConfigProviderOwner, or the cast throws.
            // useAuthToken is forced off so the filled-in demo password is the credential used.
            AuthEvent.DemoServer -> with((application.applicationContext as ConfigProviderOwner).configProvider) {
                _state.update {
                    it.copy(serverUrl = demoServerUrl, username = demoUsername, password = demoPassword, useAuthToken = false)
                }
            }
            // Changes only the URL; the account fields and login mode stay as typed.
            AuthEvent.PublicServer -> _state.update {
                it.copy(serverUrl = (application.applicationContext as ConfigProviderOwner).configProvider.publicServerUrl)
            }
            AuthEvent.Login -> login()
            is AuthEvent.SignUp -> signUp(event)
        }
    }

    /**
     * Works on one snapshot of the state, so edits made after this call do not reach the request.
     */
    private fun login() = with(_state.value) {
        // Password mode needs a username and a password; token mode needs only the token, so a
        // blank username passes. Example: useAuthToken true, authToken "  abc ", username "" gives
        // missing false and sends authToken "abc" with an empty password.
        val missing = if (useAuthToken) authToken.isBlank() else username.isBlank() || password.isBlank()
        // Returns before launchCall, so a refused login never raises isLoading.
        if (serverUrl.isBlank() || missing) return@with warnEmptyFields()
        launchCall {
            // The password is sent untrimmed, so leading and trailing spaces count. The credential
            // of the mode not in use is sent empty.
            repository.login(
                serverUrl = serverUrl.trim(),
                username = username.trim(),
                password = if (useAuthToken) "" else password,
                authToken = if (useAuthToken) authToken.trim() else ""
            )
        }
    }

    private fun signUp(event: AuthEvent.SignUp) {
        // Only the server URL is checked here. The sign-up fields go to the server as entered,
        // apart from trimming.
        if (_state.value.serverUrl.isBlank()) return warnEmptyFields()
        // Cleared before each attempt so a later success is again a change from false to true. The
        // login screen's effect keyed on isSignedUp needs that change to close the sheet.
        _state.update { it.copy(isSignedUp = false) }
        launchCall {
            // fullName joins the trimmed names and trims the result. First "" and last "Doe" give
            // " Doe", trimmed to "Doe"; two empty names give "".
            repository.register(
                serverUrl = _state.value.serverUrl.trim(),
                username = event.userName.trim(),
                email = event.email.trim(),
                password = event.password,
                fullName = "${event.nameFirst.trim()} ${event.nameLast.trim()}".trim()
            ).also { result ->
                if (result !is Resource.Success) return@also
                // Sent inside the call, so the success text goes out before launchCall lowers
                // isLoading.
                _messages.send(application.getString(R.string.loginScreen_register_success))
                // Copies the new account into the login fields and switches to password mode, so
                // the next Login uses it.
                _state.update {
                    it.copy(isSignedUp = true, username = event.userName.trim(), password = event.password, useAuthToken = false)
                }
            }
        }
    }

    /** Runs [call] with the loading flag on and sends its error message. */
    private fun launchCall(call: suspend () -> Resource<*>) {
        viewModelScope.launch {
            // Raised before the call and lowered after it whatever the result, so the login and
            // sign-up buttons stay hidden for the whole call.
            _state.update { it.copy(isLoading = true) }
            val result = call()
            // Only Resource.Error produces a message here; the call itself sends any success text.
            if (result is Resource.Error) _messages.send(result.message)
            _state.update { it.copy(isLoading = false) }
        }
    }

    private fun warnEmptyFields() {
        // trySend does not suspend, so this runs outside a coroutine. If the buffer is full, the
        // text is dropped.
        _messages.trySend(application.getString(R.string.loginScreen_textFields_warning))
    }
}
