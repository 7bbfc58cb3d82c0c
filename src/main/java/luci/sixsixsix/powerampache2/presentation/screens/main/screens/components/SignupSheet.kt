/*
 * Collects new-account details in a form and, once every required field passes its checks, hands
 * them to the caller as an AuthEvent.SignUp. The same form composable is hosted two ways: in a
 * modal bottom sheet, or in a card inside a dialog. Both hosts close by writing false into the
 * caller's isSignUpSheetOpen state. Field values and error messages live in rememberSaveable state
 * inside the form, so they survive recomposition and configuration changes while the form stays in
 * composition. Each field rechecks itself as the user types, and the submit button reruns all
 * checks before any event is sent.
 */
package luci.sixsixsix.powerampache2.presentation.screens.main.screens.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import luci.sixsixsix.powerampache2.R
import luci.sixsixsix.powerampache2.presentation.common.DefaultFullWidthButton
import luci.sixsixsix.powerampache2.presentation.screens.main.AuthEvent
import luci.sixsixsix.powerampache2.ui.theme.onPrimaryDark
import luci.sixsixsix.powerampache2.ui.theme.primaryDark
import luci.sixsixsix.powerampache2.ui.theme.surfaceContainerDark
import luci.sixsixsix.powerampache2.ui.theme.surfaceDark

/**
 * Bottom-sheet host for the sign-up form; it closes only through isSignUpSheetOpen, so the caller
 * must watch that state and stop composing this function once it turns false.
 */
@Composable
fun SignUpBottomDrawer(
    sheetState: SheetState,
    isSignUpSheetOpen: MutableState<Boolean>,
    onEvent: (AuthEvent) -> Unit
) {
    // Swiping the sheet away or tapping outside it calls onDismissRequest, which only writes false
    // to the shared flag; a successful sign-up does not touch that flag here.
    ModalBottomSheet(
        onDismissRequest = { isSignUpSheetOpen.value = false },
        sheetState = sheetState,
        containerColor = surfaceContainerDark
    ) {
        // The modifier sizes the form to its content height and the full sheet width; all form
        // state is created inside SignUpBottomSheet, so the host keeps none of what is typed.
        SignUpBottomSheet(onEvent, Modifier
            .wrapContentHeight()
            .fillMaxWidth())
    }
}

/**
 * Dialog alternative to SignUpBottomDrawer with the same inputs and the same dismissal contract:
 * it closes only when the caller reacts to isSignUpSheetOpen becoming false.
 */
@Composable
fun SignUpDialog(
    isSignUpSheetOpen: MutableState<Boolean>,
    onEvent: (AuthEvent) -> Unit
) {
    // Both the back button and a tap outside the dialog are routed to onDismissRequest, so either
    // one clears the caller's flag.
    Dialog(
        onDismissRequest = { isSignUpSheetOpen.value = false },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
        )
    ) {
        // The card gives the dialog rounded 10dp corners, 5dp elevation and the same dark
        // container colour the bottom-sheet host uses.
        Card(
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.cardColors(
                containerColor = surfaceContainerDark,
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 5.dp
            )
        ) {
            // Unlike the bottom-sheet host, this one adds 16dp of top padding before the first
            // field; the rest of the modifier is the same.
            SignUpBottomSheet(onEvent, Modifier
                .padding(top = 16.dp)
                .wrapContentHeight()
                .fillMaxWidth())
        }
    }
}

/**
 * Builds the form rows and owns all of their state; its only output is onEvent, called at most
 * once per button press and only when no check fails. The caller's modifier is applied to the
 * LazyColumn ahead of the form's own background and horizontal padding.
 */
