/*
 * Wraps an upstream model-list flow so each emission is merged into the view model's flagged
 * albums by a per-collection collector before reaching downstream.
 */
package luci.sixsixsix.powerampache2.presentation.screens.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import luci.sixsixsix.powerampache2.domain.models.AmpacheModel

class HomeScreenViewModelFlowMap4(
    private val upstream: Flow<List<AmpacheModel>>,
    private val viewModel: HomeScreenViewModel) : Flow<List<AmpacheModel>> {

    override suspend fun collect(collector: FlowCollector<List<AmpacheModel>>) {
        upstream.collect(
            HomeScreenViewModelFlowMap4Collector(
                collector,
                viewModel
            )
        )
    }
}
