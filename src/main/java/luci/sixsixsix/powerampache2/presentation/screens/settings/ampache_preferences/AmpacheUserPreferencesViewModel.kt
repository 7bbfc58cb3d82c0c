/*
 * Loads and updates the Ampache preferences through AmpachePreferencesRepository and exposes them
 * as one StateFlow, with a separate channel for toast texts. Each time the user flow emits, the
 * admin flag is recomputed and both lists are reloaded. Updates replace the changed entry, matched
 * by name, in both lists and remember the previous version so that one undo can restore it. Every
 * repository call passes through orMessage, which turns an error into a message and a null result.
 */
package luci.sixsixsix.powerampache2.presentation.screens.settings.ampache_preferences

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import luci.sixsixsix.powerampache2.R
import luci.sixsixsix.powerampache2.domain.AmpachePreferencesRepository
import luci.sixsixsix.powerampache2.domain.common.Resource
import luci.sixsixsix.powerampache2.domain.models.AmpachePreference
import luci.sixsixsix.powerampache2.domain.usecase.UserFlowUseCase
import javax.inject.Inject

/**
 * The screen's whole UI state. Lists that fail to load keep their previous contents.
 */
data class AmpachePreferencesState(
    val userPreferences: List<AmpachePreference> = emptyList(),
    val systemPreferences: List<AmpachePreference> = emptyList(),
    /** Admins (access 100) also see and edit the system preferences. */
    val isAdmin: Boolean = false,
    val isLoading: Boolean = false,
    /** The last edited preference as it was before the edit; undo sets it back. */
    val undoPreference: AmpachePreference? = null
)

/**
 * All input from the screen comes through these three events.
 */
sealed interface AmpachePreferencesEvent {
    data object Refresh : AmpachePreferencesEvent
    data class Update(val preference: AmpachePreference, val value: String) : AmpachePreferencesEvent
    data object Undo : AmpachePreferencesEvent
}

@HiltViewModel
class AmpacheUserPreferencesViewModel @Inject constructor(
    private val repository: AmpachePreferencesRepository,
    userFlowUseCase: UserFlowUseCase,
    @ApplicationContext private val context: Context
) : ViewModel() {
    private val _state = MutableStateFlow(AmpachePreferencesState())
    val state: StateFlow<AmpachePreferencesState> = _state.asStateFlow()

    /**
     * Buffered so that send does not suspend while nothing is collecting until the buffer fills.
     * receiveAsFlow hands each text to a single collector only once.
     */
    private val _messages = Channel<String>(Channel.BUFFERED)
    /** One-off texts for a toast: errors and the update confirmation. */
    val messages: Flow<String> = _messages.receiveAsFlow()

    init {
        // collectLatest cancels a load that is still running when a new user is emitted. The admin
        // flag is therefore always set before the load that depends on it starts.
        viewModelScope.launch {
            userFlowUseCase().collectLatest { user ->
                _state.update { it.copy(isAdmin = (user?.access ?: 0) >= ADMIN_ACCESS) }
                load()
            }
        }
    }

    fun onEvent(event: AmpachePreferencesEvent) {
        when (event) {
            AmpachePreferencesEvent.Refresh -> viewModelScope.launch { load() }
            is AmpachePreferencesEvent.Update -> viewModelScope.launch {
                // The preference in the event still carries its old value, so it becomes the undo
                // target once the update succeeds.
                update(event.preference, event.value, undoPreference = event.preference)
            }
            // Undo sends the stored old value and clears the undo slot, so only one step can be
            // undone. It does nothing when the slot is already empty.
            AmpachePreferencesEvent.Undo -> _state.value.undoPreference?.let { previous ->
                viewModelScope.launch { update(previous, previous.value, undoPreference = null) }
            }
        }
    }

    /**
     * Fetches the user preferences and then, for admins only, the system preferences. Loading is
     * cleared whether the calls succeed or fail.
     */
    private suspend fun load() {
        _state.update { it.copy(isLoading = true) }
        val user = repository.getUserPreferences().orMessage()
        // Non-admins get an empty list rather than null, which clears any system preferences left
        // from an earlier admin session. Null appears only when an admin's fetch fails.
        val system = if (_state.value.isAdmin) repository.getSystemPreferences().orMessage() else emptyList()
        _state.update {
            it.copy(userPreferences = user ?: it.userPreferences, systemPreferences = system ?: it.systemPreferences, isLoading = false)
        }
    }

    private suspend fun update(preference: AmpachePreference, value: String, undoPreference: AmpachePreference?) {
        // On failure orMessage has already queued the error text. The function then returns with
        // the lists and the undo slot unchanged, and no confirmation is sent.
        val updated = repository.updatePreference(preference, value).orMessage() ?: return
        // Replaces by name, so the entry is swapped in whichever of the two lists contains it and
        // the other list is left as it was.
        val replace = { list: List<AmpachePreference> -> list.map { if (it.name == updated.name) updated else it } }
        _state.update {
            it.copy(
                userPreferences = replace(it.userPreferences),
                systemPreferences = replace(it.systemPreferences),
                undoPreference = undoPreference
            )
        }
        _messages.send(context.getString(R.string.ampachePreferences_updated_toast))
    }

    /**
     * An Error sends its message and yields null. Success yields its data, and Loading yields null
     * with no message.
     */
    private suspend fun <T> Resource<T>.orMessage(): T? {
        if (this is Resource.Error) _messages.send(message)
        return (this as? Resource.Success)?.data
    }

    companion object {
        private const val ADMIN_ACCESS = 100
    }
}
