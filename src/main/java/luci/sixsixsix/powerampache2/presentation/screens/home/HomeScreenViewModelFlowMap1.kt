/*
 * Wraps an upstream flow of model lists so each emitted list passes through a collector that adds
 * recommended albums before reaching downstream.
 */
package luci.sixsixsix.powerampache2.presentation.screens.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import luci.sixsixsix.powerampache2.domain.models.AmpacheModel
import luci.sixsixsix.powerampache2.domain.usecase.albums.RecommendedAlbumsFlow

class HomeScreenViewModelFlowMap1(
    private val upstream: Flow<List<AmpacheModel>>,
    private val recommendedAlbumsFlow: RecommendedAlbumsFlow) : Flow<List<AmpacheModel>> {

    override suspend fun collect(collector: FlowCollector<List<AmpacheModel>>) {
        // Each downstream collection builds a fresh wrapping collector and only then collects
        // upstream.
        upstream.collect(
            HomeScreenViewModelFlowMap1Collector(
                collector,
                recommendedAlbumsFlow
            )
        )
    }
}
