package luci.sixsixsix.powerampache2.domain.models

/**
 * A server-side preference, of the user or (for admins) of the system, as Ampache lists it.
 * [type] is Ampache's: `boolean`, `integer`, `string` or `special`.
 */
data class AmpachePreference(
    val id: String,
    val name: String,
    val value: String,
    val description: String,
    val type: String,
    val category: String
)
