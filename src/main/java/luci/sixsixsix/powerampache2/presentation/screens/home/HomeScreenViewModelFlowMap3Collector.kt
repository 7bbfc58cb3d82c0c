/*
 * Passes each upstream list through the view model's artist injection using its random offset and
 * emits whatever list that returns.
 */
package luci.sixsixsix.powerampache2.presentation.screens.home

import kotlinx.coroutines.flow.FlowCollector
import luci.sixsixsix.powerampache2.domain.models.AmpacheModel

class HomeScreenViewModelFlowMap3Collector(
    private val collector: FlowCollector<List<AmpacheModel>>,
    private val viewModel: HomeScreenViewModel) : FlowCollector<List<AmpacheModel>> {

    override suspend fun emit(value: List<AmpacheModel>) {
        // The offset is read from the view model afresh on every emission.
        viewModel.injectArtists(
            ampacheModels = value,
            offset = viewModel.offsetRandom
        ).also {
            collector.emit(it)
        }
    }
}
