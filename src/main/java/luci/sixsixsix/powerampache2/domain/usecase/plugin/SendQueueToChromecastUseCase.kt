/*
 * Hands a queue of songs to the plugin repository's sendQueueToChromecast and returns whatever
 * that returns. invoke passes the list through without comparing its size to MAX_QUEUE_SIZE.
 */
package luci.sixsixsix.powerampache2.domain.usecase.plugin

import luci.sixsixsix.powerampache2.domain.PluginRepository
import luci.sixsixsix.powerampache2.domain.models.Song
import javax.inject.Inject

class SendQueueToChromecastUseCase @Inject constructor(
    private val pluginRepository: PluginRepository
) {
    suspend operator fun invoke(queue: List<Song>) = pluginRepository.sendQueueToChromecast(queue)

    companion object {
        /** Longer queues are refused with `plugin_cast_queueTooLarge_error` before calling. */
        const val MAX_QUEUE_SIZE = 100
    }
}
