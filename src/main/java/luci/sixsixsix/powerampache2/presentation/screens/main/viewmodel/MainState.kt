package luci.sixsixsix.powerampache2.presentation.screens.main.viewmodel

import luci.sixsixsix.powerampache2.domain.models.Song
import luci.sixsixsix.powerampache2.player.SimpleMediaState

/**
 * isChromecastPluginInstalled is checked once, when the view model is created. The other fields
 * follow the playlist manager, the player and the offline setting.
 */
data class MainState(
    val queue: List<Song> = listOf(),
    /** The song playing or about to play; null with an empty queue. */
    val song: Song? = null,
    val player: SimpleMediaState = SimpleMediaState(),
    /** Whether [song] is downloaded (checked when the song changes or downloads are deleted). */
    val isSongDownloaded: Boolean = false,
    val isOfflineModeEnabled: Boolean = false,
    val isChromecastPluginInstalled: Boolean = false
)
