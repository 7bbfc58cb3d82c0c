/*
 * Turns UI events into calls on the playlist manager and the media service handler, and folds four
 * flows (queue, current song, player state, offline mode) into one MainState. The playlist
 * manager's queue is the source of truth: every change reaches the player through syncQueue, which
 * the mutex serializes and which resolves URIs through the songUris cache. A separate watcher of
 * player state calls onSongStarted when a new media id starts playing. The session flow clears the
 * cache and then either resyncs on a new token or stops playback on logout. Messages for the user
 * go out on a buffered channel.
 */
package luci.sixsixsix.powerampache2.presentation.screens.main.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import luci.sixsixsix.powerampache2.R
import luci.sixsixsix.powerampache2.domain.MusicRepository
import luci.sixsixsix.powerampache2.domain.SongsRepository
import luci.sixsixsix.powerampache2.domain.common.Resource
import luci.sixsixsix.powerampache2.domain.errors.ErrorHandler
import luci.sixsixsix.powerampache2.domain.models.Song
import luci.sixsixsix.powerampache2.domain.usecase.DownloadSongUseCase
import luci.sixsixsix.powerampache2.domain.usecase.SessionFlowUseCase
import luci.sixsixsix.powerampache2.domain.usecase.plugin.IsChromecastPluginInstalled
import luci.sixsixsix.powerampache2.domain.usecase.plugin.SendQueueToChromecastUseCase
import luci.sixsixsix.powerampache2.domain.usecase.settings.GetLocalSettingsUseCase
import luci.sixsixsix.powerampache2.domain.usecase.settings.IsOfflineModeEnabledUseCase
import luci.sixsixsix.powerampache2.domain.usecase.settings.OfflineModeFlowUseCase
import luci.sixsixsix.powerampache2.domain.usecase.settings.ToggleOfflineModeUseCase
import luci.sixsixsix.powerampache2.domain.usecase.songs.IsSongAvailableOfflineUseCase
import luci.sixsixsix.powerampache2.domain.utils.ShareManager
import luci.sixsixsix.powerampache2.player.MusicController
import luci.sixsixsix.powerampache2.player.MusicPlaylistManager
import luci.sixsixsix.powerampache2.player.PlayerEvent
import luci.sixsixsix.powerampache2.player.SimpleMediaServiceHandler
import luci.sixsixsix.powerampache2.player.toMediaItem
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * Player and queue for every screen, shared through the navigation graph. Mirrors the playlist
 * manager's queue into the player with each song's URI (download or stream); records a play, applies
 * the user's audio settings and, when set, downloads the song whenever a song starts playing; stops
 * and clears the queue on logout. [weakContext], [downloadSongUseCase] (downloads go through the
 * worker) and [savedStateHandle] are not needed; [musicController] only has to exist (sleep timer).
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    private val application: Application,
    weakContext: WeakReference<Context>,
    private val playlistManager: MusicPlaylistManager,
    downloadSongUseCase: DownloadSongUseCase,
    private val localSettingsUseCase: GetLocalSettingsUseCase,
    private val isOfflineModeEnabledUseCase: IsOfflineModeEnabledUseCase,
    private val toggleOfflineMode: ToggleOfflineModeUseCase,
    offlineModeFlowUseCase: OfflineModeFlowUseCase,
    sessionFlowUseCase: SessionFlowUseCase,
    private val isSongAvailableOfflineUseCase: IsSongAvailableOfflineUseCase,
    isChromecastPluginInstalled: IsChromecastPluginInstalled,
    private val sendQueueToChromecastUseCase: SendQueueToChromecastUseCase,
    private val musicRepository: MusicRepository,
    private val songsRepository: SongsRepository,
    private val simpleMediaServiceHandler: SimpleMediaServiceHandler,
    private val shareManager: ShareManager,
    private val errorHandler: ErrorHandler,
    musicController: MusicController,
    savedStateHandle: SavedStateHandle
) : AndroidViewModel(application) {
    /**
     * The plugin check runs once, when the view model is built, and the flag is not refreshed
     * later.
     */
    private val _state = MutableStateFlow(MainState(isChromecastPluginInstalled = isChromecastPluginInstalled()))
    val state: StateFlow<MainState> = _state.asStateFlow()

    /**
     * Buffered, so sends rarely suspend. receiveAsFlow hands each message to one collector only,
     * and messages sent while nobody collects wait in the buffer.
     */
    private val _messages = Channel<String>(Channel.BUFFERED)
    /** One-off texts for a toast or snackbar: failures and refusals. */
    val messages: Flow<String> = _messages.receiveAsFlow()

    /** Resolved URIs by song id; stream URLs hold the session token, so a new session clears them. */
    private val songUris = mutableMapOf<String, String>()
    /**
     * Held for a whole syncQueue run, so two syncs never interleave their URI lookups or SetQueue
     * calls.
     */
    private val syncMutex = Mutex()

    init {
        viewModelScope.launch {
            // collectLatest cancels a sync that is still waiting or resolving URIs when a newer
            // queue arrives. The lock is released on cancellation, and the newer run sends the
            // latest queue.
            playlistManager.queue.collectLatest { queue ->
                _state.update { it.copy(queue = queue) }
                syncQueue()
            }
        }
        viewModelScope.launch {
            playlistManager.currentSong.collect { song ->
                _state.update { it.copy(song = song) }
                // The song is published first, before the suspending offline check fills in
                // isSongDownloaded.
                updateSongDownloaded()
            }
        }
        viewModelScope.launch {
            simpleMediaServiceHandler.simpleMediaState.collect { player -> _state.update { it.copy(player = player) } }
        }
        viewModelScope.launch {
            offlineModeFlowUseCase().collect { offline -> _state.update { it.copy(isOfflineModeEnabled = offline) } }
        }
        viewModelScope.launch {
            // Passes a media id only when it differs from the last one seen while playing, so
            // pausing and resuming the same song is dropped. The id must also match the playlist
            // manager's current song, so a player state that lags behind the queue does not record
            // the wrong song.
            simpleMediaServiceHandler.simpleMediaState.filter { it.isPlaying }.mapNotNull { it.mediaId }
                .distinctUntilChanged()
                .collect { mediaId -> playlistManager.currentSong.value?.takeIf { it.mediaId == mediaId }?.let { onSongStarted(it) } }
        }
        viewModelScope.launch {
            // Only changes of the auth value pass, and a null auth means there is no session.
            sessionFlowUseCase().map { it?.auth }.distinctUntilChanged().collect { auth ->
                songUris.clear()
                // A new token rebuilds every item's URI through the emptied cache.
                if (auth != null) syncQueue() else {
                    simpleMediaServiceHandler.onPlayerEvent(PlayerEvent.Stop)
                    playlistManager.clearQueue()
                }
            }
        }
    }

    /**
     * Events that start playback go through play(), and transport controls go straight to the
     * service handler. Plain queue edits only touch the playlist manager and reach the player
     * through the queue collector.
     */
    fun onEvent(event: MainEvent) {
        when (event) {
            is MainEvent.PlaySongs -> play { playlistManager.replaceQueue(event.songs, event.startIndex) }
            is MainEvent.ShuffleSongs -> play { playlistManager.replaceQueue(event.songs.shuffled()) }
            is MainEvent.PlaySong -> play {
                playlistManager.playNext(event.song)
                playlistManager.updateCurrentSong(event.song)
            }
            is MainEvent.PlayFromQueue -> play { playlistManager.updateCurrentSong(event.song) }
            MainEvent.PlayPause -> simpleMediaServiceHandler.onPlayerEvent(PlayerEvent.PlayPause)
            MainEvent.Next -> simpleMediaServiceHandler.onPlayerEvent(PlayerEvent.Next)
            MainEvent.Previous -> simpleMediaServiceHandler.onPlayerEvent(PlayerEvent.Previous)
            is MainEvent.SeekTo -> simpleMediaServiceHandler.onPlayerEvent(PlayerEvent.SeekTo(event.positionMs))
            MainEvent.Repeat -> simpleMediaServiceHandler.onPlayerEvent(PlayerEvent.Repeat)
            MainEvent.ShuffleQueue -> playlistManager.shuffle()
            is MainEvent.AddToQueue -> playlistManager.addToQueue(event.songs)
            is MainEvent.PlayNext -> playlistManager.playNext(event.song)
            is MainEvent.RemoveFromQueue -> playlistManager.removeFromQueue(event.song)
            is MainEvent.MoveInQueue -> playlistManager.moveSong(event.from, event.to)
            MainEvent.ClearQueue -> playlistManager.clearQueue()
            MainEvent.ToggleOfflineMode -> viewModelScope.launch { toggleOfflineMode() }
            is MainEvent.Download -> viewModelScope.launch { songsRepository.scheduleDownloads(event.songs) }
            is MainEvent.DeleteDownloads -> viewModelScope.launch {
                songsRepository.deleteDownloadedSongs(event.songs).sendError()
                // Dropping the cached URIs of deleted songs makes the next sync resolve them
                // again, instead of pointing at removed files.
                event.songs.forEach { songUris.remove(it.mediaId) }
                updateSongDownloaded()
                // A failed delete still refreshes the flag and resyncs; its error only goes out as
                // a message.
                syncQueue()
            }
            is MainEvent.Like -> viewModelScope.launch {
                val result = songsRepository.likeSong(event.song.mediaId, event.like)
                // The local copy gets flag 1 or 0 only after the server call succeeds. On failure
                // the queue keeps the old flag.
                if (result is Resource.Success) playlistManager.updateSong(event.song.copy(flag = if (event.like) 1 else 0))
                result.sendError()
            }
            is MainEvent.Share -> viewModelScope.launch { shareManager.shareSong(application, event.song) }
            is MainEvent.OpenLink -> viewModelScope.launch {
                // A resolved song takes the PlaySong path, the same one as a tapped song.
                shareManager.songFromLink(event.link)?.let { onEvent(MainEvent.PlaySong(it)) } ?: message(R.string.share_song_cannot_find)
            }
            MainEvent.CastQueue -> viewModelScope.launch { castQueue() }
            MainEvent.Logout -> viewModelScope.launch {
                // the session going away stops playback and clears the queue
                if (isOfflineModeEnabledUseCase()) message(R.string.logout_offline_warning)
                else musicRepository.logout().sendError()
            }
        }
    }

    /**
     * The queue change runs first and synchronously, so the play sync reads the new queue. The
     * queue collector also syncs the same change without play, and the mutex runs the two one
     * after the other.
     */
    private fun play(changeQueue: () -> Unit) {
        changeQueue()
        viewModelScope.launch { syncQueue(play = true) }
    }

    /** Hands the queue, as it is when the previous sync is done, to the player. */
    private suspend fun syncQueue(play: Boolean = false) = syncMutex.withLock {
        // getOrPut asks the repository only for songs not yet cached. Example: a queue of four
        // with three URIs cached makes one getSongUri call.
        val items = playlistManager.queue.value.map { song ->
            song.toMediaItem(songUris.getOrPut(song.mediaId) { songsRepository.getSongUri(song) })
        }
        simpleMediaServiceHandler.onPlayerEvent(PlayerEvent.SetQueue(items, play))
    }

    private suspend fun onSongStarted(song: Song) {
        // Settings are read at each start, so a changed setting applies from the next song.
        val settings = localSettingsUseCase()
        simpleMediaServiceHandler.onPlayerEvent(
            PlayerEvent.AudioSettings(settings.isNormalizeVolumeEnabled, settings.isMonoAudioEnabled)
        )
        songsRepository.recordPlay(song)
        // Downloads when saving after playback is on and, if saving is limited to favourites, the
        // song is liked. Example: with both settings on, flag 0 schedules nothing and flag 1
        // schedules the download.
        if (settings.saveSongAfterPlayback && (!settings.saveFavouriteSongAfterPlayback || song.flag == 1)) {
            songsRepository.scheduleDownloads(listOf(song))
        }
    }

    private suspend fun updateSongDownloaded() {
        // Reads the manager's current value rather than taking a parameter, so every caller checks
        // the song that is current at that moment. With no song the flag is false.
        val song = playlistManager.currentSong.value
        _state.update { it.copy(isSongDownloaded = song != null && isSongAvailableOfflineUseCase(song)) }
    }

    private suspend fun castQueue() {
        val queue = playlistManager.queue.value
        when {
            queue.isEmpty() -> message(R.string.plugin_cast_queueEmpty_warning)
            // The limit is also the format argument of the error text.
            queue.size > SendQueueToChromecastUseCase.MAX_QUEUE_SIZE ->
                message(R.string.plugin_cast_queueTooLarge_error, SendQueueToChromecastUseCase.MAX_QUEUE_SIZE)
            else -> try {
                sendQueueToChromecastUseCase(queue)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // The error handler turns the exception into the text sent to the user.
                _messages.send(errorHandler("MainViewModel castQueue", e))
            }
        }
    }

    /**
     * Formats the string resource with args and queues it for the UI.
     */
    private suspend fun message(id: Int, vararg args: Any) = _messages.send(application.getString(id, *args))

    private suspend fun Resource<*>.sendError() {
        // Only an Error sends anything; other results are ignored.
        if (this is Resource.Error) _messages.send(message)
    }
}
