/*
 * Three options for a subtitle: nothing, the artist, or the album.
 */
package luci.sixsixsix.powerampache2.presentation.common.songitem

enum class SubtitleString {
    NOTHING,
    ARTIST,
    ALBUM
}
