/*
 * Implements MusicDao over a Room database by running SQL directly on SQLiteConnection statements.
 * Most methods go through one of five private helpers: query and observe read rows through select,
 * execute runs a single statement, insert hands entities to a per-entity adapter, and replace
 * deletes and then inserts inside one write transaction. Arguments are bound by position in
 * bindAll, so every call must pass them in the order SQLite numbers the parameters in its SQL.
 * Rows are mapped by reader functions that find each column by name, so the column order of SELECT
 * * does not matter to them.
 */
package luci.sixsixsix.powerampache2.data.local

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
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
import luci.sixsixsix.powerampache2.domain.models.settings.PowerAmpTheme
import kotlin.reflect.KClass

/**
 * Hand-written in the shape Room 2.7 generates: reads run in `performSuspending(__db, true, false)`
 * or `createFlow` over the tables they read, writes in `performSuspending(__db, false, true)`; the
 * arguments are bound in the order their parameters first appear in the SQL.
 */
@Suppress("ClassName", "LocalVariableName")
public class MusicDao_Impl(__db: RoomDatabase) : MusicDao {
    /**
     * Every helper runs against this database: the perform functions get a connection from it, and
     * createFlow uses it to watch tables for changes.
     */
    private val __db: RoomDatabase = __db
    /**
     * There is one adapter per entity table, built once with the DAO and reused for every write;
     * each one writes its entity through a connection that a helper supplies.
     */
    private val __insertAdapterOfAlbumEntity = AlbumEntityInsertAdapter()
    private val __insertAdapterOfSongEntity = SongEntityInsertAdapter()
    private val __insertAdapterOfArtistEntity = ArtistEntityInsertAdapter()
    private val __insertAdapterOfPlaylistEntity = PlaylistEntityInsertAdapter()
    private val __insertAdapterOfPlaylistSongEntity = PlaylistSongEntityInsertAdapter()
    private val __insertAdapterOfRecommendedArtistEntity = RecommendedArtistEntityInsertAdapter()
    private val __insertAdapterOfSessionEntity = SessionEntityInsertAdapter()
    private val __insertAdapterOfCredentialsEntity = CredentialsEntityInsertAdapter()
    private val __insertAdapterOfUserEntity = UserEntityInsertAdapter()
    private val __insertAdapterOfLocalSettingsEntity = LocalSettingsEntityInsertAdapter()
    private val __insertAdapterOfDownloadedSongEntity = DownloadedSongEntityInsertAdapter()
    private val __insertAdapterOfGenreEntity = GenreEntityInsertAdapter()
    private val __insertAdapterOfMultiUserSessionEntity = MultiUserSessionEntityInsertAdapter()
    private val __insertAdapterOfMultiUserEntity = MultiUserEntityInsertAdapter()
    private val __insertAdapterOfMultiUserCredentialEntity = MultiUserCredentialEntityInsertAdapter()
    /**
     * History rows use an upsert adapter, but addPlay still passes it through the shared insert
     * helper, so this adapter's own statement decides what happens when the row already exists.
     */
    private val __upsertAdapterOfHistoryEntity = HistoryEntityUpsertAdapter()

    /**
     * Runs read-only and outside a transaction (isReadOnly true, inTransaction false) and returns
     * every mapped row. A query with no matches gives an empty list, which the single-row getters
     * turn into null with firstOrNull.
     */
    private suspend fun <T> query(sql: String, vararg args: Any, read: (SQLiteStatement) -> T): List<T> =
        performSuspending(__db, true, false) { _connection -> _connection.select(sql, args, read) }

    /**
     * Runs the query when the flow is collected and again each time Room reports a write to any
     * table in the tables array. A table the SQL reads but the array leaves out will not cause a
     * re-query.
     */
    private fun <T> observe(tables: Array<String>, sql: String, vararg args: Any, read: (SQLiteStatement) -> T): Flow<List<T>> =
        createFlow(__db, false, tables) { _connection -> _connection.select(sql, args, read) }

    /**
     * Runs one statement on a writable connection inside a transaction; the outcome of step is not
     * returned to the caller.
     */
    private suspend fun execute(sql: String, vararg args: Any) =
        performSuspending(__db, false, true) { _connection -> _connection.execute(sql, args) }

    /**
     * Writes the whole list in one transaction, so if any entity fails, the ones already inserted
     * in that call roll back too. An empty list writes nothing.
     */
    private suspend fun <T> insert(adapter: EntityInsertAdapter<T>, entities: List<T>) =
        performSuspending(__db, false, true) { _connection -> adapter.insert(_connection, entities) }

