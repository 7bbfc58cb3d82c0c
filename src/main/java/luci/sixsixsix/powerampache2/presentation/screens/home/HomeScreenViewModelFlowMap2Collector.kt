/*
 * Records each upstream playlist list in the view model's current playlists, then emits it
 * downstream behind four special playlist entries.
 */
package luci.sixsixsix.powerampache2.presentation.screens.home

import kotlinx.coroutines.flow.FlowCollector
import luci.sixsixsix.powerampache2.domain.models.FlaggedPlaylist
import luci.sixsixsix.powerampache2.domain.models.FrequentPlaylist
import luci.sixsixsix.powerampache2.domain.models.HighestPlaylist
import luci.sixsixsix.powerampache2.domain.models.Playlist
import luci.sixsixsix.powerampache2.domain.models.RecentPlaylist

class HomeScreenViewModelFlowMap2Collector(
    private val collector: FlowCollector<List<Playlist>>,
    private val viewModel: HomeScreenViewModel) : FlowCollector<List<Playlist>> {

    override suspend fun emit(value: List<Playlist>) {
        // Clearing first replaces earlier emissions rather than accumulating them.
        viewModel.currentPlaylists.clear()
        viewModel.currentPlaylists.addAll(value)

        // Special entries come first: 3 upstream playlists yield 7 items, and an empty list still
        // yields 4.
        mutableListOf<Playlist>(
            HighestPlaylist(),
            RecentPlaylist(),
            FrequentPlaylist(),
            FlaggedPlaylist(),
        ).also {
            it.addAll(value)
        }.toList().also {
            collector.emit(it)
        }
    }
}
