/*
 * Offline counterpart of the artist database and remote sources: the same lookups, with no paging
 * and no server calls.
 */
package luci.sixsixsix.powerampache2.domain.datasource

import luci.sixsixsix.powerampache2.domain.models.Artist

/**
 * Artists of downloaded songs.
 */
interface ArtistsOfflineModeDataSource {
    suspend fun getArtists(query: String): List<Artist>

    suspend fun getArtist(artistId: String): Artist?

    suspend fun getArtistsByGenre(genreId: String): List<Artist>
}
