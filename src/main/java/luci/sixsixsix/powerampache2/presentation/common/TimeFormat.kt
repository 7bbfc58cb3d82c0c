package luci.sixsixsix.powerampache2.presentation.common

/** "m:ss", or "h:mm:ss" from an hour. */
fun formatDuration(seconds: Long): String = if (seconds >= 3600) {
    "%d:%02d:%02d".format(seconds / 3600, seconds % 3600 / 60, seconds % 60)
} else {
    "%d:%02d".format(seconds / 60, seconds % 60)
}
