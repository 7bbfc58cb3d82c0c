package luci.sixsixsix.powerampache2.presentation.common

import kotlinx.coroutines.flow.Flow
import luci.sixsixsix.powerampache2.domain.common.Resource

/** Collects a fetch: each Success's data to [onData], the loading flag to [onLoading], each Error's message to [onError]. */
suspend fun <T> Flow<Resource<T>>.collectResource(
    onLoading: (Boolean) -> Unit = {},
    onError: suspend (String) -> Unit = {},
    onData: suspend (T) -> Unit
) = collect {
    // Each emission is handled in order; several Successes call onData several times.
    when (it) {
        is Resource.Success -> onData(it.data)
        is Resource.Error -> onError(it.message)
        is Resource.Loading -> onLoading(it.isLoading)
    }
}
