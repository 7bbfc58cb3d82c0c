/*
 * Annotation grouping screens into a root-level nested graph; start flags the entry screen.
 */
package luci.sixsixsix.powerampache2.presentation.navigation

import com.ramcosta.composedestinations.annotation.NavGraph
import com.ramcosta.composedestinations.annotation.RootNavGraph

@NavGraph
@RootNavGraph
annotation class HomeNavGraph(
    val start: Boolean = false
)
