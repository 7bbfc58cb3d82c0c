package luci.sixsixsix.powerampache2.data

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import luci.sixsixsix.powerampache2.data.local.MusicDao
import luci.sixsixsix.powerampache2.domain.common.Resource
import luci.sixsixsix.powerampache2.domain.errors.ErrorHandler
import luci.sixsixsix.powerampache2.domain.errors.MusicException

/** The `Resource` conventions of the library repositories, in the current user's offline mode. */
class RepositoryHelper(private val dao: MusicDao, private val errorHandler: ErrorHandler) {
    /**
     * This follows the logged-in user: with no credentials the username is "", and a missing
     * settings row counts as online. distinctUntilChanged stops other settings changes from
     * restarting collectors.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val offlineModeFlow: Flow<Boolean> = dao.credentialsFlow()
        .flatMapLatest { dao.settingsFlow(it?.username ?: "") }
        .map { it?.isOfflineModeEnabled == true }
        .distinctUntilChanged()

    suspend fun isOfflineModeEnabled() = dao.currentLocalSettings().isOfflineModeEnabled

    suspend fun requireOnline() {
        if (isOfflineModeEnabled()) throw MusicException(MusicException.Reason.OFFLINE)
    }

    /**
     * A fetch: [offline] alone in offline mode; else [cached] (null = nothing stored) and, when
     * [fetchRemote], [remote] saved with [save] and served as stored (`networkData` = [remote]'s).
     */
    fun <T> fetch(
        label: String,
        fetchRemote: Boolean,
        offline: suspend () -> T,
        cached: suspend () -> T?,
        remote: suspend () -> T,
        save: suspend (T) -> Unit = {}
    ): Flow<Resource<T>> = errorHandler.fetch(label) {
        // In offline mode neither the cache nor the network is touched.
        if (isOfflineModeEnabled()) {
            emit(Resource.Success(offline()))
            return@fetch
        }
        // Stored data is shown first, while the remote call is still running.
        cached()?.let { emit(Resource.Success(it)) }
        if (fetchRemote) {
            val network = remote()
            save(network)
            // The cache is re-read after saving, so callers get data as the db stores it. When the
            // save stores nothing, the network data is served instead.
            emit(Resource.Success(cached() ?: network, networkData = network))
        }
    }

    /** A command; one that [needsServer] fails with `OFFLINE` in offline mode. */
    suspend fun <T> command(label: String, needsServer: Boolean = true, block: suspend () -> T) =
        errorHandler.resourceOf(label) {
            if (needsServer) requireOnline()
            block()
        }

    /** [block]'s result; null when it fails (logged). */
    suspend fun <T> logged(label: String, block: suspend () -> T): T? = try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        errorHandler(label, e)
        null
    }

    /** A home list built by [block] for the offline mode at collection; a failure is logged and ends it. */
    fun <T> homeList(label: String, block: suspend (offline: Boolean) -> Flow<List<T>>): Flow<List<T>> =
        flow { emitAll(block(isOfflineModeEnabled())) }.catch { errorHandler(label, it) }
}

/** Offline lists are complete at offset 0. */
internal suspend fun <T> firstPage(offset: Int, list: suspend () -> List<T>) = if (offset == 0) list() else listOf()
