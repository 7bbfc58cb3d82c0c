/*
 * For each upstream list, fetches the current recommended albums, inserts them into a copy of the
 * list and emits the result downstream.
 */
package luci.sixsixsix.powerampache2.presentation.screens.home

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import luci.sixsixsix.powerampache2.domain.models.Album
import luci.sixsixsix.powerampache2.domain.models.AmpacheModel
import luci.sixsixsix.powerampache2.domain.usecase.albums.RecommendedAlbumsFlow

class HomeScreenViewModelFlowMap1Collector(
    private val collector: FlowCollector<List<AmpacheModel>>,
    private val recommendedAlbumsFlow: RecommendedAlbumsFlow) : FlowCollector<List<AmpacheModel>> {

    override suspend fun emit(value: List<AmpacheModel>) {
        // Suspends for the recommendation flow's first value on each upstream emission.
        val recommendedAlbums: List<Album> = recommendedAlbumsFlow().first()

        value.toMutableList().also { models ->
            for (album in recommendedAlbums) {
                // once the list has more than 5 items, insert recommended albums at a random index from 4 onward
                if (models.size > 5)
                    // With 8 models the index is drawn from 4..7, so an album never lands in the
                    // first four slots or the last one.
                    models.add((4..<models.size).random(), album)
                else
                    models.add(album)
            }
        }.also {
            collector.emit(it)
        }
    }
}