    /** Deletes with [deleteSql] and inserts [entities], in one transaction. */
    private suspend fun <T> replace(adapter: EntityInsertAdapter<T>, entities: List<T>, deleteSql: String, vararg args: Any) =
        performSuspending(__db, false, true) { _connection ->
            _connection.execute(deleteSql, args)
            // The insert uses the same connection and transaction as the delete, so matching rows
            // are replaced rather than merged. If the insert throws, the delete rolls back with
            // it.
            adapter.insert(_connection, entities)
        }

    /**
     * CREDENTIALS takes no arguments. writeCredentials leaves exactly one row, so this returns
     * that row, or null once the table is empty.
     */
    override suspend fun getCredentials() = query(CREDENTIALS, read = ::credentials).firstOrNull()

    /**
     * Same read as getCredentials, but run on the calling thread through performBlocking for
     * callers that cannot suspend; it returns only after the read completes.
     */
    override fun getCredentialsBlocking() =
        performBlocking(__db, true, false) { _connection -> _connection.select(CREDENTIALS, arrayOf(), ::credentials) }.firstOrNull()

    /**
     * Each emitted list is reduced to its first row, so after deleteCredentials the flow emits
     * null.
     */
    override fun credentialsFlow() = observe(arrayOf("CredentialsEntity"), CREDENTIALS, read = ::credentials).map { it.firstOrNull() }

    /**
     * The whole table is cleared before the single insert in the same transaction, so afterwards
     * it holds only this row, whatever keys earlier rows had.
     */
    override suspend fun writeCredentials(credentials: CredentialsEntity) =
        replace(__insertAdapterOfCredentialsEntity, listOf(credentials), "DELETE FROM CredentialsEntity")

    override suspend fun deleteCredentials() = execute("DELETE FROM CredentialsEntity")

    override suspend fun getSession() = query(SESSION, read = ::session).firstOrNull()

    override fun getSessionBlocking() =
        performBlocking(__db, true, false) { _connection -> _connection.select(SESSION, arrayOf(), ::session) }.firstOrNull()

    override fun sessionFlow() = observe(arrayOf("SessionEntity"), SESSION, read = ::session).map { it.firstOrNull() }

    /**
     * Uses the same delete-then-insert as writeCredentials, so SessionEntity is left with just
     * this one session.
     */
    override suspend fun writeSession(session: SessionEntity) =
        replace(__insertAdapterOfSessionEntity, listOf(session), "DELETE FROM SessionEntity")

    override suspend fun deleteSession() = execute("DELETE FROM SessionEntity")

    /**
     * LIMIT 1 together with writeUser replacing the whole table means the flow emits the single
     * stored user, or null after deleteUser.
     */
    override fun userFlow() = observe(arrayOf("UserEntity"), "SELECT * FROM UserEntity LIMIT 1", read = ::user).map { it.firstOrNull() }

    override suspend fun writeUser(user: UserEntity) = replace(__insertAdapterOfUserEntity, listOf(user), "DELETE FROM UserEntity")

    override suspend fun deleteUser() = execute("DELETE FROM UserEntity")

    /**
     * This is a plain insert with no delete first, so rows with different primaryKey values can
     * sit side by side and are picked out by getMultiUserSession.
     */
    override suspend fun writeMultiUserSession(session: MultiUserSessionEntity) =
        insert(__insertAdapterOfMultiUserSessionEntity, listOf(session))

    override suspend fun writeMultiUserUser(user: MultiUserEntity) = insert(__insertAdapterOfMultiUserEntity, listOf(user))

    override suspend fun writeMultiUserCredentials(credentials: MultiUserCredentialEntity) =
        insert(__insertAdapterOfMultiUserCredentialEntity, listOf(credentials))

    /**
     * :key is the only parameter, so key binds at index 1; if no row has that primaryKey the
     * result is null.
     */
    override suspend fun getMultiUserSession(key: String) =
        query("SELECT * FROM MultiUserSessionEntity WHERE primaryKey = :key", key, read = ::multiUserSession).firstOrNull()

    override suspend fun getMultiUserUser(key: String) =
        query("SELECT * FROM MultiUserEntity WHERE primaryKey = :key", key, read = ::multiUser).firstOrNull()

    override suspend fun getMultiUserCredentials(key: String) =
        query("SELECT * FROM MultiUserCredentialEntity WHERE primaryKey = :key", key, read = ::multiUserCredentials).firstOrNull()

    /**
     * Any write to LocalSettingsEntity re-runs the query, even a write for another username; each
     * emission is this user's first row or null.
     */
    override fun settingsFlow(username: String) =
        observe(arrayOf("LocalSettingsEntity"), SETTINGS, username, read = ::settings).map { it.firstOrNull() }

    override suspend fun getSettings(username: String) = query(SETTINGS, username, read = ::settings).firstOrNull()

    override suspend fun writeSettings(settings: LocalSettingsEntity) = insert(__insertAdapterOfLocalSettingsEntity, listOf(settings))

