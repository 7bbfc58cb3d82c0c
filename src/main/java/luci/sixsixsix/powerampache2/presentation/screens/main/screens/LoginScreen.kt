/*
 * Draws the login form from AuthViewModel's state and sends every edit and button press back as an
 * AuthEvent, so the view model owns all field values. Toasts come from the view model's message
 * flow. The sign-up sheet opens from a local flag and closes again when the state reports a
 * finished sign-up. While isLoading is true, a spinner replaces the buttons. The server field has
 * a menu that fills in preset servers, and a checkbox picks between the password field and the API
 * key field.
 */
package luci.sixsixsix.powerampache2.presentation.screens.main.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import luci.sixsixsix.powerampache2.R
import luci.sixsixsix.powerampache2.presentation.common.DefaultFullWidthButton
import luci.sixsixsix.powerampache2.presentation.common.ToastMessages
import luci.sixsixsix.powerampache2.presentation.screens.main.AuthEvent
import luci.sixsixsix.powerampache2.presentation.screens.main.AuthViewModel
import luci.sixsixsix.powerampache2.presentation.screens.main.screens.components.SignUpBottomDrawer
import luci.sixsixsix.powerampache2.presentation.screens.main.screens.components.`ComposableSingletons$LoginButtonKt`
import luci.sixsixsix.powerampache2.presentation.screens.settings.SettingsViewModel

/** Server, account (password or API key) and sign-up; messages show as toasts; the app version below. */
@Composable
fun LoginScreen(
    authViewModel: AuthViewModel,
    settingsViewModel: SettingsViewModel
) {
    // Collected with lifecycle awareness, so collection pauses while the screen is stopped.
    val state by authViewModel.state.collectAsStateWithLifecycle()
    val settingsState by settingsViewModel.state.collectAsStateWithLifecycle()
    val onEvent = authViewModel::onEvent
    ToastMessages(authViewModel.messages)
    // Saveable, so an open sheet stays open across recreation. The sheet receives the MutableState
    // itself, not its current value.
    val isSignUpOpen = rememberSaveable { mutableStateOf(false) }
    // Runs each time isSignedUp changes and closes the sheet only when it became true. The view
    // model clears the flag before each attempt, so every success triggers the effect again.
    LaunchedEffect(state.isSignedUp) { if (state.isSignedUp) isSignUpOpen.value = false }
    if (isSignUpOpen.value) {
        // The sheet's events go straight to the view model through onEvent.
        SignUpBottomDrawer(rememberModalBottomSheetState(skipPartiallyExpanded = true), isSignUpOpen, onEvent)
    }

    // Shared vertical spacing for the fields and buttons, also used around the spinner.
    val padding = dimensionResource(R.dimen.login_inputText_padding)
    val fieldModifier = Modifier
        .fillMaxWidth()
        .padding(vertical = padding)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(dimensionResource(R.dimen.bottomDrawer_login_padding_horizontal)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Plain remember, not saveable, so the server menu is closed again after recreation.
        var serversOpen by remember { mutableStateOf(false) }
        OutlinedTextField(
            value = state.serverUrl,
            onValueChange = { onEvent(AuthEvent.ServerUrl(it)) },
            label = { Text(stringResource(R.string.loginScreen_server_url)) },
            trailingIcon = {
                Box {
                    // The surrounding Box anchors the menu to this icon button.
                    IconButton(onClick = { serversOpen = true }) {
                        Icon(Icons.Default.ArrowDropDown, contentDescription = null)
                    }
                    DropdownMenu(expanded = serversOpen, onDismissRequest = { serversOpen = false }) {
                        // Fills in the demo URL and account and switches to password mode.
                        DropdownMenuItem(
                            text = { Text(stringResource(R.string.loginScreen_demo_server)) },
                            onClick = { serversOpen = false; onEvent(AuthEvent.DemoServer) }
                        )
                        // Fills in only the URL; the account fields stay as typed.
                        DropdownMenuItem(
                            text = { Text(stringResource(R.string.loginScreen_dogmazic_server)) },
                            onClick = { serversOpen = false; onEvent(AuthEvent.PublicServer) }
                        )
                    }
                }
            },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri),
            singleLine = true,
            modifier = fieldModifier
        )
        // Switching mode swaps the field below the username. The hidden field keeps its value in
        // state, but login sends it empty.
        CheckRow(R.string.loginScreen_useAuthToken, state.useAuthToken) { onEvent(AuthEvent.UseAuthToken(it)) }
        // Shown in both modes. In token mode it is trimmed and sent but not required.
        OutlinedTextField(
            value = state.username,
            onValueChange = { onEvent(AuthEvent.Username(it)) },
            label = { Text(stringResource(R.string.loginScreen_username)) },
            singleLine = true,
            modifier = fieldModifier
        )
        // The token field is not masked, unlike the password field.
        if (state.useAuthToken) {
            OutlinedTextField(
                value = state.authToken,
                onValueChange = { onEvent(AuthEvent.AuthToken(it)) },
                label = { Text(stringResource(R.string.loginScreen_auth_token)) },
                supportingText = { Text(stringResource(R.string.loginScreen_auth_token_warning)) },
                singleLine = true,
                modifier = fieldModifier
            )
        } else {
            OutlinedTextField(
                value = state.password,
                onValueChange = { onEvent(AuthEvent.Password(it)) },
                label = { Text(stringResource(R.string.loginScreen_password)) },
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                singleLine = true,
                modifier = fieldModifier
            )
        }
        // The preference is written as soon as the box changes, not only at login.
        CheckRow(R.string.loginScreen_acceptAllCertificates, state.isAllowAllCertificates) {
            onEvent(AuthEvent.AllowAllCertificates(it))
        }
        // isLoading is also true while the stored session is first read, so the spinner shows at
        // start as well. With the buttons hidden, a second login or sign-up cannot start during a
        // call.
        if (state.isLoading) {
            CircularProgressIndicator(modifier = Modifier.padding(padding))
            Text(stringResource(R.string.loginScreen_loading_authenticating))
        } else {
            DefaultFullWidthButton(
                onClick = { onEvent(AuthEvent.Login) },
                modifier = fieldModifier,
                buttonText = { `ComposableSingletons$LoginButtonKt`.loginButtonContent() }
            )
            // Only opens the sheet; the sign-up event itself comes from the sheet.
            OutlinedButton(onClick = { isSignUpOpen.value = true }, modifier = fieldModifier) {
                Text(stringResource(R.string.loginScreen_signup))
            }
        }
        // Version text from the settings state, shown under both the buttons and the spinner.
        Text(settingsState.versionInfo, style = MaterialTheme.typography.labelSmall)
    }
}

/**
 * A checkbox with a label. text is a string resource id. Only the box takes clicks, and it passes
 * the new checked value to onCheckedChange.
 */
@Composable
private fun CheckRow(text: Int, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
        Checkbox(checked = checked, onCheckedChange = onCheckedChange)
        Text(stringResource(text))
    }
}
