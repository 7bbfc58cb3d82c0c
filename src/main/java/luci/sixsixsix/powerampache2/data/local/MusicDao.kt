/*
 * Declares the Room queries for the local cache. The one-row tables for the current credentials,
 * session and user sit beside per-account copies looked up by multiuserDbKey, settings looked up
 * by username, and cached albums, artists, playlists, songs, plays and downloads scoped by
 * multiUserId. The account key comes from the stored credentials, and ofCurrentUser maps
 * credentialsFlow to that key and restarts the given flow each time the key changes. The SQL at
 * the bottom is composed from shared fragments: MATCHES for substring search, PAGE for paging,
 * OFFLINE_* for the downloads filter and HAS_ID for ids inside JSON columns. A change to one
 * fragment therefore reaches every query that uses it.
 */
package luci.sixsixsix.powerampache2.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import luci.sixsixsix.powerampache2.data.local.entities.AlbumEntity
import luci.sixsixsix.powerampache2.data.local.entities.ArtistEntity
import luci.sixsixsix.powerampache2.data.local.entities.CredentialsEntity
import luci.sixsixsix.powerampache2.data.local.entities.DownloadedSongEntity
import luci.sixsixsix.powerampache2.data.local.entities.GenreEntity
import luci.sixsixsix.powerampache2.data.local.entities.HistoryEntity
import luci.sixsixsix.powerampache2.data.local.entities.LocalSettingsEntity
import luci.sixsixsix.powerampache2.data.local.entities.MultiUserCredentialEntity
import luci.sixsixsix.powerampache2.data.local.entities.MultiUserEntity
import luci.sixsixsix.powerampache2.data.local.entities.MultiUserSessionEntity
import luci.sixsixsix.powerampache2.data.local.entities.PlaylistEntity
import luci.sixsixsix.powerampache2.data.local.entities.PlaylistSongEntity
import luci.sixsixsix.powerampache2.data.local.entities.RecommendedArtistEntity
import luci.sixsixsix.powerampache2.data.local.entities.SessionEntity
import luci.sixsixsix.powerampache2.data.local.entities.SongEntity
import luci.sixsixsix.powerampache2.data.local.entities.UserEntity
import luci.sixsixsix.powerampache2.domain.models.AlbumSortOrder
import luci.sixsixsix.powerampache2.domain.models.SortOrder

/**
 * Reads filter by `multiUserId` (see [multiUserId]); `query` is matched against the `search*`
 * columns, so callers pass it through `toSearchString()`. `offlineOnly` keeps the rows with at
 * least one downloaded song. `limit` -1 means no limit.
 */
@Dao
interface MusicDao {
    // current user: credentials, session and user hold one row each (the write replaces it)

    @Query(CREDENTIALS)
    suspend fun getCredentials(): CredentialsEntity?

    /** For the OkHttp interceptor; not on the main thread. */
    @Query(CREDENTIALS)
    fun getCredentialsBlocking(): CredentialsEntity?

    @Query(CREDENTIALS)
    fun credentialsFlow(): Flow<CredentialsEntity?>

    /**
     * Afterwards CREDENTIALS reads this row, so multiUserId() and ofCurrentUser take the account
     * key from its username and serverUrl.
     */
    @Transaction
    suspend fun writeCredentials(credentials: CredentialsEntity)

    /**
     * After this, getCredentials returns null, so multiUserId() gives "" and ofCurrentUser
     * switches to flow(""), which matches only rows whose multiUserId is "".
     */
    @Query("DELETE FROM CredentialsEntity")
    suspend fun deleteCredentials()

    /** The current user's key, `multiuserDbKey(username, serverUrl)` of the credentials; "" when logged out. */
    suspend fun multiUserId(): String = getCredentials().toMultiUserId()

    /** The [flow] of the current user, switched when the user changes. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun <T> ofCurrentUser(flow: (multiUserId: String) -> Flow<T>): Flow<T> =
        credentialsFlow().map { it.toMultiUserId() }.distinctUntilChanged().flatMapLatest(flow)

    /**
     * Null when no session is stored; LIMIT 1 returns one row even if more than one were present.
     */
    @Query(SESSION)
    suspend fun getSession(): SessionEntity?

    /** For the OkHttp interceptor; not on the main thread. */
    @Query(SESSION)
    fun getSessionBlocking(): SessionEntity?

