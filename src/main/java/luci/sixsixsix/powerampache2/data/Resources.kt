package luci.sixsixsix.powerampache2.data

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import luci.sixsixsix.powerampache2.data.local.MusicDao
import luci.sixsixsix.powerampache2.data.local.entities.toLocalSettings
import luci.sixsixsix.powerampache2.domain.common.Resource
import luci.sixsixsix.powerampache2.domain.errors.ErrorHandler
import luci.sixsixsix.powerampache2.domain.models.settings.LocalSettings

/** A command or uncached read: `Success` of [block], or `Error` with the user message (logged under [label]). */
suspend fun <T> ErrorHandler.resourceOf(label: String, block: suspend () -> T): Resource<T> = try {
    Resource.Success(block())
} catch (e: CancellationException) {
    // Cancellation propagates and never becomes an Error.
    throw e
} catch (e: Exception) {
    // The handler logs the failure and returns the user message; the exception is kept as the
    // cause.
    Resource.Error(this(label, e), e)
}

/** A fetch: `Loading(true)`, what [block] emits, `Error` if it fails, `Loading(false)`. */
fun <T> ErrorHandler.fetch(label: String, block: suspend FlowCollector<Resource<T>>.() -> Unit): Flow<Resource<T>> =
    flow {
        // Loading(true) always comes first. After an Error the flow completes normally, so
        // Loading(false) still follows, but it is skipped on cancellation.
        emit(Resource.Loading(true))
        block()
    }.catch { emit(Resource.Error(this@fetch(label, it), it)) }
        .onCompletion { if (it == null) emit(Resource.Loading(false)) }

/** The current user's settings; defaults (username "" when logged out) when none are stored. */
suspend fun MusicDao.currentLocalSettings(): LocalSettings {
    // With no credentials, the username is "", the same key used when logged out.
    val username = getCredentials()?.username ?: ""
    return getSettings(username)?.toLocalSettings() ?: LocalSettings(username = username)
}

