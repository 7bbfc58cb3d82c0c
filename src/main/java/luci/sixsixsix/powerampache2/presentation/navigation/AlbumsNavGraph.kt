package luci.sixsixsix.powerampache2.presentation.navigation

import com.ramcosta.composedestinations.annotation.NavGraph
import com.ramcosta.composedestinations.annotation.RootNavGraph

/**
 * Marks a Compose Destinations sub graph nested in the root graph; screens annotated with it join
 * this graph, and start = true picks its start screen.
 */
@NavGraph // specifies this as this a sub graph
@RootNavGraph
annotation class AlbumsNavGraph(
    val start: Boolean = false
)
