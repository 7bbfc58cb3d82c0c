/*
 * Carries an optional User as a navigation argument. In a Bundle or SavedStateHandle it is a
 * Parcelable; in a route it is the serializer's string, encoded for the route. A null user travels
 * as a fixed marker, which serializeValue writes in percent-encoded form and parseValue matches in
 * decoded form.
 */
package luci.sixsixsix.powerampache2.presentation.navtype

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle

import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

import luci.sixsixsix.powerampache2.domain.models.User

class UserNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>,
) : DestinationsNavType<User?>() {
    override fun get(bundle: Bundle, key: String): User? = bundle.getParcelable(key)
    override fun put(bundle: Bundle, key: String, value: User?) = bundle.putParcelable(key, value)

    override fun parseValue(value: String): User? =
        value.takeIf { value != "\u0002null\u0003" }?.let {
            // The cast throws if the serializer returns anything other than a User.
            stringSerializer.fromRouteString(it) as User
        }

    /**
     * Non-null users are encoded for the route here; the null marker is returned already encoded.
     */
    override fun serializeValue(value: User?): String =
        value?.let { user -> encodeForRoute(stringSerializer.toRouteString(user)) } ?: "%02null%03"

    override fun get(savedStateHandle: SavedStateHandle, key: String): User? {
        return savedStateHandle[key]
    }
}
