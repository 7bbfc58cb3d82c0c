/*
 * Wraps an upstream playlist flow so each emission is recorded on the view model and prefixed with
 * fixed special playlists before reaching downstream.
 */
package luci.sixsixsix.powerampache2.presentation.screens.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import luci.sixsixsix.powerampache2.domain.models.Playlist

class HomeScreenViewModelFlowMap2(
    private val upstream: Flow<List<Playlist>>,
    private val viewModel: HomeScreenViewModel) : Flow<List<Playlist>> {

    override suspend fun collect(collector: FlowCollector<List<Playlist>>) {
        // A new collector is made for each collection.
        upstream.collect(
            HomeScreenViewModelFlowMap2Collector(
                collector,
                viewModel
            )
        )
    }
}
