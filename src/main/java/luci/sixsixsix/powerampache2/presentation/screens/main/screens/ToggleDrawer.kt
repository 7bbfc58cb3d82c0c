/*
 * Opens the drawer if it is closed and otherwise closes it, suspending while it animates.
 */
package luci.sixsixsix.powerampache2.presentation.screens.main.screens

import androidx.compose.material3.DrawerState

suspend fun toggleDrawer(drawerState: DrawerState) {
    // Any state other than closed leads to a close call.
    if (drawerState.isClosed) {
        drawerState.open()
    } else {
        drawerState.close()
    }
}
