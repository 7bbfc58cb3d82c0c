/*
 * Turns a donate button's event into a link from the app's config provider and opens it with an
 * ACTION_VIEW intent. When no app can handle the link, it reports the error to the error handler.
 */
package luci.sixsixsix.powerampache2.presentation.common.donate_btn

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import luci.sixsixsix.powerampache2.domain.errors.ErrorHandler
import luci.sixsixsix.powerampache2.domain.utils.ConfigProviderOwner
import javax.inject.Inject

sealed interface DonateEvent {
    data object DonateBtc : DonateEvent
    data object DonatePaypal : DonateEvent
    data object DonateBmac : DonateEvent
}

/** Opens the donation link of each button (ConfigProvider's) in the app that shows it. */
@HiltViewModel
class DonateViewModel @Inject constructor(
    private val application: Application,
    private val errorHandler: ErrorHandler
) : ViewModel() {

    fun onEvent(event: DonateEvent) {
        // The Application must implement ConfigProviderOwner; otherwise this cast throws.
        val config = (application as ConfigProviderOwner).configProvider
        val link = when (event) {
            // The bitcoin address is put after the bitcoin: scheme, so the link is a URI an app
            // can claim.
            DonateEvent.DonateBtc -> "bitcoin:${config.bitcoinAddress}"
            DonateEvent.DonatePaypal -> config.paypalUrl
            DonateEvent.DonateBmac -> config.bmacUrl
        }
        try {
            // NEW_TASK is needed because the activity is started from the application context, not
            // from an activity.
            application.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: ActivityNotFoundException) {
            // Only the no-app case is caught.
            errorHandler("DonateViewModel.onEvent", e)
        }
    }
}
