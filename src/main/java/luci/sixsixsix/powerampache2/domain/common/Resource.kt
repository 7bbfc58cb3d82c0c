package luci.sixsixsix.powerampache2.domain.common

/**
 * What repositories hand to view models; failures never cross the domain as exceptions.
 *
 * - Fetches return `Flow<Resource<T>>`: `Loading(true)`; `Success(cached)` when the database holds
 *   the data (`networkData` null); then, online, `Success(stored, networkData = what the server
 *   sent)` or `Error`; last `Loading(false)`. In offline mode: one `Success` from the downloads.
 * - Commands and uncached server reads are `suspend` and return one `Success` or `Error`.
 * - `Error.message` is the text the user sees, made by `ErrorHandler`, which has already logged it.
 */
sealed interface Resource<out T> {
    /**
     * [networkData] is set only on the emission after a server fetch, which tells fresh data from
     * the cached emission.
     */
    data class Success<out T>(val data: T, val networkData: T? = null) : Resource<T>
    /**
     * [exception] is the original failure, kept for logs; show [message] to the user.
     */
    data class Error(val message: String, val exception: Throwable) : Resource<Nothing>
    /**
     * Brackets a fetch: true comes first and false comes last, after an Error as well.
     */
    data class Loading(val isLoading: Boolean) : Resource<Nothing>
}
