/*
 * Root screen that chooses between the login form and the logged-in app from AuthViewModel's
 * state. It wires the logged-in UI to MainViewModel, SearchViewModel and SettingsViewModel.
 * Focusing the search field in the top bar switches the body from the tab pager to search results,
 * and closeSearch is the one way back, clearing the query and focus too. Drawer entries move the
 * pager, turn on search, navigate or log out. The mini player in the bottom bar opens the full
 * player in a bottom sheet outside the drawer. Tab titles and pager pages match by index only.
 */
package luci.sixsixsix.powerampache2.presentation.screens.main.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Category
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Extension
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.LibraryMusic
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.OfflinePin
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.PrimaryScrollableTabRow
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberDrawerState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.annotation.RootNavGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.launch
import luci.sixsixsix.powerampache2.R
import luci.sixsixsix.powerampache2.common.fontDimensionResource
import luci.sixsixsix.powerampache2.presentation.common.ToastMessages
import luci.sixsixsix.powerampache2.presentation.common.songitem.rememberSongMenu
import luci.sixsixsix.powerampache2.presentation.destinations.AboutScreenDestination
import luci.sixsixsix.powerampache2.presentation.destinations.AlbumDetailScreenDestination
import luci.sixsixsix.powerampache2.presentation.destinations.ArtistDetailScreenDestination
import luci.sixsixsix.powerampache2.presentation.destinations.NotificationsScreenDestination
import luci.sixsixsix.powerampache2.presentation.destinations.OfflineSongsScreenDestination
import luci.sixsixsix.powerampache2.presentation.destinations.PlaylistDetailScreenDestination
import luci.sixsixsix.powerampache2.presentation.destinations.PluginsScreenDestination
import luci.sixsixsix.powerampache2.presentation.destinations.SettingsScreenDestination
import luci.sixsixsix.powerampache2.presentation.navigation.Ampache2NavGraphs
import luci.sixsixsix.powerampache2.presentation.screens.albums.AlbumsScreen
import luci.sixsixsix.powerampache2.presentation.screens.artists.ArtistsScreen
import luci.sixsixsix.powerampache2.presentation.screens.home.HomeScreen
import luci.sixsixsix.powerampache2.presentation.screens.main.AuthState
import luci.sixsixsix.powerampache2.presentation.screens.main.AuthViewModel
import luci.sixsixsix.powerampache2.presentation.screens.main.screens.components.CustomStoragePermissionDialog
import luci.sixsixsix.powerampache2.presentation.screens.main.screens.components.`ComposableSingletons$DrawerKt`
import luci.sixsixsix.powerampache2.presentation.screens.main.viewmodel.MainEvent
import luci.sixsixsix.powerampache2.presentation.screens.main.viewmodel.MainViewModel
import luci.sixsixsix.powerampache2.presentation.screens.playlists.PlaylistsScreen
import luci.sixsixsix.powerampache2.presentation.screens.search.SearchEvent
import luci.sixsixsix.powerampache2.presentation.screens.search.SearchViewModel
import luci.sixsixsix.powerampache2.presentation.screens.search.screens.ResultsListView
import luci.sixsixsix.powerampache2.presentation.screens.settings.SettingsViewModel
import luci.sixsixsix.powerampache2.presentation.screens.songs.SongsListScreen
import luci.sixsixsix.powerampache2.presentation.screens_detail.song_detail.SongDetailScreen
import luci.sixsixsix.powerampache2.presentation.screens_detail.song_detail.components.MiniPlayer

/**
 * Order matters: the pager's when maps page 0 to home through 3 to playlists and any other index
 * to songs. The drawer's Home and Library jump to pages 0 and 1, so adding or moving a tab means
 * changing all three places.
 */
private val tabTitles = listOf(
    R.string.main_tab_title_home,
    R.string.main_tab_title_albums,
    R.string.main_tab_title_artists,
    R.string.main_tab_title_playlists,
    R.string.main_tab_title_songs
)

