/*
 * Lists the app version, the user and server details, and a set of project links whose URLs come
 * from the application's configProvider. Each link row shows its URL and opens it through an
 * ACTION_VIEW intent, which lets the system choose the app that handles it. The page scrolls
 * vertically and ends with donation options.
 */
package luci.sixsixsix.powerampache2.presentation.screens.settings.subscreens

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import luci.sixsixsix.powerampache2.R
import luci.sixsixsix.powerampache2.domain.models.ServerInfo
import luci.sixsixsix.powerampache2.domain.models.User
import luci.sixsixsix.powerampache2.domain.utils.ConfigProviderOwner
import luci.sixsixsix.powerampache2.presentation.common.donate_btn.DonateButton
import luci.sixsixsix.powerampache2.presentation.screens.settings.SettingRow
import luci.sixsixsix.powerampache2.presentation.screens.settings.SettingsSectionTitle
import luci.sixsixsix.powerampache2.presentation.screens.settings.SettingsTopBar
import luci.sixsixsix.powerampache2.presentation.screens.settings.UserInfoSection

/** Version, user and server, and the project's links (ConfigProvider's), each opened in the app that shows it. */
@Composable
fun AboutScreenContent(userState: User?, serverInfo: ServerInfo?, versionInfo: String, onBack: () -> Unit) {
    val context = LocalContext.current
    // Requires the application object to implement ConfigProviderOwner. Otherwise the cast throws
    // when this content is composed.
    val config = (context.applicationContext as ConfigProviderOwner).configProvider
    // FLAG_ACTIVITY_NEW_TASK allows the start to work even when the context is not an activity.
    val open = { url: String ->
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
    // A local composable, so every link row uses the same open lambda and shows its raw URL as the
    // subtitle.
    @Composable
    fun Link(title: Int, url: String) = SettingRow(title = stringResource(title), subtitle = url, onClick = { open(url) })

    Scaffold(topBar = { SettingsTopBar(stringResource(R.string.menu_drawer_about), onBack) }) { padding ->
        Column(modifier = Modifier
            .padding(padding)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
        ) {
            // A plain row with no click action, showing the version string passed in by the
            // caller.
            SettingRow(title = stringResource(R.string.about_appVersion_title), subtitle = versionInfo)
            UserInfoSection(userState, serverInfo)
            SettingsSectionTitle(stringResource(R.string.about_sourceCode_title))
            Link(R.string.about_github, config.sourceCodeUrl)
            SettingsSectionTitle(stringResource(R.string.about_links_title))
            Link(R.string.website, config.websiteUrl)
            Link(R.string.about_mastodon, config.mastodonUrl)
            Link(R.string.about_matrix, config.matrixUrl)
            SettingsSectionTitle(stringResource(R.string.about_contact_title))
            Link(R.string.about_telegram, config.telegramUrl)
            Link(R.string.about_telegram_chat, config.telegramChatUrl)
            SettingsSectionTitle(stringResource(R.string.about_support_title))
            // A title-only row introducing the donation options below it.
            SettingRow(title = stringResource(R.string.about_considerDonating))
            Link(R.string.patreon_contentDescription, config.patreonUrl)
            DonateButton(isExpanded = true)
        }
    }
}