    @Query(SESSION)
    fun sessionFlow(): Flow<SessionEntity?>

    /**
     * Runs as a single transaction, so readers of SESSION never see the table between the removal
     * of the old row and the insert of the new one.
     */
    @Transaction
    suspend fun writeSession(session: SessionEntity)

    /**
     * Empties the table, so getSession, getSessionBlocking and sessionFlow then yield null.
     */
    @Query("DELETE FROM SessionEntity")
    suspend fun deleteSession()

    /**
     * Emits null while UserEntity is empty and emits again after each change to the table.
     */
    @Query("SELECT * FROM UserEntity LIMIT 1")
    fun userFlow(): Flow<UserEntity?>

    /**
     * Runs as a single transaction, like writeCredentials and writeSession.
     */
    @Transaction
    suspend fun writeUser(user: UserEntity)

    /**
     * Removes the current user row; the per-account copy in MultiUserEntity is kept.
     */
    @Query("DELETE FROM UserEntity")
    suspend fun deleteUser()

    // multi-user copies, by `multiuserDbKey`

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun writeMultiUserSession(session: MultiUserSessionEntity)

    /**
     * The row comes from MultiUserEntityInsertAdapter, and a row with the same primaryKey is
     * replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun writeMultiUserUser(user: MultiUserEntity)

    /**
     * The key is multiuserDbKey(username, serverUrl), e.g. "ann" on "srv" gives "ann@srv".
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun writeMultiUserCredentials(credentials: MultiUserCredentialEntity)

    /**
     * Null when no copy is stored for that key; the other two getters below behave the same way.
     */
    @Query("SELECT * FROM MultiUserSessionEntity WHERE primaryKey = :key")
    suspend fun getMultiUserSession(key: String): MultiUserSessionEntity?

    @Query("SELECT * FROM MultiUserEntity WHERE primaryKey = :key")
    suspend fun getMultiUserUser(key: String): MultiUserEntity?

    @Query("SELECT * FROM MultiUserCredentialEntity WHERE primaryKey = :key")
    suspend fun getMultiUserCredentials(key: String): MultiUserCredentialEntity?

    // settings (by username) and genres

    @Query(SETTINGS)
    fun settingsFlow(username: String): Flow<LocalSettingsEntity?>

    /**
     * Settings are looked up by username alone, so the same username on two servers reads the same
     * row; null when none is stored.
     */
    @Query(SETTINGS)
    suspend fun getSettings(username: String): LocalSettingsEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun writeSettings(settings: LocalSettingsEntity)

    /**
     * COLLATE NOCASE sorts genre names without regard to case.
     */
    @Query("SELECT * FROM GenreEntity WHERE multiUserId = :multiUserId ORDER BY name COLLATE NOCASE")
    suspend fun getGenres(multiUserId: String): List<GenreEntity>

    /**
     * A genre that is already stored is replaced whole, counts included.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun writeGenres(genres: List<GenreEntity>)

    // albums

    @Query(ALBUMS)
    suspend fun getAlbums(
        multiUserId: String,
        query: String,
        offlineOnly: Boolean,
        sort: AlbumSortOrder,
        order: SortOrder,
        limit: Int,
        offset: Int
    ): List<AlbumEntity>

    /** Album artist or among `artists`, newest first. */
    @Query(ALBUMS_FROM_ARTIST)
    suspend fun getAlbumsFromArtist(multiUserId: String, artistId: String, offlineOnly: Boolean): List<AlbumEntity>

    /**
     * Null when that album is not cached for this account.
     */
    @Query("SELECT * FROM AlbumEntity WHERE multiUserId = :multiUserId AND id = :albumId")
    suspend fun getAlbum(multiUserId: String, albumId: String): AlbumEntity?

    @Query(RECOMMENDED_ALBUMS)
    suspend fun getRecommendedAlbums(multiUserId: String, limit: Int): List<AlbumEntity>

    /**
     * flag != 0 keeps every non-zero flag; the list is ordered by the normalised name.
     */
    @Query("SELECT * FROM AlbumEntity WHERE multiUserId = :multiUserId AND flag != 0 ORDER BY searchName")
    fun flaggedAlbumsFlow(multiUserId: String): Flow<List<AlbumEntity>>