/**
 * The start screen: the login screen while there is no session, else the library tabs under a
 * search bar, the drawer, and the mini player that opens the player sheet.
 */
@RootNavGraph(start = true)
@Destination
@Composable
fun MainContentScreen(
    navigator: DestinationsNavigator,
    mainViewModel: MainViewModel,
    authViewModel: AuthViewModel,
    settingsViewModel: SettingsViewModel
) {
    val authState by authViewModel.state.collectAsStateWithLifecycle()
    // A login stores the session before its last calls, which may still fail: main shows once it is done.
    if (authState.session == null || authState.isLoading) {
        // Returning here drops everything below from composition, so the drawer, pager page,
        // search flag and player flag start fresh after the next login.
        LoginScreen(authViewModel, settingsViewModel)
        return
    }
    // Main's toasts are collected only while the logged-in UI is shown.
    ToastMessages(mainViewModel.messages)
    // Stores this navigator in a shared holder; the effect reruns only when the navigator instance
    // changes.
    LaunchedEffect(navigator) { Ampache2NavGraphs.navigator = navigator }
    val mainState by mainViewModel.state.collectAsStateWithLifecycle()
    val settingsState by settingsViewModel.state.collectAsStateWithLifecycle()
    // Not passed in like the other view models; Hilt provides it for the current navigation
    // destination.
    val searchViewModel: SearchViewModel = hiltViewModel()
    val searchState by searchViewModel.state.collectAsStateWithLifecycle()
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    // The page count comes from tabTitles, so the pager and the tab row always have the same
    // number of pages.
    val pagerState = rememberPagerState { tabTitles.size }
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    // Both flags are saveable, so open search and an open player sheet survive recreation.
    var isSearchActive by rememberSaveable { mutableStateOf(false) }
    var isPlayerOpen by rememberSaveable { mutableStateOf(false) }
    // Clears focus so the field's focus handler does not turn search straight back on. It also
    // empties the query, so the next search starts from nothing.
    val closeSearch = {
        isSearchActive = false
        focusManager.clearFocus()
        searchViewModel.onEvent(SearchEvent.OnSearchQueryChange(""))
    }
    // Enabled only while searching, so back first closes search; otherwise back is left to
    // navigation.
    BackHandler(isSearchActive, closeSearch)
    CustomStoragePermissionDialog(settingsState.customDownloadFolderUri, settingsViewModel::onEvent)

    // onPage closes search first, because the pager is hidden while search is active. onGenres
    // only turns search on and keeps the current query.
    ModalNavigationDrawer(
        drawerState = drawerState,
        drawerContent = {
            MainDrawer(
                authState = authState,
                isOfflineModeEnabled = mainState.isOfflineModeEnabled,
                hideDonationButton = settingsState.localSettings.hideDonationButton,
                drawerState = drawerState,
                onPage = { page ->
                    closeSearch()
                    scope.launch { pagerState.animateScrollToPage(page) }
                },
                onGenres = { isSearchActive = true },
                navigator = navigator,
                onEvent = mainViewModel::onEvent
            )
        }
    ) {
        // The search field turns search on when it gains focus, and typing only updates the query.
        // The close icon shows only while search is active.
        Scaffold(
            topBar = {
                TopAppBar(
                    navigationIcon = {
                        IconButton(onClick = { scope.launch { toggleDrawer(drawerState) } }) {
                            // Toggles rather than opens, so the same button also closes the
                            // drawer.
                            Icon(Icons.Filled.Menu, stringResource(R.string.menu_content_description))
                        }
                    },
                    title = {
                        TextField(
                            value = searchState.query,
                            onValueChange = { searchViewModel.onEvent(SearchEvent.OnSearchQueryChange(it)) },
                            placeholder = { Text(stringResource(R.string.topBar_search_hint)) },
                            leadingIcon = { Icon(Icons.Filled.Search, stringResource(R.string.search_content_description)) },
                            trailingIcon = {
                                if (isSearchActive) IconButton(onClick = closeSearch) { Icon(Icons.Filled.Close, null) }
                            },
                            singleLine = true,
                            modifier = Modifier
                                .fillMaxWidth()
                                .onFocusChanged { if (it.isFocused) isSearchActive = true }
                        )
                    },
                    actions = {
                        IconButton(onClick = { navigator.navigate(NotificationsScreenDestination) }) {
                            Icon(Icons.Filled.Notifications, "Notifications")
                        }
                    }
                )
            },
            bottomBar = { MiniPlayer(mainState, mainViewModel::onEvent, onClick = { isPlayerOpen = true }) }
        ) { padding ->
            Column(modifier = Modifier.padding(padding)) {
                // Results replace the tabs and pager entirely. pagerState lives above, so the same
                // page is back when search closes.
                if (isSearchActive) {
                    // Shuffle uses the whole current songs list from the results. Tapping an
                    // album's artist cover navigates with the artist id only.
                    ResultsListView(
                        artists = searchState.artists,
                        albums = searchState.albums,
                        genres = searchState.genres,
                        songs = searchState.songs,
                        playlists = searchState.playlists,
                        swipeToRefreshEnabled = true,
                        isLoading = searchState.isLoading,
                        isRefreshing = searchState.isRefreshing,
                        onSelectArtist = { navigator.navigate(ArtistDetailScreenDestination(artistId = it.id, artist = it)) },
                        onSelectAlbum = { navigator.navigate(AlbumDetailScreenDestination(albumId = it.id, album = it)) },
                        onSelectPlaylist = { navigator.navigate(PlaylistDetailScreenDestination(it)) },
                        onSelectSong = { mainViewModel.onEvent(MainEvent.PlaySong(it)) },
                        onSelectSongRandom = { mainViewModel.onEvent(MainEvent.ShuffleSongs(searchState.songs)) },
                        onAlbumArtistCoverClick = {
                            navigator.navigate(ArtistDetailScreenDestination(artistId = it.artist.id))
                        },
                        onSwipeToRefreshAction = { searchViewModel.onEvent(SearchEvent.Refresh) },
                        onGenreClick = { searchViewModel.onEvent(SearchEvent.OnGenreClick(it)) },
                        menuItems = rememberSongMenu(mainViewModel::onEvent)
                    )
                } else {
                    // The selection follows pagerState.currentPage: a tab tap animates the pager,
                    // and the pager's page moves the highlight.
                    PrimaryScrollableTabRow(selectedTabIndex = pagerState.currentPage, edgePadding = 0.dp) {
                        tabTitles.forEachIndexed { page, title ->
                            Tab(
                                selected = pagerState.currentPage == page,
                                onClick = { scope.launch { pagerState.animateScrollToPage(page) } },
                                text = {
                                    Text(stringResource(title), fontSize = fontDimensionResource(R.dimen.main_tab_textSize))
                                }
                            )
                        }
                    }
                    // Pages are composed on demand by index; the else branch serves page 4 and any
                    // index past it.
                    HorizontalPager(state = pagerState) { page ->
                        when (page) {
                            // The home screen's profile button toggles the same drawer as the top
                            // bar's menu button.
                            0 -> HomeScreen(navigator, onProfileButtonClicked = { scope.launch { toggleDrawer(drawerState) } })
                            1 -> AlbumsScreen(navigator)
                            2 -> ArtistsScreen(navigator)
                            3 -> PlaylistsScreen(navigator)
                            else -> SongsListScreen(navigator, mainViewModel)
                        }
                    }
                }
            }
        }
    }
    // Kept outside the drawer's content. The player opens from the mini player and closes by
    // dismissal or by the player's own onCollapse, both of which just clear isPlayerOpen.
    if (isPlayerOpen) {
        // skipPartiallyExpanded opens the sheet fully in one step. With no drag handle, the sheet
        // closes by dismissal or through onCollapse.
        ModalBottomSheet(
            onDismissRequest = { isPlayerOpen = false },
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            dragHandle = null
        ) {
            SongDetailScreen(mainState, mainViewModel::onEvent, onCollapse = { isPlayerOpen = false })
        }
    }
}

