/*
 * Merges each upstream list with the view model's current flagged albums, stores the merged list
 * back there and emits it downstream.
 */
package luci.sixsixsix.powerampache2.presentation.screens.home

import kotlinx.coroutines.flow.FlowCollector
import luci.sixsixsix.powerampache2.domain.models.AmpacheModel

class HomeScreenViewModelFlowMap4Collector(
    private val collector: FlowCollector<List<AmpacheModel>>,
    private val viewModel: HomeScreenViewModel) : FlowCollector<List<AmpacheModel>> {

    override suspend fun emit(value: List<AmpacheModel>) {
        AmpacheModel.appendToListExclusive(
            value.toMutableList(),
            viewModel.currentFlaggedAlbums)
            .let {
                // The stored list is replaced by the merge result, so the next emission merges
                // against it.
                viewModel.currentFlaggedAlbums.clear()
                viewModel.currentFlaggedAlbums.addAll(it)

                collector.emit(it)
            }
    }
}