    /** Best first; the threshold is applied by `AlbumsRepositoryImplHighestRatedMap1`. */
    @Query("SELECT * FROM AlbumEntity WHERE multiUserId = :multiUserId ORDER BY rating DESC, averageRating DESC, searchName")
    fun highestRatedAlbumsFlow(multiUserId: String): Flow<List<AlbumEntity>>

    /**
     * Room re-runs the query when AlbumEntity changes, so each emission is a new random pick.
     */
    @Query("SELECT * FROM AlbumEntity WHERE multiUserId = :multiUserId ORDER BY random() LIMIT :limit")
    fun randomAlbumsFlow(multiUserId: String, limit: Int): Flow<List<AlbumEntity>>

    /**
     * Replaces stored albums that have the same key and inserts the rest.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveAlbums(albums: List<AlbumEntity>)

    // artists

    @Query(ARTISTS)
    suspend fun getArtists(multiUserId: String, query: String, offlineOnly: Boolean, limit: Int, offset: Int): List<ArtistEntity>

    /**
     * Null when that artist is not cached for this account.
     */
    @Query("SELECT * FROM ArtistEntity WHERE multiUserId = :multiUserId AND id = :artistId")
    suspend fun getArtist(multiUserId: String, artistId: String): ArtistEntity?

    @Query(ARTISTS_BY_GENRE)
    suspend fun getArtistsByGenre(multiUserId: String, genreId: String, offlineOnly: Boolean): List<ArtistEntity>

    /**
     * Replaces stored artists that have the same key and inserts the rest.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveArtists(artists: List<ArtistEntity>)

    /** Stored artists by the plays of their songs in the history, most first. */
    @Query(MOST_PLAYED_ARTISTS)
    fun mostPlayedArtistsFlow(multiUserId: String): Flow<List<ArtistEntity>>

    /** Stored recommended artists, each once, most recently recommended first. */
    @Query(RECOMMENDED_ARTISTS_ALL)
    fun recommendedArtistsFlow(multiUserId: String): Flow<List<ArtistEntity>>

    /** In the order they were saved. */
    @Query(RECOMMENDED_ARTISTS)
    suspend fun getRecommendedArtists(multiUserId: String, baseArtistId: String): List<ArtistEntity>

    /** Deletes the recommendations for [baseArtistId] ([DELETE_RECOMMENDED]) and inserts [rows]. */
    @Transaction
    suspend fun replaceRecommendedArtists(multiUserId: String, baseArtistId: String, rows: List<RecommendedArtistEntity>)

    // playlists

    @Query(PLAYLISTS_ALL)
    fun playlistsFlow(multiUserId: String, offlineOnly: Boolean): Flow<List<PlaylistEntity>>

    /**
     * Emits null while the playlist is absent and emits again after it is saved or deleted.
     */
    @Query("SELECT * FROM PlaylistEntity WHERE multiUserId = :multiUserId AND id = :playlistId")
    fun playlistFlow(multiUserId: String, playlistId: String): Flow<PlaylistEntity?>

    /**
     * Matches query against name, not against a search column; SQLite's LIKE ignores case only for
     * ASCII letters.
     */
    @Query(PLAYLISTS)
    suspend fun getPlaylists(multiUserId: String, query: String, limit: Int, offset: Int): List<PlaylistEntity>

    /**
     * Ordered by position; a position whose song is not cached for this account is dropped by the
     * join, and a song held at two positions appears twice.
     */
    @Query(PLAYLIST_SONGS)
    suspend fun getPlaylistSongs(multiUserId: String, playlistId: String): List<SongEntity>

    /**
     * Same join over DownloadedSongEntity, so only the downloaded songs of the playlist are
     * returned, in playlist order.
     */
    @Query(DOWNLOADED_PLAYLIST_SONGS)
    suspend fun getDownloadedPlaylistSongs(multiUserId: String, playlistId: String): List<DownloadedSongEntity>

    /**
     * Saves playlist rows only; the song positions are written by replacePlaylistSongs.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun savePlaylists(playlists: List<PlaylistEntity>)

    /** Deletes the playlist's positions ([DELETE_PLAYLIST_SONGS]) and inserts [rows]. */
    @Transaction
    suspend fun replacePlaylistSongs(multiUserId: String, playlistId: String, rows: List<PlaylistSongEntity>)

    /** Deletes the playlist ([DELETE_PLAYLIST]) and its positions. */
    @Transaction
    suspend fun deletePlaylist(multiUserId: String, playlistId: String)

    // songs and history

