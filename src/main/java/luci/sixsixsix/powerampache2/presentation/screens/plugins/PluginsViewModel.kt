/*
 * Keeps whether the lyrics, info and chromecast plugins are installed, as a StateFlow. The three
 * checks run synchronously when the view model is built and again on each Refresh event, and
 * nothing else changes the state.
 */
package luci.sixsixsix.powerampache2.presentation.screens.plugins

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import luci.sixsixsix.powerampache2.domain.usecase.plugin.IsChromecastPluginInstalled
import luci.sixsixsix.powerampache2.domain.usecase.plugin.IsInfoPluginInstalled
import luci.sixsixsix.powerampache2.domain.usecase.plugin.IsLyricsPluginInstalledUseCase
import javax.inject.Inject

/**
 * One flag per plugin, filled only by read().
 */
data class PluginsState(
    val isLyricsPluginInstalled: Boolean,
    val isInfoPluginInstalled: Boolean,
    val isChromecastPluginInstalled: Boolean
)

sealed interface PluginsEvent {
    /** Checks again which plugins are installed (on returning to the screen). */
    data object Refresh : PluginsEvent
}

@HiltViewModel
class PluginsViewModel @Inject constructor(
    private val lyricsPluginInstalledUseCase: IsLyricsPluginInstalledUseCase,
    private val infoPluginInstalled: IsInfoPluginInstalled,
    private val chromecastPluginInstalled: IsChromecastPluginInstalled
) : ViewModel() {
    /**
     * read() runs during construction, so the state always has a value and the three use cases run
     * on the thread that creates the view model.
     */
    private val _state = MutableStateFlow(read())
    val state: StateFlow<PluginsState> = _state

    fun onEvent(event: PluginsEvent) {
        when (event) {
            // Replaces the whole state with a fresh read. StateFlow emits nothing if all three
            // flags are unchanged, because the data class compares equal.
            PluginsEvent.Refresh -> _state.value = read()
        }
    }

    /**
     * Calls the three install checks in order and wraps the results. The checks are plain function
     * calls, not suspending ones.
     */
    private fun read() = PluginsState(
        isLyricsPluginInstalled = lyricsPluginInstalledUseCase(),
        isInfoPluginInstalled = infoPluginInstalled(),
        isChromecastPluginInstalled = chromecastPluginInstalled()
    )
}
