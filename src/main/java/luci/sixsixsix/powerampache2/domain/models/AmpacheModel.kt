package luci.sixsixsix.powerampache2.domain.models

/**
 * Common type of what the server lists (albums, artists, songs, playlists), so screens can mix them.
 */
interface AmpacheModel {
    val id: String

    companion object {
        /**
         * Appends to list the items of other that list does not hold yet (same type and id), keeping
         * the order of both, and returns list.
         */
        fun appendToListExclusive(list: MutableList<AmpacheModel>, other: List<AmpacheModel>): List<AmpacheModel> {
            // The key pairs the class with the id, because an album and a song may share an id.
            val keys = list.mapTo(HashSet()) { it.javaClass to it.id }
            // add returns false for a key already seen, so repeats inside [other] are dropped too.
            // For example, [Album 1] plus [Song 1, Album 1, Song 1] gives [Album 1, Song 1].
            other.forEach { if (keys.add(it.javaClass to it.id)) list.add(it) }
            return list
        }
    }
}