    @Query(SONGS)
    suspend fun getSongs(multiUserId: String, query: String, limit: Int, offset: Int): List<SongEntity>

    /**
     * Ordered by disk, then track, so a two-disk album lists all of disk 1 first.
     */
    @Query("$SONGS_OF AND albumId = :albumId ORDER BY disk, trackNumber")
    suspend fun getSongsFromAlbum(multiUserId: String, albumId: String): List<SongEntity>

    /**
     * Grouped by album name, then disk and track within each album.
     */
    @Query("$SONGS_OF AND artistId = :artistId ORDER BY albumName, disk, trackNumber")
    suspend fun getSongsFromArtist(multiUserId: String, artistId: String): List<SongEntity>

    /**
     * Null when the song is not cached for this account.
     */
    @Query("$SONGS_OF AND mediaId = :songId")
    suspend fun getSong(multiUserId: String, songId: String): SongEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveSongs(songs: List<SongEntity>)

    /** Inserts [play], or adds its `playCount` to the stored row and takes its `lastPlayed` (`HistoryEntityUpsertAdapter`). */
    suspend fun addPlay(play: HistoryEntity)

    /** Played songs, last played first. */
    @Query(RECENT_SONGS)
    fun recentSongsFlow(multiUserId: String): Flow<List<SongEntity>>

    /** Played downloaded songs, last played first. */
    @Query(RECENT_DOWNLOADED_SONGS)
    fun recentDownloadedSongsFlow(multiUserId: String): Flow<List<DownloadedSongEntity>>

    // downloads

    /** Title, album or artist contains [query]; by title. */
    @Query(DOWNLOADED_SONGS)
    fun downloadedSongsFlow(multiUserId: String, query: String): Flow<List<DownloadedSongEntity>>

    /**
     * The same orderings as for cached songs, applied to downloads only.
     */
    @Query("$DOWNLOADED_SONGS_OF AND albumId = :albumId ORDER BY disk, trackNumber")
    suspend fun getDownloadedSongsFromAlbum(multiUserId: String, albumId: String): List<DownloadedSongEntity>

    @Query("$DOWNLOADED_SONGS_OF AND artistId = :artistId ORDER BY albumName, disk, trackNumber")
    suspend fun getDownloadedSongsFromArtist(multiUserId: String, artistId: String): List<DownloadedSongEntity>

    /**
     * Null when the song is not downloaded for this account.
     */
    @Query("$DOWNLOADED_SONGS_OF AND mediaId = :songId")
    suspend fun getDownloadedSong(multiUserId: String, songId: String): DownloadedSongEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveDownloadedSong(song: DownloadedSongEntity)

    /**
     * Removes only this account's row for the song.
     */
    @Query("DELETE FROM DownloadedSongEntity WHERE multiUserId = :multiUserId AND mediaId = :songId")
    suspend fun deleteDownloadedSong(multiUserId: String, songId: String)

    /**
     * Afterwards every offlineOnly filter returns nothing for this account, because the downloads
     * subqueries are empty.
     */
    @Query("DELETE FROM DownloadedSongEntity WHERE multiUserId = :multiUserId")
    suspend fun deleteAllDownloadedSongs(multiUserId: String)
}

/**
 * Null credentials give ""; username "ann" with serverUrl "srv" gives "ann@srv".
 */
private fun CredentialsEntity?.toMultiUserId() = this?.let { multiuserDbKey(it.username, it.serverUrl) } ?: ""

// The SQL below is shared by the annotations and MusicDao_Impl, which binds the named parameters
// by position, in the order of their first appearance.

internal const val CREDENTIALS = "SELECT * FROM CredentialsEntity LIMIT 1"
/**
 * One row at most; the write replaces the stored one.
 */
internal const val SESSION = "SELECT * FROM SessionEntity LIMIT 1"
/**
 * Exact match on username; there is no multiUserId filter.
 */
internal const val SETTINGS = "SELECT * FROM LocalSettingsEntity WHERE username = :username"
/**
 * A substring pattern: query "bea" matches "the beatles", and "" matches every non-null value; %
 * and _ in the query act as wildcards.
 */
private const val MATCHES = " LIKE '%' || :query || '%'"
/**
 * Completed with the id and '"%', this gives '%"id":"12"%', which matches [{"id":"12","name":"x"}]
 * but not "id":"123", because of the closing quote; it depends on the compact JSON that Converters
 * writes.
 */
