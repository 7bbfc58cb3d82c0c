// Stands in for luci.sixsixsix.mrlog.MrLog, the maker's logging library: only the member the app calls.
package luci.sixsixsix.mrlog

import android.util.Log

object MrLog {
    fun e(throwable: Throwable) {
        Log.e("MrLog", throwable.message, throwable)
    }
}
