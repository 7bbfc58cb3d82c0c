/*
 * Answers synchronously, without suspending, whether the plugin repository reports the lyrics
 * plugin as installed.
 */
package luci.sixsixsix.powerampache2.domain.usecase.plugin

import luci.sixsixsix.powerampache2.domain.PluginRepository
import javax.inject.Inject

class IsLyricsPluginInstalledUseCase @Inject constructor(
    private val pluginRepository: PluginRepository
) {
    operator fun invoke(): Boolean = pluginRepository.isLyricsPluginInstalled()
}
