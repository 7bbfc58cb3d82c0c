/*
 * Implements the song remote port over MainNetwork. Lookups map SongDto to Song, writes discard
 * their answers, and the download passes the raw HTTP body through as a stream. As a Singleton it
 * holds no state beyond the api.
 */
package luci.sixsixsix.powerampache2.data.remote.datasource

import javax.inject.Inject
import javax.inject.Singleton
import luci.sixsixsix.powerampache2.data.remote.MainNetwork
import luci.sixsixsix.powerampache2.data.remote.dto.toFlag
import luci.sixsixsix.powerampache2.data.remote.dto.toSong
import luci.sixsixsix.powerampache2.domain.datasource.SongsRemoteDataSource

@Singleton
class SongsRemoteDataSourceImpl @Inject constructor(
    private val api: MainNetwork
) : SongsRemoteDataSource {
    override suspend fun getSongs(query: String, offset: Int, limit: Int) =
        api.getSongs(filter = query, offset = offset, limit = limit).song.map { it.toSong() }

    override suspend fun getSongsFromAlbum(albumId: String) =
        api.getSongsFromAlbum(albumId).song.map { it.toSong() }

    override suspend fun getSong(songId: String) = api.getSong(songId).toSong()

    /**
     * Discards the flag answer; like is converted by toFlag as in the album and artist sources.
     */
    override suspend fun likeSong(songId: String, like: Boolean) {
        api.flag(type = "song", id = songId, flag = like.toFlag())
    }

    override suspend fun recordPlay(songId: String) {
        api.recordPlay(songId)
    }

    /**
     * A share without a publicUrl yields an empty string rather than null.
     */
    override suspend fun getShareLink(songId: String) = api.createShare(songId).publicUrl ?: ""

    /**
     * The stream is the live HTTP body. The caller reads it and must close it to free the
     * connection.
     */
    override suspend fun downloadSong(songId: String) = api.download(songId).byteStream()
}
