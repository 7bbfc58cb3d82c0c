package luci.sixsixsix.powerampache2.domain.datasource

import java.io.InputStream
import luci.sixsixsix.powerampache2.domain.models.Song

/**
 * Every member fails like the other remote sources; the interceptor supplies the server and token.
 */
interface SongsRemoteDataSource {
    /** `songs`, title filter [query] (all when blank). */
    suspend fun getSongs(query: String, offset: Int, limit: Int): List<Song>

    /** `album_songs` */
    suspend fun getSongsFromAlbum(albumId: String): List<Song>

    /** `song` */
    suspend fun getSong(songId: String): Song

    /** `flag`, type song. */
    suspend fun likeSong(songId: String, like: Boolean)

    /** `record_play` */
    suspend fun recordPlay(songId: String)

    /** `share_create` for the song; its public URL. */
    suspend fun getShareLink(songId: String): String

    /** `download`: the file's bytes; the caller closes the stream. */
    suspend fun downloadSong(songId: String): InputStream
}