private const val HAS_ID = " LIKE '%\"id\":\"' || "
/**
 * E.g. limit 20 with offset 40 returns rows 41 to 60.
 */
private const val PAGE = " LIMIT :limit OFFSET :offset"
/**
 * :sort is compared with the texts 'NAME', 'ARTIST', 'YEAR' and 'RATING'; any other value sorts by
 * averageRating.
 */
private const val ALBUM_SORT_KEY =
    "CASE :sort WHEN 'NAME' THEN searchName WHEN 'ARTIST' THEN artistName WHEN 'YEAR' THEN year WHEN 'RATING' THEN rating ELSE averageRating END"
/**
 * When :offlineOnly is 0 the OR holds for every row; otherwise an album is kept only if some
 * downloaded song of this account has its id as albumId.
 */
private const val OFFLINE_ALBUM =
    " AND (:offlineOnly = 0 OR id IN (SELECT albumId FROM DownloadedSongEntity WHERE multiUserId = :multiUserId))"
/**
 * Only one CASE is active: with order 'DESC' and sort 'YEAR', the first is NULL for every row, the
 * second sorts by year descending, and searchName breaks ties. With any other order value both are
 * NULL, and only searchName sorts.
 */
internal const val ALBUMS = "SELECT * FROM AlbumEntity WHERE multiUserId = :multiUserId AND searchName$MATCHES$OFFLINE_ALBUM" +
    " ORDER BY CASE WHEN :order = 'ASC' THEN $ALBUM_SORT_KEY END ASC, CASE WHEN :order = 'DESC' THEN $ALBUM_SORT_KEY END DESC, searchName$PAGE"
/**
 * An album is kept if its artistId equals the id or its artists JSON holds an entry with that id.
 */
internal const val ALBUMS_FROM_ARTIST = "SELECT * FROM AlbumEntity WHERE multiUserId = :multiUserId" +
    " AND (artistId = :artistId OR artists$HAS_ID:artistId || '\"%')$OFFLINE_ALBUM ORDER BY year DESC, searchName"
/**
 * Albums by any artist recommended for any base artist of this account, in random order.
 */
internal const val RECOMMENDED_ALBUMS = "SELECT * FROM AlbumEntity WHERE multiUserId = :multiUserId AND artistId IN" +
    " (SELECT recommendedArtistId FROM RecommendedArtistEntity WHERE multiUserId = :multiUserId) ORDER BY random() LIMIT :limit"
/**
 * An artist counts as offline only through the artistId of a downloaded song.
 */
private const val OFFLINE_ARTIST =
    " AND (:offlineOnly = 0 OR id IN (SELECT artistId FROM DownloadedSongEntity WHERE multiUserId = :multiUserId))"
internal const val ARTISTS = "SELECT * FROM ArtistEntity WHERE multiUserId = :multiUserId AND searchName$MATCHES$OFFLINE_ARTIST ORDER BY searchName$PAGE"
/**
 * Artists whose genre JSON holds the genre id.
 */
internal const val ARTISTS_BY_GENRE = "SELECT * FROM ArtistEntity WHERE multiUserId = :multiUserId" +
    " AND genre$HAS_ID:genreId || '\"%'$OFFLINE_ARTIST ORDER BY searchName"
/**
 * Sums playCount per artistId of the played songs found in SongEntity. Example: songs of artist 7
 * with 3 and 2 plays and a song of artist 9 with 4 plays list artist 7 (5) before artist 9 (4).
 * Artists with no plays are left out.
 */
internal const val MOST_PLAYED_ARTISTS = "SELECT a.* FROM ArtistEntity a JOIN (SELECT s.artistId, SUM(h.playCount) AS plays" +
    " FROM HistoryEntity h JOIN SongEntity s ON s.mediaId = h.mediaId WHERE h.multiUserId = :multiUserId GROUP BY s.artistId) p" +
    " ON p.artistId = a.id WHERE a.multiUserId = :multiUserId ORDER BY p.plays DESC"
/**
 * The grouping keeps each recommended artist once, with its newest timestamp, and sorts by that.
 */
internal const val RECOMMENDED_ARTISTS_ALL = "SELECT a.* FROM ArtistEntity a JOIN (SELECT recommendedArtistId, MAX(timestamp) AS latest" +
    " FROM RecommendedArtistEntity WHERE multiUserId = :multiUserId GROUP BY recommendedArtistId) r" +
    " ON r.recommendedArtistId = a.id WHERE a.multiUserId = :multiUserId ORDER BY r.latest DESC"
