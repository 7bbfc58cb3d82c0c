package luci.sixsixsix.powerampache2.data.remote

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.security.MessageDigest
import luci.sixsixsix.powerampache2.data.remote.dto.AlbumDto
import luci.sixsixsix.powerampache2.data.remote.dto.AlbumsResponse
import luci.sixsixsix.powerampache2.data.remote.dto.ArtistDto
import luci.sixsixsix.powerampache2.data.remote.dto.ArtistsResponse
import luci.sixsixsix.powerampache2.data.remote.dto.AuthDto
import luci.sixsixsix.powerampache2.data.remote.dto.ErrorDto
import luci.sixsixsix.powerampache2.data.remote.dto.GenresResponse
import luci.sixsixsix.powerampache2.data.remote.dto.PlaylistDto
import luci.sixsixsix.powerampache2.data.remote.dto.PlaylistsResponse
import luci.sixsixsix.powerampache2.data.remote.dto.PreferenceDto
import luci.sixsixsix.powerampache2.data.remote.dto.PreferencesResponse
import luci.sixsixsix.powerampache2.data.remote.dto.ShareDto
import luci.sixsixsix.powerampache2.data.remote.dto.SongDto
import luci.sixsixsix.powerampache2.data.remote.dto.SongsResponse
import luci.sixsixsix.powerampache2.data.remote.dto.SuccessDto
import luci.sixsixsix.powerampache2.data.remote.dto.UserResponse
import luci.sixsixsix.powerampache2.data.remote.dto.toMusicException
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Streaming

private const val API = "server/json.server.php?action="

/**
 * The Ampache JSON API (version 6). Requests go to [BASE_URL]; [AmpacheInterceptor] sends them to
 * the current user's server (or to the [SERVER_URL_HEADER] URL) and adds the session token.
 * Every answer that is Ampache's error object throws `MusicException(SERVER)`.
 */
interface MainNetwork {
    /** Password form: [auth] = [handshakeAuth]; API-key form: [auth] = the key, [timestamp] null. */
    @GET(API + "handshake")
    suspend fun handshake(
        @Header(SERVER_URL_HEADER) serverUrl: String,
        @Query("auth") auth: String,
        @Query("user") user: String?,
        @Query("timestamp") timestamp: Long? = null,
        @Query("version") version: String = API_VERSION
    ): AuthDto

    /** With a live session it extends it and returns the session too. */
    @GET(API + "ping")
    suspend fun ping(): AuthDto

    @GET(API + "goodbye")
    suspend fun goodbye(): SuccessDto

    /** [password] is [sha256] of the password. */
    @GET(API + "register")
    suspend fun register(
        @Header(SERVER_URL_HEADER) serverUrl: String,
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("email") email: String,
        @Query("fullname") fullName: String
    ): SuccessDto

    @GET(API + "user")
    suspend fun getUser(@Query("username") username: String): UserResponse

    /** [sort]: `name|artist|year|rating|average_rating,ASC|DESC`. */
    @GET(API + "albums")
    suspend fun getAlbums(
        @Query("filter") filter: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("sort") sort: String
    ): AlbumsResponse

    @GET(API + "album")
    suspend fun getAlbum(@Query("filter") albumId: String): AlbumDto

    @GET(API + "album_songs")
    suspend fun getSongsFromAlbum(@Query("filter") albumId: String): SongsResponse

    @GET(API + "artists")
    suspend fun getArtists(
        @Query("filter") filter: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): ArtistsResponse

    @GET(API + "artist")
    suspend fun getArtist(@Query("filter") artistId: String): ArtistDto

    @GET(API + "artist_albums")
    suspend fun getAlbumsFromArtist(@Query("filter") artistId: String): AlbumsResponse

    @GET(API + "artist_songs")
    suspend fun getSongsFromArtist(@Query("filter") artistId: String): SongsResponse

    @GET(API + "songs")
    suspend fun getSongs(
        @Query("filter") filter: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): SongsResponse

    @GET(API + "song")
    suspend fun getSong(@Query("filter") songId: String): SongDto

