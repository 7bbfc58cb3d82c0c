/*
 * Declares the app's single navigation graph, named "root", which starts at
 * MainContentScreenDestination and lists 25 destinations with no nested graphs. Route lookups on
 * this graph go through destinationsByRoute, so a screen that is missing from the list has no
 * entry there. Only ten of these destinations have branches in the navArgs dispatchers; asking for
 * the arguments class of any other throws there.
 */
package luci.sixsixsix.powerampache2.presentation

/**
 * As a Kotlin object, NavGraphs creates root once, on first access, and every caller shares that
 * same graph.
 */
object NavGraphs {

    /**
     * MainContentScreenDestination is both the start route and a member of the destinations list,
     * so destinationsByRoute also has an entry for the start screen's route.
     */
    val root = NavGraph(
        route = "root",
        startRoute = luci.sixsixsix.powerampache2.presentation.destinations.MainContentScreenDestination,
        destinations = listOf(
            luci.sixsixsix.powerampache2.presentation.destinations.AlbumsScreenDestination,
            luci.sixsixsix.powerampache2.presentation.destinations.ArtistsScreenDestination,
            luci.sixsixsix.powerampache2.presentation.destinations.ArtistsScreenContentDestination,
            luci.sixsixsix.powerampache2.presentation.destinations.HomeScreenDestination,
            luci.sixsixsix.powerampache2.presentation.destinations.LoginScreenDestination,
            luci.sixsixsix.powerampache2.presentation.destinations.MainContentScreenDestination,
            luci.sixsixsix.powerampache2.presentation.destinations.NotificationsScreenDestination,
            luci.sixsixsix.powerampache2.presentation.destinations.OfflineSongsScreenDestination,
            luci.sixsixsix.powerampache2.presentation.destinations.OfflineSongsMainContentDestination,
            luci.sixsixsix.powerampache2.presentation.destinations.PlaylistsScreenDestination,
            luci.sixsixsix.powerampache2.presentation.destinations.QueueScreenDestination,
            luci.sixsixsix.powerampache2.presentation.destinations.ResultsListViewDestination,
            luci.sixsixsix.powerampache2.presentation.destinations.DebugLogsScreenDestination,
            luci.sixsixsix.powerampache2.presentation.destinations.AboutScreenDestination,
            luci.sixsixsix.powerampache2.presentation.destinations.AboutScreenContentDestination,
            luci.sixsixsix.powerampache2.presentation.destinations.AmpacheUserPreferencesScreenDestination,
            luci.sixsixsix.powerampache2.presentation.destinations.SettingsScreenDestination,
            luci.sixsixsix.powerampache2.presentation.destinations.SettingsScreenContentDestination,
            luci.sixsixsix.powerampache2.presentation.destinations.SongsListScreenDestination,
            luci.sixsixsix.powerampache2.presentation.destinations.PluginsScreenDestination,
            luci.sixsixsix.powerampache2.presentation.destinations.AlbumDetailScreenDestination,
            luci.sixsixsix.powerampache2.presentation.destinations.ArtistDetailScreenDestination,
            luci.sixsixsix.powerampache2.presentation.destinations.ArtistDetailScreen2Destination,
            luci.sixsixsix.powerampache2.presentation.destinations.PlaylistDetailScreenDestination,
            luci.sixsixsix.powerampache2.presentation.destinations.TestScreenDestination
        )
    )
}
