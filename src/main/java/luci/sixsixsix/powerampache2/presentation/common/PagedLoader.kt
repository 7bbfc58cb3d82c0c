package luci.sixsixsix.powerampache2.presentation.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import luci.sixsixsix.powerampache2.domain.common.Resource

/**
 * isLoading is set by any fetch; isRefreshing is the pull-to-refresh flag only.
 */
data class PagedState<T>(
    val items: List<T> = listOf(),
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false
)

/**
 * A paged fetch of the library tabs in [state]. [refresh] loads the page at offset 0, replacing
 * the list; [fetchMore] appends the page at offset `items.size`, until the server sends an empty
 * page or offline mode is on (offline lists come whole at offset 0). Every change of offline mode,
 * the first value included, refreshes.
 */
class PagedLoader<T>(
    private val scope: CoroutineScope,
    offlineModeFlow: Flow<Boolean>,
    private val fetch: (offset: Int) -> Flow<Resource<List<T>>>
) {
    private val _state = MutableStateFlow(PagedState<T>())
    val state: StateFlow<PagedState<T>> = _state
    private var isOffline = false
    private var isEndReached = false
    private var job: Job? = null

    init {
        scope.launch {
            // distinctUntilChanged means a repeated offline value doesn't refetch.
            offlineModeFlow.distinctUntilChanged().collect {
                isOffline = it
                refresh()
            }
        }
    }

    /**
     * The running load is cancelled first, so a late page of the old list can't land in the new
     * one.
     */
    fun refresh(isRefreshing: Boolean = false) {
        job?.cancel()
        isEndReached = false
        _state.update { it.copy(isRefreshing = isRefreshing) }
        job = load(0)
    }

    fun fetchMore() {
        // One load at a time; offline lists have no further pages to ask for.
        if (isOffline || isEndReached || job?.isActive == true) return
        // With 40 items, the next page starts at offset 40 and replaces everything past index 40.
        job = load(_state.value.items.size)
    }

    private fun load(offset: Int) = scope.launch {
        fetch(offset).collect { result ->
            when (result) {
                is Resource.Success -> {
                    // Only an empty networkData ends paging; a null networkData leaves it open.
                    if (result.networkData?.isEmpty() == true) isEndReached = true
                    // the cached page, then the server's, take the same place
                    _state.update { it.copy(items = it.items.take(offset) + result.data) }
                }
                is Resource.Loading -> _state.update {
                    // isRefreshing only falls here, together with the loading flag, so the pull
                    // indicator stops when the fetch ends.
                    it.copy(isLoading = result.isLoading, isRefreshing = it.isRefreshing && result.isLoading)
                }
                is Resource.Error -> Unit
            }
        }
    }
}
