package luci.sixsixsix.powerampache2.domain.common

object Constants {
    /**
     * One shared instance; its values are the defaults declared in Config.
     */
    val config = Config()

    data class Config(
        /** Albums rated below this are left out of the highest-rated list. */
        val hideAlbumsRatedBelow: Int = 3,
        /** Default `limit` of a paged fetch (albums, artists, songs, playlists). */
        val pageSize: Int = 50
    )
}
