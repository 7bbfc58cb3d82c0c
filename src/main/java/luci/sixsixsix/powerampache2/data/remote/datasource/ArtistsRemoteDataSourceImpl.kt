/*
 * Implements the artist remote port over MainNetwork: one call per method, with artist and song
 * DTO lists mapped to domain models. Errors are thrown by the API layer and not caught here.
 */
package luci.sixsixsix.powerampache2.data.remote.datasource

import javax.inject.Inject
import luci.sixsixsix.powerampache2.data.remote.MainNetwork
import luci.sixsixsix.powerampache2.data.remote.dto.toArtist
import luci.sixsixsix.powerampache2.data.remote.dto.toFlag
import luci.sixsixsix.powerampache2.data.remote.dto.toSong
import luci.sixsixsix.powerampache2.domain.datasource.ArtistsRemoteDataSource

class ArtistsRemoteDataSourceImpl @Inject constructor(
    private val api: MainNetwork
) : ArtistsRemoteDataSource {
    /**
     * query is sent as filter, so an empty query is sent as an empty filter, and offset and limit
     * page the list.
     */
    override suspend fun getArtists(query: String, offset: Int, limit: Int) =
        api.getArtists(filter = query, offset = offset, limit = limit).artist.map { it.toArtist() }

    override suspend fun getArtist(artistId: String) = api.getArtist(artistId).toArtist()

    override suspend fun getArtistsByGenre(genreId: String) =
        api.getArtistsByGenre(genreId).artist.map { it.toArtist() }

    override suspend fun getSongsFromArtist(artistId: String) =
        api.getSongsFromArtist(artistId).song.map { it.toSong() }

    /**
     * Sends the artist id as filter to the get_similar action, whose type is fixed to artist.
     */
    override suspend fun getSimilarArtists(artistId: String) =
        api.getSimilarArtists(artistId).artist.map { it.toArtist() }

    /**
     * Discards the flag answer; like becomes the API's number through toFlag.
     */
    override suspend fun likeArtist(artistId: String, like: Boolean) {
        api.flag(type = "artist", id = artistId, flag = like.toFlag())
    }
}