    /**
     * NOCASE ignores ASCII case only, so "abba" and "Abba" compare equal and both sort ahead of
     * "Beatles".
     */
    override suspend fun getGenres(multiUserId: String) =
        query("SELECT * FROM GenreEntity WHERE multiUserId = :multiUserId ORDER BY name COLLATE NOCASE", multiUserId, read = ::genre)

    override suspend fun writeGenres(genres: List<GenreEntity>) = insert(__insertAdapterOfGenreEntity, genres)

    /**
     * Seven arguments bind by position in the order multiUserId, query, offlineOnly, order, sort,
     * limit, offset, so the parameter for order must come before the one for sort in ALBUMS. The
     * two enums bind as their constant names, offlineOnly as 1 or 0, and the Ints through
     * bindLong.
     */
    override suspend fun getAlbums(
        multiUserId: String,
        query: String,
        offlineOnly: Boolean,
        sort: AlbumSortOrder,
        order: SortOrder,
        limit: Int,
        offset: Int
    ) = query(ALBUMS, multiUserId, query, offlineOnly, order, sort, limit, offset, read = ::album)

    /**
     * Three positional arguments follow the parameter order in ALBUMS_FROM_ARTIST; offlineOnly
     * binds through bindBoolean.
     */
    override suspend fun getAlbumsFromArtist(multiUserId: String, artistId: String, offlineOnly: Boolean) =
        query(ALBUMS_FROM_ARTIST, multiUserId, artistId, offlineOnly, read = ::album)

    /**
     * Each distinct parameter is numbered at its first appearance, so multiUserId binds to
     * :multiUserId at 1 and albumId to :albumId at 2. No matching row gives null.
     */
    override suspend fun getAlbum(multiUserId: String, albumId: String) =
        query("SELECT * FROM AlbumEntity WHERE multiUserId = :multiUserId AND id = :albumId", multiUserId, albumId, read = ::album)
            .firstOrNull()

    /**
     * limit is an Int, so it binds through bindLong; a Long value would fall into bindAll's error
     * branch.
     */
    override suspend fun getRecommendedAlbums(multiUserId: String, limit: Int) =
        query(RECOMMENDED_ALBUMS, multiUserId, limit, read = ::album)

    /**
     * flag != 0 keeps any album with a nonzero flag, not just those where it equals 1.
     */
    override fun flaggedAlbumsFlow(multiUserId: String) = observe(arrayOf("AlbumEntity"),
        "SELECT * FROM AlbumEntity WHERE multiUserId = :multiUserId AND flag != 0 ORDER BY searchName", multiUserId, read = ::album)

    /**
     * Ties on rating fall through to averageRating and then to searchName. For example, two albums
     * rated 5 with averages 4.2 and 3.9 list the 4.2 album first.
     */
    override fun highestRatedAlbumsFlow(multiUserId: String) = observe(arrayOf("AlbumEntity"),
        "SELECT * FROM AlbumEntity WHERE multiUserId = :multiUserId ORDER BY rating DESC, averageRating DESC, searchName",
        multiUserId, read = ::album)

    /**
     * random() reorders on every run, so each write to AlbumEntity makes this flow emit a new
     * random pick of up to limit albums.
     */
    override fun randomAlbumsFlow(multiUserId: String, limit: Int) = observe(arrayOf("AlbumEntity"),
        "SELECT * FROM AlbumEntity WHERE multiUserId = :multiUserId ORDER BY random() LIMIT :limit", multiUserId, limit, read = ::album)

    override suspend fun saveAlbums(albums: List<AlbumEntity>) = insert(__insertAdapterOfAlbumEntity, albums)

    /**
     * Five positional arguments in the order multiUserId, query, offlineOnly, limit, offset; they
     * must match the parameter order in ARTISTS.
     */
    override suspend fun getArtists(multiUserId: String, query: String, offlineOnly: Boolean, limit: Int, offset: Int) =
        query(ARTISTS, multiUserId, query, offlineOnly, limit, offset, read = ::artist)

    override suspend fun getArtist(multiUserId: String, artistId: String) =
        query("SELECT * FROM ArtistEntity WHERE multiUserId = :multiUserId AND id = :artistId", multiUserId, artistId, read = ::artist)
            .firstOrNull()

    override suspend fun getArtistsByGenre(multiUserId: String, genreId: String, offlineOnly: Boolean) =
        query(ARTISTS_BY_GENRE, multiUserId, genreId, offlineOnly, read = ::artist)

    override suspend fun saveArtists(artists: List<ArtistEntity>) = insert(__insertAdapterOfArtistEntity, artists)

    /**
     * Three tables are listed, so a change to artists, songs or plays re-runs the query; for
     * example, every addPlay call makes this flow emit again.
     */
    override fun mostPlayedArtistsFlow(multiUserId: String) =
        observe(arrayOf("ArtistEntity", "HistoryEntity", "SongEntity"), MOST_PLAYED_ARTISTS, multiUserId, read = ::artist)

