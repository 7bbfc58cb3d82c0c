/*
 * Holds the state the player screen adds on top of the main player state: the current song's
 * lyrics, the info plugin's text for a song, and whether the info and Chromecast plugins are
 * installed. The screen sends SongChanged each time the playing track changes and ShowInfo or
 * HideInfo from the info button and dialog. The view model answers by updating a single StateFlow,
 * fetching plugin data in viewModelScope coroutines.
 */
package luci.sixsixsix.powerampache2.presentation.screens_detail.song_detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import luci.sixsixsix.powerampache2.domain.models.Song
import luci.sixsixsix.powerampache2.domain.usecase.ServerInfoStateFlowUseCase
import luci.sixsixsix.powerampache2.domain.usecase.artists.RecommendedArtistsUseCase
import luci.sixsixsix.powerampache2.domain.usecase.plugin.IsChromecastPluginInstalled
import luci.sixsixsix.powerampache2.domain.usecase.plugin.IsInfoPluginInstalled
import luci.sixsixsix.powerampache2.domain.usecase.plugin.IsLyricsPluginInstalledUseCase
import luci.sixsixsix.powerampache2.domain.usecase.plugin.LyricsFromPluginUseCase
import luci.sixsixsix.powerampache2.domain.usecase.plugin.SongDataFromPluginUseCase
import luci.sixsixsix.powerampache2.domain.usecase.songs.SongFromIdUseCase
import javax.inject.Inject

sealed interface SongDetailEvent {
    /** The player's song changed: loads its lyrics. */
    data class SongChanged(val song: Song?) : SongDetailEvent
    /**
     * Fetches the info plugin's text for the song into SongDetailState.info.
     */
    data class ShowInfo(val song: Song) : SongDetailEvent
    /**
     * Clears the info text, which closes the info dialog.
     */
    data object HideInfo : SongDetailEvent
}

/** [lyrics]: the song's own, else the lyrics plugin's; [info]: the info plugin's text, shown while not null. */
data class SongDetailState(
    val lyrics: String = "",
    val info: String? = null,
    val isInfoPluginInstalled: Boolean = false,
    val isChromecastPluginInstalled: Boolean = false
)

/**
 * What the player screen adds to MainViewModel's state: lyrics and plugin info. [serverInfoStateFlowUseCase],
 * [songFromIdUseCase] and [recommendedArtistsUseCase] are not needed.
 */
@HiltViewModel
class SongDetailViewModel @Inject constructor(
    serverInfoStateFlowUseCase: ServerInfoStateFlowUseCase,
    songFromIdUseCase: SongFromIdUseCase,
    recommendedArtistsUseCase: RecommendedArtistsUseCase,
    private val isLyricsPluginInstalledUseCase: IsLyricsPluginInstalledUseCase,
    private val getLyricsUrlFromPluginUseCase: LyricsFromPluginUseCase,
    isInfoPluginInstalled: IsInfoPluginInstalled,
    private val getSongInfoPluginUseCase: SongDataFromPluginUseCase,
    isChromecastPluginInstalled: IsChromecastPluginInstalled
) : ViewModel() {
    /**
     * Both plugin checks run once, when the view model is created, so a plugin installed later is
     * not seen until a new instance is built.
     */
    private val _state = MutableStateFlow(
        SongDetailState(
            isInfoPluginInstalled = isInfoPluginInstalled(),
            isChromecastPluginInstalled = isChromecastPluginInstalled()
        )
    )
    val state: StateFlow<SongDetailState> = _state.asStateFlow()
    /**
     * Tracks only the running lyrics fetch so the next song change can cancel it. Info fetches are
     * not tracked.
     */
    private var lyricsJob: Job? = null

    fun onEvent(event: SongDetailEvent) {
        when (event) {
            is SongDetailEvent.SongChanged -> {
                // Cancelling first stops a slow plugin fetch for the previous song from writing
                // its lyrics over the new song's.
                lyricsJob?.cancel()
                // The song's own lyrics are shown at once, or an empty string for a null song, so
                // the previous song's lyrics never stay on screen while a fetch runs.
                _state.update { it.copy(lyrics = event.song?.lyrics.orEmpty()) }
                val song = event.song ?: return
                // The plugin is asked only when the song has no lyrics of its own (blank counts as
                // none) and the lyrics plugin is installed. Otherwise the value set above stays.
                if (song.lyrics.isBlank() && isLyricsPluginInstalledUseCase()) lyricsJob = viewModelScope.launch {
                    // A null plugin result becomes an empty string, matching the state's default.
                    val lyrics = getLyricsUrlFromPluginUseCase(song).orEmpty()
                    _state.update { it.copy(lyrics = lyrics) }
                }
            }
            is SongDetailEvent.ShowInfo -> viewModelScope.launch {
                // Each ShowInfo starts its own coroutine. A null result sets info to null, so no
                // dialog opens.
                val info = getSongInfoPluginUseCase(event.song)
                _state.update { it.copy(info = info) }
            }
            // Runs synchronously, so the dialog disappears on the next recomposition.
            SongDetailEvent.HideInfo -> _state.update { it.copy(info = null) }
        }
    }
}
