// Stands in for the maker's logging library (luci.sixsixsix.mrlog), with the one member the app calls.
package luci.sixsixsix.mrlog

import android.util.Log

object MrLog {
    fun e(t: Throwable) {
        Log.e("MrLog", t.message, t)
    }
}