    /**
     * Both the artist table and the recommendation table are observed, so
     * replaceRecommendedArtists re-runs this query.
     */
    override fun recommendedArtistsFlow(multiUserId: String) =
        observe(arrayOf("ArtistEntity", "RecommendedArtistEntity"), RECOMMENDED_ARTISTS_ALL, multiUserId, read = ::artist)

    override suspend fun getRecommendedArtists(multiUserId: String, baseArtistId: String) =
        query(RECOMMENDED_ARTISTS, multiUserId, baseArtistId, read = ::artist)

    /**
     * DELETE_RECOMMENDED receives multiUserId and then baseArtistId, and rows are inserted in the
     * same transaction; with an empty rows list only the delete takes effect.
     */
    override suspend fun replaceRecommendedArtists(multiUserId: String, baseArtistId: String, rows: List<RecommendedArtistEntity>) =
        replace(__insertAdapterOfRecommendedArtistEntity, rows, DELETE_RECOMMENDED, multiUserId, baseArtistId)

    /**
     * Saving or deleting a download in DownloadedSongEntity re-runs this query, as does any change
     * to playlists or playlist songs.
     */
    override fun playlistsFlow(multiUserId: String, offlineOnly: Boolean) =
        observe(arrayOf("PlaylistEntity", "PlaylistSongEntity", "DownloadedSongEntity"), PLAYLISTS_ALL, multiUserId, offlineOnly,
            read = ::playlist)

    /**
     * At most one row matches multiUserId and playlistId, so the flow emits that playlist or null.
     */
    override fun playlistFlow(multiUserId: String, playlistId: String) = observe(arrayOf("PlaylistEntity"),
        "SELECT * FROM PlaylistEntity WHERE multiUserId = :multiUserId AND id = :playlistId", multiUserId, playlistId,
        read = ::playlist).map { it.firstOrNull() }

    override suspend fun getPlaylists(multiUserId: String, query: String, limit: Int, offset: Int) =
        query(PLAYLISTS, multiUserId, query, limit, offset, read = ::playlist)

    /**
     * Rows from PLAYLIST_SONGS go through the song reader, so the query must return every column
     * that reader asks for by name, or getColumnIndexOrThrow throws.
     */
    override suspend fun getPlaylistSongs(multiUserId: String, playlistId: String) =
        query(PLAYLIST_SONGS, multiUserId, playlistId, read = ::song)

    /**
     * Rows go through downloadedSong, so DOWNLOADED_PLAYLIST_SONGS must return every
     * DownloadedSongEntity column by name.
     */
    override suspend fun getDownloadedPlaylistSongs(multiUserId: String, playlistId: String) =
        query(DOWNLOADED_PLAYLIST_SONGS, multiUserId, playlistId, read = ::downloadedSong)

    override suspend fun savePlaylists(playlists: List<PlaylistEntity>) = insert(__insertAdapterOfPlaylistEntity, playlists)

    /**
     * DELETE_PLAYLIST_SONGS runs with multiUserId and then playlistId before rows are inserted in
     * the same transaction; deletePlaylist uses the same statement with the same two arguments.
     */
    override suspend fun replacePlaylistSongs(multiUserId: String, playlistId: String, rows: List<PlaylistSongEntity>) =
        replace(__insertAdapterOfPlaylistSongEntity, rows, DELETE_PLAYLIST_SONGS, multiUserId, playlistId)

    /**
     * Both deletes share one write transaction, so either both statements take effect or neither
     * does.
     */
    override suspend fun deletePlaylist(multiUserId: String, playlistId: String) =
        performSuspending(__db, false, true) { _connection ->
            _connection.execute(DELETE_PLAYLIST, arrayOf(multiUserId, playlistId))
            _connection.execute(DELETE_PLAYLIST_SONGS, arrayOf(multiUserId, playlistId))
        }

    /**
     * Four positional arguments in the order multiUserId, query, limit, offset; they must match
     * the parameter order in SONGS.
     */
    override suspend fun getSongs(multiUserId: String, query: String, limit: Int, offset: Int) =
        query(SONGS, multiUserId, query, limit, offset, read = ::song)

    /**
     * Because the literal is appended after SONGS_OF, :albumId is numbered after every parameter
     * in that prefix, and multiUserId is passed first for it. Sorting by disk and then trackNumber
     * puts disc 1 track 10 ahead of disc 2 track 1.
     */
    override suspend fun getSongsFromAlbum(multiUserId: String, albumId: String) =
        query("$SONGS_OF AND albumId = :albumId ORDER BY disk, trackNumber", multiUserId, albumId, read = ::song)

    /**
     * Ordering by albumName first groups the artist's songs by album, then by disk and track
     * within each album.
     */
    override suspend fun getSongsFromArtist(multiUserId: String, artistId: String) =
        query("$SONGS_OF AND artistId = :artistId ORDER BY albumName, disk, trackNumber", multiUserId, artistId, read = ::song)

