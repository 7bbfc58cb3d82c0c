/*
 * Closes the given Material 3 drawer, suspending until it finishes; call from a coroutine.
 */
package luci.sixsixsix.powerampache2.presentation.screens.main.screens

import androidx.compose.material3.DrawerState

suspend fun closeDrawer(drawerState: DrawerState) {
    drawerState.close()
}