    @GET(API + "playlists")
    suspend fun getPlaylists(
        @Query("filter") filter: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): PlaylistsResponse

    @GET(API + "playlist")
    suspend fun getPlaylist(@Query("filter") playlistId: String): PlaylistDto

    @GET(API + "playlist_songs")
    suspend fun getPlaylistSongs(@Query("filter") playlistId: String): SongsResponse

    @GET(API + "playlist_create&type=private")
    suspend fun createPlaylist(@Query("name") name: String): PlaylistDto

    @GET(API + "playlist_delete")
    suspend fun deletePlaylist(@Query("filter") playlistId: String): SuccessDto

    @GET(API + "playlist_add_song")
    suspend fun addSongToPlaylist(@Query("filter") playlistId: String, @Query("song") songId: String): SuccessDto

    @GET(API + "playlist_remove_song")
    suspend fun removeSongFromPlaylist(@Query("filter") playlistId: String, @Query("song") songId: String): SuccessDto

    @GET(API + "genres")
    suspend fun getGenres(): GenresResponse

    @GET(API + "genre_artists")
    suspend fun getArtistsByGenre(@Query("filter") genreId: String): ArtistsResponse

    /** [filter]: a lowercase `StatsFilter`. */
    @GET(API + "stats&type=album")
    suspend fun getAlbumsStats(@Query("filter") filter: String, @Query("limit") limit: Int): AlbumsResponse

    @GET(API + "stats&type=song")
    suspend fun getSongsStats(@Query("filter") filter: String, @Query("limit") limit: Int): SongsResponse

    /** [type]: song, album, artist or playlist; [flag]: 1 or 0. */
    @GET(API + "flag")
    suspend fun flag(@Query("type") type: String, @Query("id") id: String, @Query("flag") flag: Int): SuccessDto

    @GET(API + "record_play")
    suspend fun recordPlay(@Query("id") songId: String): SuccessDto

    @GET(API + "get_similar&type=artist")
    suspend fun getSimilarArtists(@Query("filter") artistId: String): ArtistsResponse

    @GET(API + "user_preferences")
    suspend fun getUserPreferences(): PreferencesResponse

    @GET(API + "system_preferences")
    suspend fun getSystemPreferences(): PreferencesResponse

    @GET(API + "preference_edit")
    suspend fun updatePreference(@Query("filter") name: String, @Query("value") value: String): PreferenceDto

    @GET(API + "share_create&type=song")
    suspend fun createShare(@Query("filter") songId: String): ShareDto

    @Streaming
    @GET(API + "download&type=song")
    suspend fun download(@Query("id") songId: String): ResponseBody

    companion object {
        /** Placeholder base URL; [AmpacheInterceptor] replaces it. */
        const val BASE_URL = "http://localhost/"
        /** The server to use for this request instead of the stored one (login, sign-up). */
        const val SERVER_URL_HEADER = "X-Ampache-Server"
        const val API_VERSION = "6.6.0"

        /** What `DataModule.provideRetrofit` returns: the Gson converter that turns error objects into exceptions. */
        fun buildRetrofit(client: OkHttpClient): Retrofit = Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(client)
            .addConverterFactory(AmpacheConverterFactory)
            .build()

        fun sha256(text: String): String = MessageDigest.getInstance("SHA-256")
            .digest(text.toByteArray())
            .joinToString("") { "%02x".format(it) }

        /** The handshake's password `auth`: sha256(timestamp + sha256(password)). */
        fun handshakeAuth(password: String, timestamp: Long) = sha256("$timestamp${sha256(password)}")
    }
}

/** Gson, except that `{"error": {...}}` throws `MusicException(SERVER)`. */
private object AmpacheConverterFactory : Converter.Factory() {
    private val gson = Gson()

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val adapter = gson.getAdapter(TypeToken.get(type))
        return Converter<ResponseBody, Any> { body ->
            val json = body.use { JsonParser.parseReader(it.charStream()) }
            json.takeIf { it.isJsonObject }?.asJsonObject?.get("error")?.let {
                throw gson.fromJson(it, ErrorDto::class.java).toMusicException()
            }
            adapter.fromJsonTree(json)
        }
    }
}