    /**
     * Filtering on mediaId keeps at most the first matching row; an unknown id gives null.
     */
    override suspend fun getSong(multiUserId: String, songId: String) =
        query("$SONGS_OF AND mediaId = :songId", multiUserId, songId, read = ::song).firstOrNull()

    override suspend fun saveSongs(songs: List<SongEntity>) = insert(__insertAdapterOfSongEntity, songs)

    /**
     * HistoryEntity is observed by recentSongsFlow, recentDownloadedSongsFlow and
     * mostPlayedArtistsFlow, so every call makes all three re-run.
     */
    override suspend fun addPlay(play: HistoryEntity) = insert(__upsertAdapterOfHistoryEntity, listOf(play))

    override fun recentSongsFlow(multiUserId: String) =
        observe(arrayOf("SongEntity", "HistoryEntity"), RECENT_SONGS, multiUserId, read = ::song)

    override fun recentDownloadedSongsFlow(multiUserId: String) =
        observe(arrayOf("DownloadedSongEntity", "HistoryEntity"), RECENT_DOWNLOADED_SONGS, multiUserId, read = ::downloadedSong)

    /**
     * Only DownloadedSongEntity is observed, so writes to play history do not re-run this search.
     */
    override fun downloadedSongsFlow(multiUserId: String, query: String) =
        observe(arrayOf("DownloadedSongEntity"), DOWNLOADED_SONGS, multiUserId, query, read = ::downloadedSong)

    /**
     * Built like getSongsFromAlbum: :albumId is numbered after the DOWNLOADED_SONGS_OF prefix, so
     * multiUserId comes first.
     */
    override suspend fun getDownloadedSongsFromAlbum(multiUserId: String, albumId: String) = query(
        "$DOWNLOADED_SONGS_OF AND albumId = :albumId ORDER BY disk, trackNumber", multiUserId, albumId, read = ::downloadedSong)

    override suspend fun getDownloadedSongsFromArtist(multiUserId: String, artistId: String) = query(
        "$DOWNLOADED_SONGS_OF AND artistId = :artistId ORDER BY albumName, disk, trackNumber", multiUserId, artistId,
        read = ::downloadedSong)

    override suspend fun getDownloadedSong(multiUserId: String, songId: String) =
        query("$DOWNLOADED_SONGS_OF AND mediaId = :songId", multiUserId, songId, read = ::downloadedSong).firstOrNull()

    /**
     * A single downloaded song is written in its own transaction through the shared insert helper.
     */
    override suspend fun saveDownloadedSong(song: DownloadedSongEntity) = insert(__insertAdapterOfDownloadedSongEntity, listOf(song))

    /**
     * Only the database row is removed; the stored file behind the song is not touched here.
     */
    override suspend fun deleteDownloadedSong(multiUserId: String, songId: String) =
        execute("DELETE FROM DownloadedSongEntity WHERE multiUserId = :multiUserId AND mediaId = :songId", multiUserId, songId)

    /**
     * One statement removes every downloaded-song row for this multiUserId.
     */
    override suspend fun deleteAllDownloadedSongs(multiUserId: String) =
        execute("DELETE FROM DownloadedSongEntity WHERE multiUserId = :multiUserId", multiUserId)

