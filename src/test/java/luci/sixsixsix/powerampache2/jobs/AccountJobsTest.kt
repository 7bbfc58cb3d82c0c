package luci.sixsixsix.powerampache2.jobs

import luci.sixsixsix.powerampache2.R
import org.junit.Test

class AccountJobsTest : JobFixture() {
    /** Job 1: a wrong password is refused with the server's error; the right one logs in; logout. */
    @Test
    fun logInAndOut() {
        submitLogin("demo", "wrong")
        waitForToast("Received Invalid Handshake - Incorrect username or password")
        login()
        openDrawerItem(R.string.menu_drawer_logout)
        waitForText(string(R.string.loginScreen_server_url))
    }
}
