package luci.sixsixsix.powerampache2.presentation.common.songitem

import luci.sixsixsix.powerampache2.domain.models.Song

/** [songs] marked offline when they are among [downloaded] (e.g. `OfflineSongsFlow`'s list). */
fun wrapSongs(songs: List<Song>, downloaded: List<Song>): List<SongWrapper> {
    // A hash set of mediaIds keeps the lookup linear in the number of songs.
    val ids = downloaded.mapTo(HashSet()) { it.mediaId }
    return songs.map { SongWrapper(it, it.mediaId in ids) }
}