    public companion object {
        // Returning an empty list tells Room there are no converter instances to supply; the row
        // readers below call Converters directly.
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}

/**
 * Binds args[i] at index i + 1. SQLite gives each distinct named parameter the next index at its
 * first appearance and reuses that index for repeats. Strings and enum names go in as text, a
 * Boolean as 1 or 0, and an Int widened to Long. Any other type, such as Long or Double, makes
 * error throw IllegalStateException.
 */
private fun SQLiteStatement.bindAll(args: Array<out Any>) = args.forEachIndexed { i, arg ->
    when (arg) {
        is String -> bindText(i + 1, arg)
        is Boolean -> bindBoolean(i + 1, arg)
        is Int -> bindLong(i + 1, arg.toLong())
        is Enum<*> -> bindText(i + 1, arg.name)
        else -> error("cannot bind $arg")
    }
}

/**
 * Prepares and binds the statement, then steps until step returns false, calling read once for
 * each row the statement stands on. use closes the statement even when read throws. read must only
 * read columns and must not step.
 */
private fun <T> SQLiteConnection.select(sql: String, args: Array<out Any>, read: (SQLiteStatement) -> T): List<T> =
    prepare(sql).use { _stmt ->
        _stmt.bindAll(args)
        buildList { while (_stmt.step()) add(read(_stmt)) }
    }

private fun SQLiteConnection.execute(sql: String, args: Array<out Any>) {
    prepare(sql).use { _stmt ->
        _stmt.bindAll(args)
        // A single step runs a DELETE or other non-query statement to completion, and use closes
        // it afterwards.
        _stmt.step()
    }
}

// row readers, by column name

private fun SQLiteStatement.index(column: String) = getColumnIndexOrThrow(this, column)
/**
 * Finds the column by name on every call, and a missing column throws from getColumnIndexOrThrow.
 * Unlike textOrNull, it makes no NULL check.
 */
private fun SQLiteStatement.text(column: String) = getText(index(column))
/**
 * isNull is checked first, so SQL NULL becomes Kotlin null and never reaches getText.
 */
private fun SQLiteStatement.textOrNull(column: String) = index(column).let { if (isNull(it)) null else getText(it) }
private fun SQLiteStatement.long(column: String) = getLong(index(column))
/**
 * Reads the 64-bit value and narrows it with toInt, which keeps the low 32 bits: 5 stays 5, and
 * 4294967301 also becomes 5.
 */
private fun SQLiteStatement.int(column: String) = getLong(index(column)).toInt()
/**
 * Same narrowing as int, but SQL NULL gives null.
 */
private fun SQLiteStatement.intOrNull(column: String) = index(column).let { if (isNull(it)) null else getLong(it).toInt() }
private fun SQLiteStatement.double(column: String) = getDouble(index(column))
/**
 * A stored REAL is narrowed to Float, so 0.1 comes back as the nearest Float rather than the
 * stored Double.
 */
private fun SQLiteStatement.floatOrNull(column: String) = index(column).let { if (isNull(it)) null else getDouble(it).toFloat() }
/**
 * Any nonzero integer reads as true, so 1 and 2 both give true; only 0 gives false.
 */
private fun SQLiteStatement.bool(column: String) = getLong(index(column)) != 0L
/**
 * Parses the stored text with Converters, the same class that MusicDatabase registers as its type
 * converters.
 */
private fun SQLiteStatement.attributes(column: String) = Converters.stringToMusicAttributeList(text(column))

/**
 * Maps one CredentialsEntity row; all six columns go through text, which has no NULL handling.
 */
private fun credentials(s: SQLiteStatement) = CredentialsEntity(
    primaryKey = s.text("primaryKey"),
    username = s.text("username"),
    password = s.text("password"),
    authToken = s.text("authToken"),
    serverUrl = s.text("serverUrl"),
    multiUserId = s.text("multiUserId")
)

/**
 * Uses the same columns as credentials except multiUserId; rows are picked by primaryKey in
 * getMultiUserCredentials.
 */
private fun multiUserCredentials(s: SQLiteStatement) = MultiUserCredentialEntity(
    username = s.text("username"),
    password = s.text("password"),
    authToken = s.text("authToken"),
    serverUrl = s.text("serverUrl"),
    primaryKey = s.text("primaryKey")
)

/**
 * The counts go through int; the other columns, including sessionExpire, are kept as text and not
 * parsed.
 */
private fun session(s: SQLiteStatement) = SessionEntity(
    primaryKey = s.text("primaryKey"),
    add = s.text("add"),
    albums = s.int("albums"),
    api = s.text("api"),
    artists = s.int("artists"),
    auth = s.text("auth"),
    catalogs = s.int("catalogs"),
    clean = s.text("clean"),
    genres = s.int("genres"),
    labels = s.int("labels"),
    licenses = s.int("licenses"),
    liveStreams = s.int("liveStreams"),
    playlists = s.int("playlists"),
    playlistsSearches = s.int("playlistsSearches"),
    podcastEpisodes = s.int("podcastEpisodes"),
    podcasts = s.int("podcasts"),
    searches = s.int("searches"),
    sessionExpire = s.text("sessionExpire"),
    shares = s.int("shares"),
    songs = s.int("songs"),
    update = s.text("update"),
    users = s.int("users"),
    videos = s.int("videos")
)

/**
 * Reuses session for every shared column and then adds username and serverUrl.
 * MultiUserSessionEntity rows must therefore carry all SessionEntity columns under the same names,
 * or getColumnIndexOrThrow throws.
 */
private fun multiUserSession(s: SQLiteStatement) = session(s).run {
    MultiUserSessionEntity(
        add = add, albums = albums, api = api, artists = artists, auth = auth, catalogs = catalogs, clean = clean,
        genres = genres, labels = labels, licenses = licenses, liveStreams = liveStreams, playlists = playlists,
        playlistsSearches = playlistsSearches, podcastEpisodes = podcastEpisodes, podcasts = podcasts, searches = searches,
        sessionExpire = sessionExpire, shares = shares, songs = songs, update = update, users = users, videos = videos,
        username = s.text("username"), serverUrl = s.text("serverUrl"), primaryKey = primaryKey
    )
}

/**
 * disabled goes through bool and the two date columns through int; only streamToken and fullName
 * accept NULL.
 */
private fun user(s: SQLiteStatement) = UserEntity(
    id = s.text("id"),
    username = s.text("username"),
    email = s.text("email"),
    access = s.int("access"),
    streamToken = s.textOrNull("streamToken"),
    fullNamePublic = s.int("fullNamePublic"),
    fullName = s.textOrNull("fullName"),
    disabled = s.bool("disabled"),
    createDate = s.int("createDate"),
    lastSeen = s.int("lastSeen"),
    website = s.text("website"),
    state = s.text("state"),
    city = s.text("city"),
    art = s.text("art"),
    serverUrl = s.text("serverUrl"),
    multiUserId = s.text("multiUserId")
)

/**
 * Same as user but without art and multiUserId, and with primaryKey added for lookups in
 * getMultiUserUser.
 */
private fun multiUser(s: SQLiteStatement) = MultiUserEntity(
    id = s.text("id"),
    username = s.text("username"),
    email = s.text("email"),
    access = s.int("access"),
    streamToken = s.textOrNull("streamToken"),
    fullNamePublic = s.int("fullNamePublic"),
    fullName = s.textOrNull("fullName"),
    disabled = s.bool("disabled"),
    createDate = s.int("createDate"),
    lastSeen = s.int("lastSeen"),
    website = s.text("website"),
    state = s.text("state"),
    city = s.text("city"),
    serverUrl = s.text("serverUrl"),
    primaryKey = s.text("primaryKey")
)

/**
 * theme and playlistSongsSorting are read back with valueOf, so the stored text must exactly match
 * a constant name, or valueOf throws IllegalArgumentException.
 */
private fun settings(s: SQLiteStatement) = LocalSettingsEntity(
    username = s.text("username"),
    theme = PowerAmpTheme.valueOf(s.text("theme")),
    enableRemoteLogging = s.bool("enableRemoteLogging"),
    hideDonationButton = s.bool("hideDonationButton"),
    smartDownloadEnabled = s.bool("smartDownloadEnabled"),
    enableAutoUpdates = s.bool("enableAutoUpdates"),
    streamingQuality = s.int("streamingQuality"),
    isNormalizeVolumeEnabled = s.bool("isNormalizeVolumeEnabled"),
    isMonoAudioEnabled = s.bool("isMonoAudioEnabled"),
    isGlobalShuffleEnabled = s.bool("isGlobalShuffleEnabled"),
    playlistSongsSorting = SortOrder.valueOf(s.text("playlistSongsSorting")),
    isOfflineModeEnabled = s.bool("isOfflineModeEnabled"),
    isDownloadsSdCard = s.bool("isDownloadsSdCard"),
    sleepTimerMinutes = s.int("sleepTimerMinutes"),
    saveSongAfterPlayback = s.bool("saveSongAfterPlayback"),
    saveFavouriteSongAfterPlayback = s.bool("saveFavouriteSongAfterPlayback"),
    downloadRootUri = s.text("downloadRootUri")
)

/**
 * The four counts are read through int, so values outside Int keep only their low 32 bits.
 */
private fun genre(s: SQLiteStatement) = GenreEntity(
    id = s.text("id"),
    name = s.text("name"),
    albums = s.int("albums"),
    artists = s.int("artists"),
    songs = s.int("songs"),
    playlists = s.int("playlists"),
    multiUserId = s.text("multiUserId")
)

/**
 * artists and genre are text columns parsed into attribute lists. flag is kept as Long here, while
 * artist reads flag as Int and downloadedSong reads it as Boolean.
 */
private fun album(s: SQLiteStatement) = AlbumEntity(
    id = s.text("id"),
    name = s.text("name"),
    basename = s.text("basename"),
    artistId = s.text("artistId"),
    artistName = s.text("artistName"),
    artists = s.attributes("artists"),
    time = s.long("time"),
    year = s.int("year"),
    songCount = s.int("songCount"),
    diskCount = s.int("diskCount"),
    genre = s.attributes("genre"),
    artUrl = s.text("artUrl"),
    flag = s.long("flag"),
    rating = s.int("rating"),
    averageRating = s.double("averageRating"),
    multiUserId = s.text("multiUserId"),
    searchName = s.text("searchName")
)

/**
 * summary and placeFormed are the only columns that accept NULL; genre is parsed the same way as
 * in album.
 */
private fun artist(s: SQLiteStatement) = ArtistEntity(
    id = s.text("id"),
    name = s.text("name"),
    albumCount = s.int("albumCount"),
    songCount = s.int("songCount"),
    genre = s.attributes("genre"),
    artUrl = s.text("artUrl"),
    flag = s.int("flag"),
    summary = s.textOrNull("summary"),
    time = s.long("time"),
    yearFormed = s.int("yearFormed"),
    placeFormed = s.textOrNull("placeFormed"),
    multiUserId = s.text("multiUserId"),
    searchName = s.text("searchName")
)

/**
 * items, type and artUrl accept NULL; flag and the three ratings are read as non-null.
 */
private fun playlist(s: SQLiteStatement) = PlaylistEntity(
    id = s.text("id"),
    name = s.text("name"),
    owner = s.text("owner"),
    items = s.intOrNull("items"),
    type = s.textOrNull("type"),
    artUrl = s.textOrNull("artUrl"),
    flag = s.long("flag"),
    preciseRating = s.double("preciseRating"),
    rating = s.int("rating"),
    averageRating = s.double("averageRating"),
    multiUserId = s.text("multiUserId")
)

/**
 * Reads every SongEntity column by name. albumArtist is a single attribute from
 * stringToMusicAttribute, while artists and genre are lists. Only the nullable readers accept
 * NULL, so a song without replay gain values gets null gains rather than 0.
 */
private fun song(s: SQLiteStatement) = SongEntity(
    mediaId = s.text("mediaId"),
    title = s.text("title"),
    albumId = s.text("albumId"),
    albumName = s.text("albumName"),
    artistId = s.text("artistId"),
    artistName = s.text("artistName"),
    albumArtist = Converters.stringToMusicAttribute(s.text("albumArtist")),
    songUrl = s.text("songUrl"),
    imageUrl = s.text("imageUrl"),
    bitrate = s.int("bitrate"),
    streamBitrate = s.int("streamBitrate"),
    catalog = s.long("catalog"),
    channels = s.int("channels"),
    composer = s.text("composer"),
    filename = s.text("filename"),
    genre = s.attributes("genre"),
    mime = s.textOrNull("mime"),
    playCount = s.long("playCount"),
    playlistTrackNumber = s.long("playlistTrackNumber"),
    rateHz = s.int("rateHz"),
    size = s.int("size"),
    time = s.intOrNull("time"),
    trackNumber = s.int("trackNumber"),
    year = s.int("year"),
    name = s.text("name"),
    mode = s.textOrNull("mode"),
    artists = s.attributes("artists"),
    flag = s.long("flag"),
    streamFormat = s.textOrNull("streamFormat"),
    format = s.textOrNull("format"),
    streamMime = s.textOrNull("streamMime"),
    publisher = s.textOrNull("publisher"),
    replayGainTrackGain = s.floatOrNull("replayGainTrackGain"),
    replayGainTrackPeak = s.floatOrNull("replayGainTrackPeak"),
    disk = s.int("disk"),
    diskSubtitle = s.text("diskSubtitle"),
    mbId = s.text("mbId"),
    comment = s.text("comment"),
    language = s.text("language"),
    lyrics = s.text("lyrics"),
    albumMbId = s.text("albumMbId"),
    artistMbId = s.text("artistMbId"),
    albumArtistMbId = s.text("albumArtistMbId"),
    averageRating = s.double("averageRating"),
    preciseRating = s.double("preciseRating"),
    rating = s.double("rating"),
    multiUserId = s.text("multiUserId"),
    searchTitle = s.text("searchTitle")
)

/**
 * Same approach as song, with differences: songUri takes the place of songUrl, time is non-null,
 * flag is read as Boolean, and three search columns are read.
 */
private fun downloadedSong(s: SQLiteStatement) = DownloadedSongEntity(
    mediaId = s.text("mediaId"),
    title = s.text("title"),
    albumId = s.text("albumId"),
    albumName = s.text("albumName"),
    artistId = s.text("artistId"),
    artistName = s.text("artistName"),
    songUri = s.text("songUri"),
    bitrate = s.int("bitrate"),
    channels = s.int("channels"),
    genre = s.attributes("genre"),
    mime = s.textOrNull("mime"),
    name = s.text("name"),
    mode = s.textOrNull("mode"),
    streamFormat = s.textOrNull("streamFormat"),
    format = s.textOrNull("format"),
    disk = s.int("disk"),
    composer = s.text("composer"),
    rateHz = s.int("rateHz"),
    size = s.int("size"),
    time = s.int("time"),
    trackNumber = s.int("trackNumber"),
    year = s.int("year"),
    imageUrl = s.text("imageUrl"),
    albumArtist = Converters.stringToMusicAttribute(s.text("albumArtist")),
    averageRating = s.double("averageRating"),
    preciseRating = s.double("preciseRating"),
    rating = s.double("rating"),
    lyrics = s.text("lyrics"),
    comment = s.text("comment"),
    language = s.text("language"),
    relativePath = s.text("relativePath"),
    owner = s.text("owner"),
    flag = s.bool("flag"),
    multiUserId = s.text("multiUserId"),
    searchTitle = s.text("searchTitle"),
    searchAlbum = s.text("searchAlbum"),
    searchArtist = s.text("searchArtist")
)
