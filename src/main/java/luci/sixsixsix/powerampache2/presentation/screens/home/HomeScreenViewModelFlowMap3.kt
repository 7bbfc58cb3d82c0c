/*
 * Wraps an upstream model-list flow so each emission is handed to a collector that has the view
 * model inject artists into it before passing it downstream.
 */
package luci.sixsixsix.powerampache2.presentation.screens.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import luci.sixsixsix.powerampache2.domain.models.AmpacheModel

class HomeScreenViewModelFlowMap3(
    private val upstream: Flow<List<AmpacheModel>>,
    private val viewModel: HomeScreenViewModel) : Flow<List<AmpacheModel>> {

    override suspend fun collect(collector: FlowCollector<List<AmpacheModel>>) {
        upstream.collect(
            HomeScreenViewModelFlowMap3Collector(
                collector,
                viewModel
            )
        )
    }
}