@Composable
fun SignUpBottomSheet(
    onEvent: (AuthEvent) -> Unit,
    modifier: Modifier
) {
    // Each input has a paired error string: an empty string means no error, and any non-blank text
    // both turns the field red through isError and is shown as its supporting text.
    val userName = rememberSaveable { mutableStateOf("") }
    val userNameError = rememberSaveable { mutableStateOf("") }

    val email = rememberSaveable { mutableStateOf("") }
    val emailError = rememberSaveable { mutableStateOf("") }

    val nameFirst = rememberSaveable { mutableStateOf("") }
    val nameFirstError = rememberSaveable { mutableStateOf("") }
    // The last name has no error state; it is optional, never validated, and passed to
    // AuthEvent.SignUp as typed, even when empty.
    val nameLast = rememberSaveable { mutableStateOf("") }

    val password = rememberSaveable { mutableStateOf("") }
    val passwordError = rememberSaveable { mutableStateOf("") }

    // The repeat field is only compared against password on submit and is not itself sent in the
    // event.
    val rePassword = rememberSaveable { mutableStateOf("") }
    val rePasswordError = rememberSaveable { mutableStateOf("") }

    // One flag drives both password fields, so tapping the eye icon on either one reveals or hides
    // both together.
    val passwordVisible = rememberSaveable { mutableStateOf(false) }

    // Resolved once per composition and captured by the change handlers and the submit lambda, so
    // every required-field message uses the same localized text.
    val requiredField = stringResource(R.string.loginScreen_signUp_requiredField)

    // A lazy column lets the form scroll when the keyboard or a short screen leaves too little
    // height for every row.
    LazyColumn(
        modifier = modifier
            .background(surfaceDark)
            .padding(horizontal = dimensionResource(R.dimen.bottomDrawer_login_padding_horizontal))
    ) {
        // Each index maps to one row in the when below: 0 username, 1 email, 2 first name, 3 last
        // name, 4 password, 5 repeat password, 6 submit button, 7 bottom spacer. An index with no
        // branch emits nothing, and reordering rows means changing these numbers.
        items(10) {
            when (it) {
                0 -> {
                    // always true, the username field is always shown
                    if ("".isBlank()) {
                        // The change handler revalidates on every keystroke: typing "a" clears the
                        // error, and deleting back to "" sets the required-field message straight
                        // away, before any submit.
                        OutlinedTextField(
                            value = userName.value,
                            onValueChange = {
                                userName.value = it
                                userNameError.value = if (it.isBlank()) requiredField else ""
                            },
                            modifier = Modifier
                                .fillMaxWidth().padding(bottom = 8.dp),
                            label = { Text(stringResource(R.string.loginScreen_signUp_usernamePlaceholder)) },
                            isError = userNameError.value.isNotBlank(),
                            supportingText = {
                                if (userNameError.value.isNotBlank()) {
                                    // Supporting text appears only while an error is set, so a
                                    // field without an error shows no message beneath it.
                                    Text(
                                        text = userNameError.value,
                                        modifier = Modifier.fillMaxWidth(),
                                        color = MaterialTheme.colorScheme.error
                                    )
                                }
                            },
                            singleLine = true,
                            maxLines = 1
                        )
                    }
                }

                1 -> {
                    // Email is only checked for being non-blank; no format check is done here, so
                    // any non-blank text passes.
                    OutlinedTextField(
                        value = email.value,
                        onValueChange = {
                            email.value = it
                            emailError.value = if (it.isBlank()) requiredField else ""
                        },
                        modifier = Modifier
                            .fillMaxWidth().padding(bottom = 8.dp),
                        label = { Text(stringResource(R.string.loginScreen_signUp_emailPlaceholder)) },
                        isError = emailError.value.isNotBlank(),
                        supportingText = {
                            if (emailError.value.isNotBlank()) {
                                Text(
                                    text = emailError.value,
                                    modifier = Modifier.fillMaxWidth(),
                                    color = MaterialTheme.colorScheme.error
                                )
                            }
                        },
                        singleLine = true,
                        maxLines = 1
                    )
                }

                2 -> {
                    // First name follows the same required rule as username and email, both while
                    // typing and on submit.
                    OutlinedTextField(
                        value = nameFirst.value,
                        onValueChange = {
                            nameFirst.value = it
                            nameFirstError.value = if (it.isBlank()) requiredField else ""
                        },
                        modifier = Modifier
                            .fillMaxWidth().padding(bottom = 8.dp),
                        label = { Text(stringResource(R.string.loginScreen_signUp_nameFirstPlaceholder)) },
                        isError = nameFirstError.value.isNotBlank(),
                        supportingText = {
                            if (nameFirstError.value.isNotBlank()) {
                                Text(
                                    text = nameFirstError.value,
                                    modifier = Modifier.fillMaxWidth(),
                                    color = MaterialTheme.colorScheme.error
                                )
                            }
                        },
                        singleLine = true,
                        maxLines = 1
                    )
                }

                3 -> {
                    // Bottom padding of 15dp, larger than the 8dp of the rows above, separates the
                    // name rows from the password rows.
                    OutlinedTextField(
                        value = nameLast.value,
                        onValueChange = { nameLast.value = it },
                        modifier = Modifier
                            .fillMaxWidth().padding(bottom = 15.dp),
                        label = { Text(stringResource(R.string.loginScreen_signUp_nameLastPlaceholder)) },
                        singleLine = true,
                        maxLines = 1
                    )
                }

                4 -> {
                    // Input is masked with PasswordVisualTransformation unless passwordVisible is
                    // true, and KeyboardType.Password requests a password-style keyboard.
                    OutlinedTextField(
                        value = password.value,
                        onValueChange = {
                            password.value = it
                            passwordError.value = if (it.isBlank()) requiredField else ""
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 6.dp),
                        label = { Text(stringResource(R.string.loginScreen_signUp_passwordPlaceholder)) },
                        trailingIcon = {
                            val image = if (passwordVisible.value)
                                Icons.Filled.Visibility
                            else Icons.Filled.VisibilityOff

                            // Content description for accessibility services
                            val description = if (passwordVisible.value) "Hide password" else "Show password"

                            IconButton(onClick = {passwordVisible.value = !passwordVisible.value}){
                                // The description switches with the visibility state, so
                                // accessibility services announce the action the next tap will
                                // take.
                                Icon(imageVector  = image, description)
                            }
                        },
                        isError = passwordError.value.isNotBlank(),
                        supportingText = {
                            if (passwordError.value.isNotBlank()) {
                                Text(
                                    text = passwordError.value,
                                    modifier = Modifier.fillMaxWidth(),
                                    color = MaterialTheme.colorScheme.error
                                )
                            }
                        },
                        singleLine = true,
                        visualTransformation = if (passwordVisible.value)
                            VisualTransformation.None
                        else PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                        maxLines = 1
                    )
                }

                5 -> {
                    // Typing here clears any mismatch message without recomparing, so a stale
                    // mismatch error disappears as soon as the user edits; the comparison runs
                    // again only on submit.
                    OutlinedTextField(
                        value = rePassword.value,
                        onValueChange = {
                            rePassword.value = it
                            rePasswordError.value = ""
                        },
                        modifier = Modifier
                            .fillMaxWidth(),
                        label = { Text(stringResource(R.string.loginScreen_signUp_rePasswordPlaceholder)) },
                        trailingIcon = {
                            val image = if (passwordVisible.value)
                                Icons.Filled.Visibility
                            else Icons.Filled.VisibilityOff

                            // Content description for accessibility services
                            val description = if (passwordVisible.value) "Hide password" else "Show password"

                            IconButton(onClick = {passwordVisible.value = !passwordVisible.value}){
                                Icon(imageVector  = image, description)
                            }
                        },
                        isError = rePasswordError.value.isNotBlank(),
                        supportingText = {
                            if (rePasswordError.value.isNotBlank()) {
                                Text(
                                    text = rePasswordError.value,
                                    modifier = Modifier.fillMaxWidth(),
                                    color = MaterialTheme.colorScheme.error
                                )
                            }
                        },
                        singleLine = true,
                        visualTransformation = if (passwordVisible.value)
                            VisualTransformation.None
                        else PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                        maxLines = 1
                    )
                }

                6 -> {
                    // This message is a hard-coded literal, unlike the localized required-field
                    // text used by every other check.
                    val passwordMismatchError = "The 2 passwords do not match"
                    // Every check runs with no early return, so one press marks all failing fields
                    // at once. Example: username "bob", email "", first name "Ann", password
                    // "abc", repeat "abd" sets emailError to the required message and
                    // rePasswordError to the mismatch text, and no event is sent.
                    DefaultFullWidthButton(onClick = {
                        var thereAreErrorsOnForm = false

                        if (password.value.isBlank()) {
                            // A blank password sets its error here; this also covers both password
                            // fields being empty, since two empty strings are equal and the
                            // mismatch check below stays quiet.
                            passwordError.value = requiredField
                            thereAreErrorsOnForm = true
                        }

                        if (password.value.isBlank()) {
                            passwordError.value = requiredField
                            thereAreErrorsOnForm = true
                        }

                        if (email.value.isBlank()) {
                            emailError.value = requiredField
                            thereAreErrorsOnForm = true
                        }

                        if (nameFirst.value.isBlank()) {
                            nameFirstError.value = requiredField
                            thereAreErrorsOnForm = true
                        }

                        if (userName.value.isBlank()) {
                            userNameError.value = requiredField
                            thereAreErrorsOnForm = true
                        }

                        if (password.value != rePassword.value) {
                            // The comparison is an exact string match, so a trailing space in
                            // either field counts as a difference; the message goes on the repeat
                            // field and leaves password's own error as set above.
                            rePasswordError.value = passwordMismatchError
                            thereAreErrorsOnForm = true
                        }

                        if (!thereAreErrorsOnForm) onEvent(
                            AuthEvent.SignUp(
                                userName = userName.value,
                                email = email.value,
                                password = password.value,
                                nameFirst = nameFirst.value,
                                nameLast = nameLast.value,
                            )
                        )
                    },
                        modifier = Modifier
                            .padding(vertical = 10.dp).fillMaxWidth(),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = primaryDark,
                            contentColor = onPrimaryDark
                        ),
                        buttonText = { Text(text = stringResource(R.string.loginScreen_signUp_button)) }
                    )
                }

                7 -> {
                    // Trailing space keeps the submit button off the bottom edge of the sheet or
                    // dialog when the list is scrolled to its end.
                    Spacer(Modifier.height(16.dp))
                }
            }
        }
    }
}
