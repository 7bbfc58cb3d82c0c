/*
 * Building blocks shared by the settings screens. They include a top bar with a back arrow, a
 * section heading, and a generic row that the switch, radio and number settings wrap around their
 * own trailing control. The rows hold no setting values: each control shows the value passed in
 * and reports changes through its callback. The number field differs in one way: it keeps the
 * typed text itself until the passed value changes. A user and server info block lists labelled
 * values and leaves out any that are null or blank.
 */
package luci.sixsixsix.powerampache2.presentation.screens.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import luci.sixsixsix.powerampache2.R
import luci.sixsixsix.powerampache2.common.fontDimensionResource
import luci.sixsixsix.powerampache2.domain.models.ServerInfo
import luci.sixsixsix.powerampache2.domain.models.User

/** The top bar of the settings screens and their subscreens. */
@Composable
fun SettingsTopBar(title: String, onBack: () -> Unit, actions: @Composable RowScope.() -> Unit = {}) {
    // actions fill the bar's trailing slot and are empty by default.
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            IconButton(onClick = onBack) {
                // The auto-mirrored arrow flips in right-to-left layouts.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = stringResource(R.string.back_content_description)
                )
            }
        },
        actions = actions
    )
}

/**
 * A heading in the primary color and bold, with its size and padding taken from dimension
 * resources.
 */
@Composable
fun SettingsSectionTitle(text: String) {
    // Padded with the settings horizontal padding and the top padding above it.
    Text(
        text = text,
        color = MaterialTheme.colorScheme.primary,
        fontWeight = FontWeight.Bold,
        fontSize = fontDimensionResource(R.dimen.about_sectionTitle_fontSize),
        modifier = Modifier.padding(
            horizontal = dimensionResource(R.dimen.settings_padding_horizontal),
            vertical = dimensionResource(R.dimen.settings_padding_top)
        )
    )
}

/** A setting row: title and subtitle on the left, [trailing] (a switch, a field...) on the right. */
@Composable
fun SettingRow(
    title: String,
    subtitle: String? = null,
    onClick: (() -> Unit)? = null,
    trailing: @Composable () -> Unit = {}
) {
    // The whole row is clickable only when onClick is given. Otherwise it gets no click handling
    // at all.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(
                horizontal = dimensionResource(R.dimen.settings_padding_horizontal),
                vertical = dimensionResource(R.dimen.settings_padding_vertical_item)
            )
    ) {
        // weight(1f) lets the text take the room the trailing control leaves. Long titles then
        // wrap instead of pushing the control off screen.
        Column(modifier = Modifier
            .weight(1f)
            .padding(end = dimensionResource(R.dimen.settings_padding_horizontal_item))
        ) {
            // The title is always shown; the subtitle may be missing.
            Text(text = title, style = MaterialTheme.typography.bodyLarge)
            // A null subtitle adds no second line.
            subtitle?.let { Text(text = it, style = MaterialTheme.typography.bodySmall) }
        }
        // The trailing content goes last, at the right end of the row.
        trailing()
    }
}

/**
 * The row has no onClick, so only the switch toggles.
 */
@Composable
fun SwitchSetting(
    title: String,
    subtitle: String?,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    enabled: Boolean = true
) = SettingRow(title = title, subtitle = subtitle) {
    // The title doubles as the switch's content description for screen readers.
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        enabled = enabled,
        modifier = Modifier.semantics { contentDescription = title }
    )
}

/**
 * Selection is entirely up to the caller, which passes selected and handles onClick.
 */
@Composable
fun RadioSetting(title: String, subtitle: String?, selected: Boolean, onClick: () -> Unit) =
    SettingRow(title = title, subtitle = subtitle, onClick = onClick) {
        // The row and the radio button both call onClick, so a tap anywhere on the row selects.
        RadioButton(selected = selected, onClick = onClick)
    }

/** An integer field; [onValueChange] gets each value typed that parses. */
@Composable
fun NumberSetting(title: String, subtitle: String?, value: Int, unit: String, onValueChange: (Int) -> Unit) =
    SettingRow(title = title, subtitle = subtitle) {
        // remember(value) resets the text whenever the passed value changes. For example, with
        // value 25 the user types "030". The callback gets 30, and once the caller passes 30 back,
        // the field shows "30".
        var text by remember(value) { mutableStateOf(value.toString()) }
        // Text that does not parse stays in the field but sends nothing, so the caller keeps the
        // last valid number. This covers empty text, "-", and numbers beyond the Int range such as
        // "4000000000".
        OutlinedTextField(
            value = text,
            onValueChange = { typed ->
                text = typed
                typed.toIntOrNull()?.let(onValueChange)
            },
            suffix = { Text(unit) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            modifier = Modifier
                .width(140.dp)
                .semantics { contentDescription = title }
        )
    }

/**
 * label is a string resource id.
 */
@Composable
private fun InfoRow(label: Int, value: String?) {
    // Null or blank values draw nothing, so missing fields leave no empty rows.
    if (value.isNullOrBlank()) return
    // The label and value sit side by side on one row.
    Row(modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.settings_padding_horizontal))) {
        // The label and value share one font size.
        val fontSize = fontDimensionResource(R.dimen.about_item_fontSize)
        // The label is bold.
        Text(text = stringResource(label), fontWeight = FontWeight.Bold, fontSize = fontSize)
        // The leading space separates the value from the bold label.
        Text(text = " $value", fontSize = fontSize)
    }
}

/** The logged-in user's details and the server's name and version. */
@Composable
fun UserInfoSection(user: User?, serverInfo: ServerInfo?) {
    // The rows stack in the order written here.
    Column {
        // Without a user the user rows are skipped while the server rows still show, and the other
        // way round.
        if (user != null) {
            // Each field goes through InfoRow, which skips it when it is null or blank.
            InfoRow(R.string.settings_userInfo_username, user.username)
            InfoRow(R.string.settings_userInfo_id, user.id)
            InfoRow(R.string.settings_userInfo_fullName, user.fullName)
            InfoRow(R.string.settings_userInfo_email, user.email)
            InfoRow(R.string.settings_userInfo_website, user.website)
            InfoRow(R.string.settings_userInfo_city, user.city)
            InfoRow(R.string.settings_userInfo_state, user.state)
        }
        // The server rows follow the user rows.
        if (serverInfo != null) {
            // The server name comes first, then the version and the compatibility value.
            InfoRow(R.string.settings_serverInfo_title, serverInfo.server)
            InfoRow(R.string.settings_serverInfo_version, serverInfo.version)
            InfoRow(R.string.settings_serverInfo_compatible, serverInfo.compatible)
        }
    }
}
