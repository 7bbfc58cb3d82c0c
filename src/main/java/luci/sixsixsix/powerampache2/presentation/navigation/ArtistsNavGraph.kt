package luci.sixsixsix.powerampache2.presentation.navigation

import com.ramcosta.composedestinations.annotation.NavGraph
import com.ramcosta.composedestinations.annotation.RootNavGraph

/**
 * Sub graph nested in the root graph for artist screens; start = true marks the screen the graph
 * opens on.
 */
@NavGraph // specifies this as this a sub graph
@RootNavGraph
annotation class ArtistsNavGraph(
    val start: Boolean = false
)