/**
 * Drawer body with the user header, navigation entries, offline switch, logout and donation
 * button. It has its own coroutine scope for closing the drawer. Page changes and search go to the
 * caller through onPage and onGenres.
 */
@Composable
private fun MainDrawer(
    authState: AuthState,
    isOfflineModeEnabled: Boolean,
    hideDonationButton: Boolean,
    drawerState: DrawerState,
    onPage: (Int) -> Unit,
    onGenres: () -> Unit,
    navigator: DestinationsNavigator,
    onEvent: (MainEvent) -> Unit
) {
    val scope = rememberCoroutineScope()
    // A local composable so every entry shares the close-then-act click; selected is always false,
    // so no entry is highlighted.
    @Composable
    fun Item(label: Int, icon: ImageVector, onClick: () -> Unit) = NavigationDrawerItem(
        label = { Text(stringResource(label)) },
        icon = { Icon(icon, null) },
        selected = false,
        onClick = {
            // Closed before navigating: a screen opened from the drawer leaves it closed on return.
            scope.launch {
                closeDrawer(drawerState)
                onClick()
            }
        }
    )
    ModalDrawerSheet {
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            // The header appears only once the user flow has delivered a user; until then the
            // drawer starts at the divider.
            authState.user?.let { user ->
                Text(user.username, style = MaterialTheme.typography.titleLarge, modifier = Modifier.padding(16.dp, 16.dp, 16.dp, 0.dp))
                Text(user.serverUrl, style = MaterialTheme.typography.bodySmall, modifier = Modifier.padding(horizontal = 16.dp))
            }
            HorizontalDivider(modifier = Modifier.padding(vertical = 8.dp))
            // Home is pager page 0; Library goes to page 1, the albums tab.
            Item(R.string.menu_drawer_home, Icons.Filled.Home) { onPage(0) }
            Item(R.string.menu_drawer_library, Icons.Filled.LibraryMusic) { onPage(1) }
            // Offline songs open as their own destination, not as a tab.
            Item(R.string.menu_drawer_offline, Icons.Filled.OfflinePin) { navigator.navigate(OfflineSongsScreenDestination) }
            // Genres only turns on search, whose results include a genres list.
            Item(R.string.menu_drawer_genres, Icons.Filled.Category, onGenres)
            Item(R.string.menu_drawer_settings, Icons.Filled.Settings) { navigator.navigate(SettingsScreenDestination) }
            Item(R.string.menu_drawer_plugins, Icons.Filled.Extension) { navigator.navigate(PluginsScreenDestination) }
            Item(R.string.menu_drawer_about, Icons.Filled.Info) { navigator.navigate(AboutScreenDestination) }
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(horizontal = 28.dp)) {
                Text(stringResource(R.string.offlineMode_switch_title), modifier = Modifier.weight(1f))
                // Ignores the new value and sends a toggle, so the switch shows whatever mainState
                // reports afterwards.
                Switch(checked = isOfflineModeEnabled, onCheckedChange = { onEvent(MainEvent.ToggleOfflineMode) })
            }
            // Unlike the entries above, this launches the drawer's close and sends Logout at once
            // without waiting for it. If the session then becomes null, the root screen shows the
            // login form.
            NavigationDrawerItem(
                label = { Text(stringResource(R.string.menu_drawer_logout)) },
                icon = `ComposableSingletons$DrawerKt`.logoutIcon,
                selected = false,
                onClick = {
                    scope.launch { closeDrawer(drawerState) }
                    onEvent(MainEvent.Logout)
                }
            )
            // Hidden by the local setting hideDonationButton.
            if (!hideDonationButton) {
                Spacer(modifier = Modifier.padding(8.dp))
                `ComposableSingletons$DrawerKt`.donateButton()
            }
        }
    }
}
