/*
 * Answers synchronously, without suspending, whether the plugin repository reports the info plugin
 * as installed.
 */
package luci.sixsixsix.powerampache2.domain.usecase.plugin

import luci.sixsixsix.powerampache2.domain.PluginRepository
import javax.inject.Inject

class IsInfoPluginInstalled @Inject constructor(private val pluginRepository: PluginRepository) {
    operator fun invoke(): Boolean = pluginRepository.isInfoPluginInstalled()
}