/**
 * rowid normally grows with each insert, so this follows the order of the rows given to
 * replaceRecommendedArtists.
 */
internal const val RECOMMENDED_ARTISTS = "SELECT a.* FROM RecommendedArtistEntity r JOIN ArtistEntity a ON a.id = r.recommendedArtistId" +
    " WHERE r.multiUserId = :multiUserId AND a.multiUserId = :multiUserId AND r.baseArtistId = :baseArtistId ORDER BY r.rowid"
/**
 * Removes only the rows for this base artist; recommendations for other artists stay.
 */
internal const val DELETE_RECOMMENDED = "DELETE FROM RecommendedArtistEntity WHERE multiUserId = :multiUserId AND baseArtistId = :baseArtistId"
/**
 * In offline mode, a playlist is kept when at least one of its positions holds a song downloaded
 * for this account.
 */
internal const val PLAYLISTS_ALL = "SELECT * FROM PlaylistEntity WHERE multiUserId = :multiUserId AND (:offlineOnly = 0 OR id IN" +
    " (SELECT ps.playlistId FROM PlaylistSongEntity ps JOIN DownloadedSongEntity d ON d.mediaId = ps.songId" +
    " WHERE ps.multiUserId = :multiUserId AND d.multiUserId = :multiUserId)) ORDER BY name COLLATE NOCASE"
internal const val PLAYLISTS = "SELECT * FROM PlaylistEntity WHERE multiUserId = :multiUserId AND name$MATCHES ORDER BY name COLLATE NOCASE$PAGE"
/**
 * Starts with the alias " s", so it is appended right after a song table's name, and both song
 * tables share it.
 */
private const val IN_PLAYLIST = " s JOIN PlaylistSongEntity ps ON ps.songId = s.mediaId WHERE ps.multiUserId = :multiUserId" +
    " AND ps.playlistId = :playlistId AND s.multiUserId = :multiUserId ORDER BY ps.position"
internal const val PLAYLIST_SONGS = "SELECT s.* FROM SongEntity$IN_PLAYLIST"
internal const val DOWNLOADED_PLAYLIST_SONGS = "SELECT s.* FROM DownloadedSongEntity$IN_PLAYLIST"
/**
 * Removes only the playlist row; replacePlaylistSongs and deletePlaylist use DELETE_PLAYLIST_SONGS
 * for the positions.
 */
internal const val DELETE_PLAYLIST = "DELETE FROM PlaylistEntity WHERE multiUserId = :multiUserId AND id = :playlistId"
internal const val DELETE_PLAYLIST_SONGS = "DELETE FROM PlaylistSongEntity WHERE multiUserId = :multiUserId AND playlistId = :playlistId"
/**
 * Ends inside the WHERE clause, so callers append " AND …" conditions and their own ORDER BY.
 */
internal const val SONGS_OF = "SELECT * FROM SongEntity WHERE multiUserId = :multiUserId"
internal const val SONGS = "$SONGS_OF AND searchTitle$MATCHES ORDER BY searchTitle$PAGE"
/**
 * The inner join leaves out songs that have no history row; the newest play comes first.
 */
private const val PLAYED = " s JOIN HistoryEntity h ON h.mediaId = s.mediaId WHERE h.multiUserId = :multiUserId" +
    " AND s.multiUserId = :multiUserId ORDER BY h.lastPlayed DESC"
internal const val RECENT_SONGS = "SELECT s.* FROM SongEntity$PLAYED"
internal const val RECENT_DOWNLOADED_SONGS = "SELECT s.* FROM DownloadedSongEntity$PLAYED"
/**
 * Base for the downloads queries; like SONGS_OF, it ends inside the WHERE clause.
 */
internal const val DOWNLOADED_SONGS_OF = "SELECT * FROM DownloadedSongEntity WHERE multiUserId = :multiUserId"
/**
 * The one :query is tested against title, album and artist, and a row matches if any of the three
 * contains it.
 */
internal const val DOWNLOADED_SONGS = "$DOWNLOADED_SONGS_OF AND (searchTitle$MATCHES OR searchAlbum$MATCHES OR searchArtist$MATCHES)" +
    " ORDER BY searchTitle"
