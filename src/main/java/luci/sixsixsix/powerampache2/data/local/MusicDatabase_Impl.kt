/*
 * Defines the concrete Room database for the music library: sixteen SQLite tables plus Room's
 * bookkeeping table, a check of an opened file against the expected layout, and access to the
 * single DAO. Room opens a file through the delegate from createOpenDelegate, which creates tables
 * on a fresh file, drops FTS sync triggers before migrations, validates every table after them and
 * starts change tracking on each open. createAutoMigrations supplies the steps that lift older
 * files to version 87. The table lists in createAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables must agree, since any gap surfaces as a mismatch or
 * a missed notification.
 */
package luci.sixsixsix.powerampache2.data.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

/**
 * Concrete subclass of MusicDatabase that owns the schema text, the schema check, the table lists
 * for tracking and clearing, and the migration list, and hands out one MusicDao_Impl bound to this
 * instance. The suppressed lint checks cover the underscore-style names used throughout. The class
 * name must stay as it is, because Room finds the implementation by appending _Impl to the
 * database class name.
 */
@Suppress("KotlinNestedClassNaming", "ClassName", "LocalVariableName")
public class MusicDatabase_Impl : MusicDatabase() {
  /**
   * Kotlin's lazy defaults to synchronized mode. The first getDao call therefore builds
   * MusicDao_Impl exactly once, and every later or concurrent call receives that same object; the
   * DAO is never rebuilt for this database object.
   */
  private val musicDao: Lazy<MusicDao> = lazy {
    MusicDao_Impl(this)
  }

  /**
   * The only way to reach the DAO. Reading value triggers construction on first use, so no DAO
   * object exists until a caller asks for one.
   */
  override fun getDao(): MusicDao = musicDao.value

  /**
   * Builds the object Room drives while opening a connection: it creates the schema on a new file,
   * prepares and then checks an upgraded one, and starts change tracking on every open. A new
   * delegate is made on each call and keeps no fields of its own. Everything it does goes through
   * the connection passed in, so it works with whichever connection Room provides.
   */
  override fun createOpenDelegate(): RoomOpenDelegate {
    // 87 is the schema version this code expects, and a file at a lower version is walked up
    // through migrations before validation. The first string is stamped into room_master_table on
    // creation. When opening, Room compares the stored hash with these two strings, so the strings
    // and the table definitions below must be changed together.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(87,
        "966a1b39abfcc10989bfe8588b2a0fea", "35913168c2eda18be054911cc82f316b") {
      // Runs when Room sets up a fresh schema. It issues one CREATE per entity and then writes the
      // identity row. No table references another, so the order of statements carries no
      // dependency. With IF NOT EXISTS, an existing table with the same name is left exactly as it
      // is, even if its columns differ from these.
      public override fun createAllTables(connection: SQLiteConnection) {
        // Albums, keyed by the text id. The last two columns are NOT NULL but carry DEFAULT ''.
        // SQLite only lets ALTER TABLE add a NOT NULL column that has a non-null default, and the
        // same default fills these columns for rows inserted without them.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `AlbumEntity` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `basename` TEXT NOT NULL, `artistId` TEXT NOT NULL, `artistName` TEXT NOT NULL, `artists` TEXT NOT NULL, `time` INTEGER NOT NULL, `year` INTEGER NOT NULL, `songCount` INTEGER NOT NULL, `diskCount` INTEGER NOT NULL, `genre` TEXT NOT NULL, `artUrl` TEXT NOT NULL, `flag` INTEGER NOT NULL, `rating` INTEGER NOT NULL, `averageRating` REAL NOT NULL, `multiUserId` TEXT NOT NULL DEFAULT '', `searchName` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))")
        // Songs, keyed by mediaId. Only mime, time, mode, streamFormat, format, streamMime,
        // publisher and the two replay-gain columns lack NOT NULL, so those are the only places a
        // song row can hold NULL, and code reading them must allow for it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SongEntity` (`mediaId` TEXT NOT NULL, `title` TEXT NOT NULL, `albumId` TEXT NOT NULL, `albumName` TEXT NOT NULL, `artistId` TEXT NOT NULL, `artistName` TEXT NOT NULL, `albumArtist` TEXT NOT NULL, `songUrl` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `bitrate` INTEGER NOT NULL, `streamBitrate` INTEGER NOT NULL, `catalog` INTEGER NOT NULL, `channels` INTEGER NOT NULL, `composer` TEXT NOT NULL, `filename` TEXT NOT NULL, `genre` TEXT NOT NULL, `mime` TEXT, `playCount` INTEGER NOT NULL, `playlistTrackNumber` INTEGER NOT NULL, `rateHz` INTEGER NOT NULL, `size` INTEGER NOT NULL, `time` INTEGER, `trackNumber` INTEGER NOT NULL, `year` INTEGER NOT NULL, `name` TEXT NOT NULL, `mode` TEXT, `artists` TEXT NOT NULL, `flag` INTEGER NOT NULL, `streamFormat` TEXT, `format` TEXT, `streamMime` TEXT, `publisher` TEXT, `replayGainTrackGain` REAL, `replayGainTrackPeak` REAL, `disk` INTEGER NOT NULL, `diskSubtitle` TEXT NOT NULL, `mbId` TEXT NOT NULL, `comment` TEXT NOT NULL, `language` TEXT NOT NULL, `lyrics` TEXT NOT NULL, `albumMbId` TEXT NOT NULL, `artistMbId` TEXT NOT NULL, `albumArtistMbId` TEXT NOT NULL, `averageRating` REAL NOT NULL, `preciseRating` REAL NOT NULL, `rating` REAL NOT NULL, `multiUserId` TEXT NOT NULL DEFAULT '', `searchTitle` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`mediaId`))")
        // Artists, keyed by id. summary and placeFormed are the only nullable columns, and
        // searchName follows the same NOT NULL DEFAULT '' pattern as the album table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ArtistEntity` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `albumCount` INTEGER NOT NULL, `songCount` INTEGER NOT NULL, `genre` TEXT NOT NULL, `artUrl` TEXT NOT NULL, `flag` INTEGER NOT NULL, `summary` TEXT, `time` INTEGER NOT NULL, `yearFormed` INTEGER NOT NULL, `placeFormed` TEXT, `multiUserId` TEXT NOT NULL DEFAULT '', `searchName` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))")
        // Playlists, keyed by id. items, type and artUrl may be NULL. rating has INTEGER affinity
        // while preciseRating and averageRating are REAL, and onValidateSchema expects exactly
        // these affinities.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PlaylistEntity` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `owner` TEXT NOT NULL, `items` INTEGER, `type` TEXT, `artUrl` TEXT, `flag` INTEGER NOT NULL, `preciseRating` REAL NOT NULL, `rating` INTEGER NOT NULL, `averageRating` REAL NOT NULL, `multiUserId` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))")
        // Session counters and strings, keyed by the text primaryKey column. add and update are
        // SQL keywords, and the backquotes are what let them serve as column names. Any
        // hand-written query touching them must quote them the same way.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SessionEntity` (`primaryKey` TEXT NOT NULL, `add` TEXT NOT NULL, `albums` INTEGER NOT NULL, `api` TEXT NOT NULL, `artists` INTEGER NOT NULL, `auth` TEXT NOT NULL, `catalogs` INTEGER NOT NULL, `clean` TEXT NOT NULL, `genres` INTEGER NOT NULL, `labels` INTEGER NOT NULL, `licenses` INTEGER NOT NULL, `liveStreams` INTEGER NOT NULL, `playlists` INTEGER NOT NULL, `playlistsSearches` INTEGER NOT NULL, `podcastEpisodes` INTEGER NOT NULL, `podcasts` INTEGER NOT NULL, `searches` INTEGER NOT NULL, `sessionExpire` TEXT NOT NULL, `shares` INTEGER NOT NULL, `songs` INTEGER NOT NULL, `update` TEXT NOT NULL, `users` INTEGER NOT NULL, `videos` INTEGER NOT NULL, PRIMARY KEY(`primaryKey`))")
        // Stored login values, keyed by primaryKey. Every column is NOT NULL, so a row always has
        // username, password, authToken and serverUrl, while multiUserId falls back to an empty
        // string when an insert leaves it out.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `CredentialsEntity` (`primaryKey` TEXT NOT NULL, `username` TEXT NOT NULL, `password` TEXT NOT NULL, `authToken` TEXT NOT NULL, `serverUrl` TEXT NOT NULL, `multiUserId` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`primaryKey`))")
        // User profiles, keyed by id. streamToken and fullName are nullable. art, serverUrl and
        // multiUserId default to an empty string, and the validation map for UserEntity repeats
        // those three defaults.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `UserEntity` (`id` TEXT NOT NULL, `username` TEXT NOT NULL, `email` TEXT NOT NULL, `access` INTEGER NOT NULL, `streamToken` TEXT, `fullNamePublic` INTEGER NOT NULL, `fullName` TEXT, `disabled` INTEGER NOT NULL, `createDate` INTEGER NOT NULL, `lastSeen` INTEGER NOT NULL, `website` TEXT NOT NULL, `state` TEXT NOT NULL, `city` TEXT NOT NULL, `art` TEXT NOT NULL DEFAULT '', `serverUrl` TEXT NOT NULL DEFAULT '', `multiUserId` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))")
        // Settings keyed by username. Every column except username and theme has a default, so an
        // insert naming only those two still succeeds. The flag-like INTEGER columns default to
        // the keyword false, streamingQuality starts at 320, sleepTimerMinutes starts at 0, and
        // playlistSongsSorting starts at the text ASC.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `LocalSettingsEntity` (`username` TEXT NOT NULL, `theme` TEXT NOT NULL, `enableRemoteLogging` INTEGER NOT NULL DEFAULT false, `hideDonationButton` INTEGER NOT NULL DEFAULT false, `smartDownloadEnabled` INTEGER NOT NULL DEFAULT false, `enableAutoUpdates` INTEGER NOT NULL DEFAULT false, `streamingQuality` INTEGER NOT NULL DEFAULT 320, `isNormalizeVolumeEnabled` INTEGER NOT NULL DEFAULT false, `isMonoAudioEnabled` INTEGER NOT NULL DEFAULT false, `isGlobalShuffleEnabled` INTEGER NOT NULL DEFAULT false, `playlistSongsSorting` TEXT NOT NULL DEFAULT 'ASC', `isOfflineModeEnabled` INTEGER NOT NULL DEFAULT false, `isDownloadsSdCard` INTEGER NOT NULL DEFAULT false, `sleepTimerMinutes` INTEGER NOT NULL DEFAULT 0, `saveSongAfterPlayback` INTEGER NOT NULL DEFAULT false, `saveFavouriteSongAfterPlayback` INTEGER NOT NULL DEFAULT false, `downloadRootUri` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`username`))")
        // Downloaded songs, keyed by mediaId. This table has songUri, relativePath and owner,
        // which SongEntity lacks, and lacks songUrl. Only mime, mode, streamFormat and format are
        // nullable. time is NOT NULL here, and flag defaults to false.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DownloadedSongEntity` (`mediaId` TEXT NOT NULL, `title` TEXT NOT NULL, `albumId` TEXT NOT NULL, `albumName` TEXT NOT NULL, `artistId` TEXT NOT NULL, `artistName` TEXT NOT NULL, `songUri` TEXT NOT NULL, `bitrate` INTEGER NOT NULL, `channels` INTEGER NOT NULL, `genre` TEXT NOT NULL, `mime` TEXT, `name` TEXT NOT NULL, `mode` TEXT, `streamFormat` TEXT, `format` TEXT, `disk` INTEGER NOT NULL, `composer` TEXT NOT NULL, `rateHz` INTEGER NOT NULL, `size` INTEGER NOT NULL, `time` INTEGER NOT NULL, `trackNumber` INTEGER NOT NULL, `year` INTEGER NOT NULL, `imageUrl` TEXT NOT NULL, `albumArtist` TEXT NOT NULL, `averageRating` REAL NOT NULL, `preciseRating` REAL NOT NULL, `rating` REAL NOT NULL, `lyrics` TEXT NOT NULL, `comment` TEXT NOT NULL, `language` TEXT NOT NULL, `relativePath` TEXT NOT NULL, `owner` TEXT NOT NULL, `flag` INTEGER NOT NULL DEFAULT false, `multiUserId` TEXT NOT NULL DEFAULT '', `searchTitle` TEXT NOT NULL DEFAULT '', `searchAlbum` TEXT NOT NULL DEFAULT '', `searchArtist` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`mediaId`))")
        // Genres, keyed by id. The four INTEGER columns albums, artists, songs and playlists are
        // all NOT NULL, and multiUserId defaults to an empty string.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `GenreEntity` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `albums` INTEGER NOT NULL, `artists` INTEGER NOT NULL, `songs` INTEGER NOT NULL, `playlists` INTEGER NOT NULL, `multiUserId` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))")
        // Each row pairs a songId with a playlistId at an integer position under its own id key.
        // No foreign key or unique index is declared on that pair. The database therefore accepts
        // a pair whose song or playlist row is absent, and the same pair stored twice under
        // different ids.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PlaylistSongEntity` (`id` TEXT NOT NULL, `songId` TEXT NOT NULL, `playlistId` TEXT NOT NULL, `position` INTEGER NOT NULL, `multiUserId` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))")
        // Holds the SessionEntity counters plus username and serverUrl. primaryKey is declared
        // last yet forms the whole primary key, because SQLite's key does not depend on where the
        // column sits in the table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MultiUserSessionEntity` (`add` TEXT NOT NULL, `albums` INTEGER NOT NULL, `api` TEXT NOT NULL, `artists` INTEGER NOT NULL, `auth` TEXT NOT NULL, `catalogs` INTEGER NOT NULL, `clean` TEXT NOT NULL, `genres` INTEGER NOT NULL, `labels` INTEGER NOT NULL, `licenses` INTEGER NOT NULL, `liveStreams` INTEGER NOT NULL, `playlists` INTEGER NOT NULL, `playlistsSearches` INTEGER NOT NULL, `podcastEpisodes` INTEGER NOT NULL, `podcasts` INTEGER NOT NULL, `searches` INTEGER NOT NULL, `sessionExpire` TEXT NOT NULL, `shares` INTEGER NOT NULL, `songs` INTEGER NOT NULL, `update` TEXT NOT NULL, `users` INTEGER NOT NULL, `videos` INTEGER NOT NULL, `username` TEXT NOT NULL, `serverUrl` TEXT NOT NULL, `primaryKey` TEXT NOT NULL, PRIMARY KEY(`primaryKey`))")
        // Holds the UserEntity profile fields except art and multiUserId, with no defaults. Here
        // id is an ordinary NOT NULL column and primaryKey is the key, so two rows may share an id
        // as long as their primaryKey values differ.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MultiUserEntity` (`id` TEXT NOT NULL, `username` TEXT NOT NULL, `email` TEXT NOT NULL, `access` INTEGER NOT NULL, `streamToken` TEXT, `fullNamePublic` INTEGER NOT NULL, `fullName` TEXT, `disabled` INTEGER NOT NULL, `createDate` INTEGER NOT NULL, `lastSeen` INTEGER NOT NULL, `website` TEXT NOT NULL, `state` TEXT NOT NULL, `city` TEXT NOT NULL, `serverUrl` TEXT NOT NULL, `primaryKey` TEXT NOT NULL, PRIMARY KEY(`primaryKey`))")
        // Credentials keyed by primaryKey rather than by username, with no DEFAULT on any column,
        // so every insert must supply all five values.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MultiUserCredentialEntity` (`username` TEXT NOT NULL, `password` TEXT NOT NULL, `authToken` TEXT NOT NULL, `serverUrl` TEXT NOT NULL, `primaryKey` TEXT NOT NULL, PRIMARY KEY(`primaryKey`))")
        // Play history keyed by a separate text id instead of mediaId, so several rows may name
        // the same mediaId. Unlike most other tables, multiUserId has no default here and must be
        // given on every insert.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `HistoryEntity` (`mediaId` TEXT NOT NULL, `playCount` INTEGER NOT NULL, `lastPlayed` INTEGER NOT NULL, `multiUserId` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Pairs a recommendedArtistId with a baseArtistId and an INTEGER timestamp, keyed by its
        // own id. As in HistoryEntity, multiUserId has no default.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `RecommendedArtistEntity` (`recommendedArtistId` TEXT NOT NULL, `baseArtistId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `multiUserId` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Room's bookkeeping table for the identity hash. It is created here but is absent from
        // dropAllTables, clearAllTables and the tracker list, so it survives both clearing and
        // dropping and is never observed.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row under id 42 and overwrites any earlier hash instead
        // of failing on the primary key. The value is the same first string given to the delegate,
        // and later opens compare against it.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '966a1b39abfcc10989bfe8588b2a0fea')")
      }

      // Removes the sixteen entity tables and is used when Room rebuilds a file destructively. IF
      // EXISTS makes a missing table a no-op rather than an error, and room_master_table is not in
      // the list, so its hash row is left for createAllTables to overwrite.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `AlbumEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `SongEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `ArtistEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `PlaylistEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `SessionEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `CredentialsEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `UserEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `LocalSettingsEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `DownloadedSongEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `GenreEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `PlaylistSongEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `MultiUserSessionEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `MultiUserEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `MultiUserCredentialEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `HistoryEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `RecommendedArtistEntity`")
      }

      // Runs on every open, after any creation or migration, and sets up the change tracking
      // described by createInvalidationTracker on this connection. Observers of the tables rely on
      // this setup to learn about writes.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // Removes any full-text-search sync triggers before migrations run, so that a step altering
      // or dropping a table does not trip over triggers that point at it.
      public override fun onPreMigrate(connection: SQLiteConnection): Unit = dropFtsSyncTriggers(connection)

      // Checks an existing file one table at a time. For each entity it builds the expected
      // TableInfo from literal column specs, reads the actual one with TableInfo.read, and returns
      // failure with both descriptions at the first table that differs, so later tables are not
      // examined. It returns success only when all sixteen match. Room runs this after migrations,
      // and a failure there aborts the open with an error naming the table.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // The LinkedHashMap keeps insertion order, which only shapes the printed message. Map
        // equality, and so the comparison below, matches columns by name regardless of order.
        val _columnsAlbumEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // Arguments are name, declared type, notNull, primary-key position and default text. So id
        // is TEXT, NOT NULL, position 1 of the key and has no default. A position of 0 on the
        // other columns means they are not part of the key.
        _columnsAlbumEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumEntity.put("basename", TableInfo.Column("basename", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumEntity.put("artistId", TableInfo.Column("artistId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumEntity.put("artistName", TableInfo.Column("artistName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumEntity.put("artists", TableInfo.Column("artists", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumEntity.put("time", TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumEntity.put("year", TableInfo.Column("year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumEntity.put("songCount", TableInfo.Column("songCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumEntity.put("diskCount", TableInfo.Column("diskCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumEntity.put("genre", TableInfo.Column("genre", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumEntity.put("artUrl", TableInfo.Column("artUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumEntity.put("flag", TableInfo.Column("flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumEntity.put("rating", TableInfo.Column("rating", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumEntity.put("averageRating", TableInfo.Column("averageRating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The default is the SQL text of the DEFAULT clause, quotes included, here two single
        // quotes matching DEFAULT '' in the CREATE statement. When a default is given, it is
        // compared with the file's, so the two must be edited together.
        _columnsAlbumEntity.put("multiUserId", TableInfo.Column("multiUserId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumEntity.put("searchName", TableInfo.Column("searchName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        // No table in this method expects foreign keys or indices. An index or foreign key present
        // in the file but absent from these empty sets therefore counts as a difference.
        val _foreignKeysAlbumEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAlbumEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAlbumEntity: TableInfo = TableInfo("AlbumEntity", _columnsAlbumEntity, _foreignKeysAlbumEntity, _indicesAlbumEntity)
        // read inspects the live table through SQLite's column, foreign-key and index metadata and
        // marks its columns as read from the database. For a table that does not exist it yields
        // no columns, which can never equal the expected map.
        val _existingAlbumEntity: TableInfo = read(connection, "AlbumEntity")
        // Equality checks the name, the columns, the foreign keys and the indices. For each column
        // it compares name, affinity, NOT NULL and key position, and the default only where the
        // expected column gives one. A mismatch returns at once.
        if (!_infoAlbumEntity.equals(_existingAlbumEntity)) {
          // The message names the table and its entity class, then prints the expected and the
          // found descriptions under their headings. This is the text a developer sees when the
          // open fails.
          return ValidationResult(false, """
              |AlbumEntity(luci.sixsixsix.powerampache2.data.local.entities.AlbumEntity).
              | Expected:
              |""".trimMargin() + _infoAlbumEntity + """
              |
              | Found:
              |""".trimMargin() + _existingAlbumEntity)
        }
        // SongEntity block, forty-eight columns, following the same pattern. Each notNull flag
        // passed as false below must correspond to a column without NOT NULL in the CREATE
        // statement.
        val _columnsSongEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsSongEntity.put("mediaId", TableInfo.Column("mediaId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("albumId", TableInfo.Column("albumId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("albumName", TableInfo.Column("albumName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("artistId", TableInfo.Column("artistId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("artistName", TableInfo.Column("artistName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("albumArtist", TableInfo.Column("albumArtist", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("songUrl", TableInfo.Column("songUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("bitrate", TableInfo.Column("bitrate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("streamBitrate", TableInfo.Column("streamBitrate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("catalog", TableInfo.Column("catalog", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("channels", TableInfo.Column("channels", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("composer", TableInfo.Column("composer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("filename", TableInfo.Column("filename", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("genre", TableInfo.Column("genre", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // false in the third argument marks mime as nullable. A file where mime had become NOT
        // NULL, or the reverse, fails here even though the column exists.
        _columnsSongEntity.put("mime", TableInfo.Column("mime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("playCount", TableInfo.Column("playCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("playlistTrackNumber", TableInfo.Column("playlistTrackNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("rateHz", TableInfo.Column("rateHz", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("size", TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("time", TableInfo.Column("time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("trackNumber", TableInfo.Column("trackNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("year", TableInfo.Column("year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("mode", TableInfo.Column("mode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("artists", TableInfo.Column("artists", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("flag", TableInfo.Column("flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("streamFormat", TableInfo.Column("streamFormat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("format", TableInfo.Column("format", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("streamMime", TableInfo.Column("streamMime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("publisher", TableInfo.Column("publisher", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Both replay-gain columns are REAL and nullable, so a song may carry no gain values at
        // all. Affinity is part of equality, so these same columns declared INTEGER would fail the
        // check.
        _columnsSongEntity.put("replayGainTrackGain", TableInfo.Column("replayGainTrackGain", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("replayGainTrackPeak", TableInfo.Column("replayGainTrackPeak", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("disk", TableInfo.Column("disk", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("diskSubtitle", TableInfo.Column("diskSubtitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("mbId", TableInfo.Column("mbId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("comment", TableInfo.Column("comment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("language", TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("lyrics", TableInfo.Column("lyrics", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("albumMbId", TableInfo.Column("albumMbId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("artistMbId", TableInfo.Column("artistMbId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("albumArtistMbId", TableInfo.Column("albumArtistMbId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("averageRating", TableInfo.Column("averageRating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("preciseRating", TableInfo.Column("preciseRating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // rating is REAL here but INTEGER for albums and playlists. Each block only has to match
        // its own CREATE statement, so changing one table's type leaves the others untouched.
        _columnsSongEntity.put("rating", TableInfo.Column("rating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("multiUserId", TableInfo.Column("multiUserId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        _columnsSongEntity.put("searchTitle", TableInfo.Column("searchTitle", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSongEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSongEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSongEntity: TableInfo = TableInfo("SongEntity", _columnsSongEntity, _foreignKeysSongEntity, _indicesSongEntity)
        val _existingSongEntity: TableInfo = read(connection, "SongEntity")
        // Worked case: if the file's SongEntity.time were NOT NULL, read would report notNull true
        // against the expected false. Equality fails, this branch returns the message for
        // SongEntity, and ArtistEntity and every later table go unchecked.
        if (!_infoSongEntity.equals(_existingSongEntity)) {
          return ValidationResult(false, """
              |SongEntity(luci.sixsixsix.powerampache2.data.local.entities.SongEntity).
              | Expected:
              |""".trimMargin() + _infoSongEntity + """
              |
              | Found:
              |""".trimMargin() + _existingSongEntity)
        }
        // ArtistEntity block, thirteen columns. summary and placeFormed are the only entries
        // passed with notNull false.
        val _columnsArtistEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsArtistEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtistEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtistEntity.put("albumCount", TableInfo.Column("albumCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtistEntity.put("songCount", TableInfo.Column("songCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtistEntity.put("genre", TableInfo.Column("genre", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtistEntity.put("artUrl", TableInfo.Column("artUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtistEntity.put("flag", TableInfo.Column("flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtistEntity.put("summary", TableInfo.Column("summary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtistEntity.put("time", TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtistEntity.put("yearFormed", TableInfo.Column("yearFormed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtistEntity.put("placeFormed", TableInfo.Column("placeFormed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtistEntity.put("multiUserId", TableInfo.Column("multiUserId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        _columnsArtistEntity.put("searchName", TableInfo.Column("searchName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysArtistEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesArtistEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoArtistEntity: TableInfo = TableInfo("ArtistEntity", _columnsArtistEntity, _foreignKeysArtistEntity, _indicesArtistEntity)
        val _existingArtistEntity: TableInfo = read(connection, "ArtistEntity")
        if (!_infoArtistEntity.equals(_existingArtistEntity)) {
          return ValidationResult(false, """
              |ArtistEntity(luci.sixsixsix.powerampache2.data.local.entities.ArtistEntity).
              | Expected:
              |""".trimMargin() + _infoArtistEntity + """
              |
              | Found:
              |""".trimMargin() + _existingArtistEntity)
        }
        // PlaylistEntity block, eleven columns. items, type and artUrl are passed as nullable,
        // matching their CREATE declarations.
        val _columnsPlaylistEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsPlaylistEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistEntity.put("owner", TableInfo.Column("owner", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistEntity.put("items", TableInfo.Column("items", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistEntity.put("type", TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistEntity.put("artUrl", TableInfo.Column("artUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistEntity.put("flag", TableInfo.Column("flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistEntity.put("preciseRating", TableInfo.Column("preciseRating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistEntity.put("rating", TableInfo.Column("rating", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistEntity.put("averageRating", TableInfo.Column("averageRating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistEntity.put("multiUserId", TableInfo.Column("multiUserId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlaylistEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPlaylistEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPlaylistEntity: TableInfo = TableInfo("PlaylistEntity", _columnsPlaylistEntity, _foreignKeysPlaylistEntity, _indicesPlaylistEntity)
        val _existingPlaylistEntity: TableInfo = read(connection, "PlaylistEntity")
        if (!_infoPlaylistEntity.equals(_existingPlaylistEntity)) {
          return ValidationResult(false, """
              |PlaylistEntity(luci.sixsixsix.powerampache2.data.local.entities.PlaylistEntity).
              | Expected:
              |""".trimMargin() + _infoPlaylistEntity + """
              |
              | Found:
              |""".trimMargin() + _existingPlaylistEntity)
        }
        // SessionEntity block, twenty-three columns, each NOT NULL and none with an expected
        // default, so the file's defaults on these columns do not affect the outcome.
        val _columnsSessionEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsSessionEntity.put("primaryKey", TableInfo.Column("primaryKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        // The map key and the column name are the bare word add. Quoting is only needed inside SQL
        // text, not in these names.
        _columnsSessionEntity.put("add", TableInfo.Column("add", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSessionEntity.put("albums", TableInfo.Column("albums", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSessionEntity.put("api", TableInfo.Column("api", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSessionEntity.put("artists", TableInfo.Column("artists", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSessionEntity.put("auth", TableInfo.Column("auth", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSessionEntity.put("catalogs", TableInfo.Column("catalogs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSessionEntity.put("clean", TableInfo.Column("clean", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSessionEntity.put("genres", TableInfo.Column("genres", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSessionEntity.put("labels", TableInfo.Column("labels", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSessionEntity.put("licenses", TableInfo.Column("licenses", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSessionEntity.put("liveStreams", TableInfo.Column("liveStreams", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSessionEntity.put("playlists", TableInfo.Column("playlists", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSessionEntity.put("playlistsSearches", TableInfo.Column("playlistsSearches", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSessionEntity.put("podcastEpisodes", TableInfo.Column("podcastEpisodes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSessionEntity.put("podcasts", TableInfo.Column("podcasts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSessionEntity.put("searches", TableInfo.Column("searches", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSessionEntity.put("sessionExpire", TableInfo.Column("sessionExpire", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSessionEntity.put("shares", TableInfo.Column("shares", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSessionEntity.put("songs", TableInfo.Column("songs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSessionEntity.put("update", TableInfo.Column("update", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSessionEntity.put("users", TableInfo.Column("users", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSessionEntity.put("videos", TableInfo.Column("videos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSessionEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSessionEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSessionEntity: TableInfo = TableInfo("SessionEntity", _columnsSessionEntity, _foreignKeysSessionEntity, _indicesSessionEntity)
        val _existingSessionEntity: TableInfo = read(connection, "SessionEntity")
        if (!_infoSessionEntity.equals(_existingSessionEntity)) {
          return ValidationResult(false, """
              |SessionEntity(luci.sixsixsix.powerampache2.data.local.entities.SessionEntity).
              | Expected:
              |""".trimMargin() + _infoSessionEntity + """
              |
              | Found:
              |""".trimMargin() + _existingSessionEntity)
        }
        // CredentialsEntity block, six columns. multiUserId is the only one with an expected
        // default, which is an empty string.
        val _columnsCredentialsEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsCredentialsEntity.put("primaryKey", TableInfo.Column("primaryKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCredentialsEntity.put("username", TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCredentialsEntity.put("password", TableInfo.Column("password", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCredentialsEntity.put("authToken", TableInfo.Column("authToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCredentialsEntity.put("serverUrl", TableInfo.Column("serverUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCredentialsEntity.put("multiUserId", TableInfo.Column("multiUserId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCredentialsEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCredentialsEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCredentialsEntity: TableInfo = TableInfo("CredentialsEntity", _columnsCredentialsEntity, _foreignKeysCredentialsEntity, _indicesCredentialsEntity)
        val _existingCredentialsEntity: TableInfo = read(connection, "CredentialsEntity")
        if (!_infoCredentialsEntity.equals(_existingCredentialsEntity)) {
          return ValidationResult(false, """
              |CredentialsEntity(luci.sixsixsix.powerampache2.data.local.entities.CredentialsEntity).
              | Expected:
              |""".trimMargin() + _infoCredentialsEntity + """
              |
              | Found:
              |""".trimMargin() + _existingCredentialsEntity)
        }
        // UserEntity block, sixteen columns. streamToken and fullName are nullable, and the last
        // three carry empty-string defaults.
        val _columnsUserEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsUserEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserEntity.put("username", TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserEntity.put("email", TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserEntity.put("access", TableInfo.Column("access", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserEntity.put("streamToken", TableInfo.Column("streamToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserEntity.put("fullNamePublic", TableInfo.Column("fullNamePublic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserEntity.put("fullName", TableInfo.Column("fullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserEntity.put("disabled", TableInfo.Column("disabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserEntity.put("createDate", TableInfo.Column("createDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserEntity.put("lastSeen", TableInfo.Column("lastSeen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserEntity.put("website", TableInfo.Column("website", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserEntity.put("state", TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserEntity.put("city", TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserEntity.put("art", TableInfo.Column("art", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        _columnsUserEntity.put("serverUrl", TableInfo.Column("serverUrl", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        _columnsUserEntity.put("multiUserId", TableInfo.Column("multiUserId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUserEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUserEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUserEntity: TableInfo = TableInfo("UserEntity", _columnsUserEntity, _foreignKeysUserEntity, _indicesUserEntity)
        val _existingUserEntity: TableInfo = read(connection, "UserEntity")
        if (!_infoUserEntity.equals(_existingUserEntity)) {
          return ValidationResult(false, """
              |UserEntity(luci.sixsixsix.powerampache2.data.local.entities.UserEntity).
              | Expected:
              |""".trimMargin() + _infoUserEntity + """
              |
              | Found:
              |""".trimMargin() + _existingUserEntity)
        }
        // LocalSettingsEntity block, seventeen columns keyed by username. Almost every entry
        // carries a default here, so this block depends more than the others on the CREATE
        // statement's DEFAULT clauses.
        val _columnsLocalSettingsEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsLocalSettingsEntity.put("username", TableInfo.Column("username", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalSettingsEntity.put("theme", TableInfo.Column("theme", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The expected default is the literal text false, matching the DEFAULT false clause in the
        // CREATE statement, so the two should be spelled alike.
        _columnsLocalSettingsEntity.put("enableRemoteLogging", TableInfo.Column("enableRemoteLogging", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalSettingsEntity.put("hideDonationButton", TableInfo.Column("hideDonationButton", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalSettingsEntity.put("smartDownloadEnabled", TableInfo.Column("smartDownloadEnabled", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalSettingsEntity.put("enableAutoUpdates", TableInfo.Column("enableAutoUpdates", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY))
        // A numeric default written without quotes, matching DEFAULT 320. A settings row inserted
        // without this column gets 320.
        _columnsLocalSettingsEntity.put("streamingQuality", TableInfo.Column("streamingQuality", "INTEGER", true, 0, "320", TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalSettingsEntity.put("isNormalizeVolumeEnabled", TableInfo.Column("isNormalizeVolumeEnabled", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalSettingsEntity.put("isMonoAudioEnabled", TableInfo.Column("isMonoAudioEnabled", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalSettingsEntity.put("isGlobalShuffleEnabled", TableInfo.Column("isGlobalShuffleEnabled", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY))
        // Text defaults keep their SQL quotes, so the expected value is ASC wrapped in single
        // quotes, unlike the bare 320 and false above.
        _columnsLocalSettingsEntity.put("playlistSongsSorting", TableInfo.Column("playlistSongsSorting", "TEXT", true, 0, "'ASC'", TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalSettingsEntity.put("isOfflineModeEnabled", TableInfo.Column("isOfflineModeEnabled", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalSettingsEntity.put("isDownloadsSdCard", TableInfo.Column("isDownloadsSdCard", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalSettingsEntity.put("sleepTimerMinutes", TableInfo.Column("sleepTimerMinutes", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalSettingsEntity.put("saveSongAfterPlayback", TableInfo.Column("saveSongAfterPlayback", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalSettingsEntity.put("saveFavouriteSongAfterPlayback", TableInfo.Column("saveFavouriteSongAfterPlayback", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalSettingsEntity.put("downloadRootUri", TableInfo.Column("downloadRootUri", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLocalSettingsEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLocalSettingsEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLocalSettingsEntity: TableInfo = TableInfo("LocalSettingsEntity", _columnsLocalSettingsEntity, _foreignKeysLocalSettingsEntity,
            _indicesLocalSettingsEntity)
        val _existingLocalSettingsEntity: TableInfo = read(connection, "LocalSettingsEntity")
        if (!_infoLocalSettingsEntity.equals(_existingLocalSettingsEntity)) {
          return ValidationResult(false, """
              |LocalSettingsEntity(luci.sixsixsix.powerampache2.data.local.entities.LocalSettingsEntity).
              | Expected:
              |""".trimMargin() + _infoLocalSettingsEntity + """
              |
              | Found:
              |""".trimMargin() + _existingLocalSettingsEntity)
        }
        // DownloadedSongEntity block, thirty-seven columns. The four search-related and
        // multiUserId columns expect empty-string defaults.
        val _columnsDownloadedSongEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsDownloadedSongEntity.put("mediaId", TableInfo.Column("mediaId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedSongEntity.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedSongEntity.put("albumId", TableInfo.Column("albumId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedSongEntity.put("albumName", TableInfo.Column("albumName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedSongEntity.put("artistId", TableInfo.Column("artistId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedSongEntity.put("artistName", TableInfo.Column("artistName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedSongEntity.put("songUri", TableInfo.Column("songUri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedSongEntity.put("bitrate", TableInfo.Column("bitrate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedSongEntity.put("channels", TableInfo.Column("channels", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedSongEntity.put("genre", TableInfo.Column("genre", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedSongEntity.put("mime", TableInfo.Column("mime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedSongEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedSongEntity.put("mode", TableInfo.Column("mode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedSongEntity.put("streamFormat", TableInfo.Column("streamFormat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedSongEntity.put("format", TableInfo.Column("format", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedSongEntity.put("disk", TableInfo.Column("disk", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedSongEntity.put("composer", TableInfo.Column("composer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedSongEntity.put("rateHz", TableInfo.Column("rateHz", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedSongEntity.put("size", TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // time is expected NOT NULL here, while the SongEntity block expects it nullable. Each
        // table's check is independent of the others.
        _columnsDownloadedSongEntity.put("time", TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedSongEntity.put("trackNumber", TableInfo.Column("trackNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedSongEntity.put("year", TableInfo.Column("year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedSongEntity.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedSongEntity.put("albumArtist", TableInfo.Column("albumArtist", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedSongEntity.put("averageRating", TableInfo.Column("averageRating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedSongEntity.put("preciseRating", TableInfo.Column("preciseRating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedSongEntity.put("rating", TableInfo.Column("rating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedSongEntity.put("lyrics", TableInfo.Column("lyrics", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedSongEntity.put("comment", TableInfo.Column("comment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedSongEntity.put("language", TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedSongEntity.put("relativePath", TableInfo.Column("relativePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedSongEntity.put("owner", TableInfo.Column("owner", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // flag has the default false only in this table. In every other block flag is passed with
        // no default.
        _columnsDownloadedSongEntity.put("flag", TableInfo.Column("flag", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedSongEntity.put("multiUserId", TableInfo.Column("multiUserId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedSongEntity.put("searchTitle", TableInfo.Column("searchTitle", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedSongEntity.put("searchAlbum", TableInfo.Column("searchAlbum", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadedSongEntity.put("searchArtist", TableInfo.Column("searchArtist", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDownloadedSongEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDownloadedSongEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDownloadedSongEntity: TableInfo = TableInfo("DownloadedSongEntity", _columnsDownloadedSongEntity, _foreignKeysDownloadedSongEntity,
            _indicesDownloadedSongEntity)
        val _existingDownloadedSongEntity: TableInfo = read(connection, "DownloadedSongEntity")
        if (!_infoDownloadedSongEntity.equals(_existingDownloadedSongEntity)) {
          return ValidationResult(false, """
              |DownloadedSongEntity(luci.sixsixsix.powerampache2.data.local.entities.DownloadedSongEntity).
              | Expected:
              |""".trimMargin() + _infoDownloadedSongEntity + """
              |
              | Found:
              |""".trimMargin() + _existingDownloadedSongEntity)
        }
        // GenreEntity block, seven columns, only multiUserId with a default.
        val _columnsGenreEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsGenreEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGenreEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGenreEntity.put("albums", TableInfo.Column("albums", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGenreEntity.put("artists", TableInfo.Column("artists", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGenreEntity.put("songs", TableInfo.Column("songs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGenreEntity.put("playlists", TableInfo.Column("playlists", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGenreEntity.put("multiUserId", TableInfo.Column("multiUserId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysGenreEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesGenreEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoGenreEntity: TableInfo = TableInfo("GenreEntity", _columnsGenreEntity, _foreignKeysGenreEntity, _indicesGenreEntity)
        val _existingGenreEntity: TableInfo = read(connection, "GenreEntity")
        if (!_infoGenreEntity.equals(_existingGenreEntity)) {
          return ValidationResult(false, """
              |GenreEntity(luci.sixsixsix.powerampache2.data.local.entities.GenreEntity).
              | Expected:
              |""".trimMargin() + _infoGenreEntity + """
              |
              | Found:
              |""".trimMargin() + _existingGenreEntity)
        }
        // PlaylistSongEntity block, five columns. The empty foreign-key set below means no link to
        // the song or playlist tables is expected.
        val _columnsPlaylistSongEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsPlaylistSongEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistSongEntity.put("songId", TableInfo.Column("songId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistSongEntity.put("playlistId", TableInfo.Column("playlistId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistSongEntity.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistSongEntity.put("multiUserId", TableInfo.Column("multiUserId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlaylistSongEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPlaylistSongEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPlaylistSongEntity: TableInfo = TableInfo("PlaylistSongEntity", _columnsPlaylistSongEntity, _foreignKeysPlaylistSongEntity,
            _indicesPlaylistSongEntity)
        val _existingPlaylistSongEntity: TableInfo = read(connection, "PlaylistSongEntity")
        if (!_infoPlaylistSongEntity.equals(_existingPlaylistSongEntity)) {
          return ValidationResult(false, """
              |PlaylistSongEntity(luci.sixsixsix.powerampache2.data.local.entities.PlaylistSongEntity).
              | Expected:
              |""".trimMargin() + _infoPlaylistSongEntity + """
              |
              | Found:
              |""".trimMargin() + _existingPlaylistSongEntity)
        }
        // MultiUserSessionEntity block, twenty-five columns, in the same order as the CREATE
        // statement with primaryKey last.
        val _columnsMultiUserSessionEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsMultiUserSessionEntity.put("add", TableInfo.Column("add", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMultiUserSessionEntity.put("albums", TableInfo.Column("albums", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMultiUserSessionEntity.put("api", TableInfo.Column("api", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMultiUserSessionEntity.put("artists", TableInfo.Column("artists", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMultiUserSessionEntity.put("auth", TableInfo.Column("auth", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMultiUserSessionEntity.put("catalogs", TableInfo.Column("catalogs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMultiUserSessionEntity.put("clean", TableInfo.Column("clean", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMultiUserSessionEntity.put("genres", TableInfo.Column("genres", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMultiUserSessionEntity.put("labels", TableInfo.Column("labels", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMultiUserSessionEntity.put("licenses", TableInfo.Column("licenses", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMultiUserSessionEntity.put("liveStreams", TableInfo.Column("liveStreams", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMultiUserSessionEntity.put("playlists", TableInfo.Column("playlists", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMultiUserSessionEntity.put("playlistsSearches", TableInfo.Column("playlistsSearches", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMultiUserSessionEntity.put("podcastEpisodes", TableInfo.Column("podcastEpisodes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMultiUserSessionEntity.put("podcasts", TableInfo.Column("podcasts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMultiUserSessionEntity.put("searches", TableInfo.Column("searches", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMultiUserSessionEntity.put("sessionExpire", TableInfo.Column("sessionExpire", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMultiUserSessionEntity.put("shares", TableInfo.Column("shares", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMultiUserSessionEntity.put("songs", TableInfo.Column("songs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMultiUserSessionEntity.put("update", TableInfo.Column("update", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMultiUserSessionEntity.put("users", TableInfo.Column("users", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMultiUserSessionEntity.put("videos", TableInfo.Column("videos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // username and serverUrl are the two columns this table has beyond the SessionEntity set.
        // Both are expected NOT NULL with no default.
        _columnsMultiUserSessionEntity.put("username", TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMultiUserSessionEntity.put("serverUrl", TableInfo.Column("serverUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Key position 1 on the last column. The position counts within the primary key, not
        // within the table, so a single key column is 1 wherever it sits.
        _columnsMultiUserSessionEntity.put("primaryKey", TableInfo.Column("primaryKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMultiUserSessionEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMultiUserSessionEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMultiUserSessionEntity: TableInfo = TableInfo("MultiUserSessionEntity", _columnsMultiUserSessionEntity,
            _foreignKeysMultiUserSessionEntity, _indicesMultiUserSessionEntity)
        val _existingMultiUserSessionEntity: TableInfo = read(connection, "MultiUserSessionEntity")
        if (!_infoMultiUserSessionEntity.equals(_existingMultiUserSessionEntity)) {
          return ValidationResult(false, """
              |MultiUserSessionEntity(luci.sixsixsix.powerampache2.data.local.entities.MultiUserSessionEntity).
              | Expected:
              |""".trimMargin() + _infoMultiUserSessionEntity + """
              |
              | Found:
              |""".trimMargin() + _existingMultiUserSessionEntity)
        }
        // MultiUserEntity block, fifteen columns.
        val _columnsMultiUserEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // id has key position 0 here, unlike in UserEntity where it is 1; primaryKey further down
        // holds position 1.
        _columnsMultiUserEntity.put("id", TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMultiUserEntity.put("username", TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMultiUserEntity.put("email", TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMultiUserEntity.put("access", TableInfo.Column("access", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMultiUserEntity.put("streamToken", TableInfo.Column("streamToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMultiUserEntity.put("fullNamePublic", TableInfo.Column("fullNamePublic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMultiUserEntity.put("fullName", TableInfo.Column("fullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMultiUserEntity.put("disabled", TableInfo.Column("disabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMultiUserEntity.put("createDate", TableInfo.Column("createDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMultiUserEntity.put("lastSeen", TableInfo.Column("lastSeen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMultiUserEntity.put("website", TableInfo.Column("website", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMultiUserEntity.put("state", TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMultiUserEntity.put("city", TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMultiUserEntity.put("serverUrl", TableInfo.Column("serverUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMultiUserEntity.put("primaryKey", TableInfo.Column("primaryKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMultiUserEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMultiUserEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMultiUserEntity: TableInfo = TableInfo("MultiUserEntity", _columnsMultiUserEntity, _foreignKeysMultiUserEntity, _indicesMultiUserEntity)
        val _existingMultiUserEntity: TableInfo = read(connection, "MultiUserEntity")
        if (!_infoMultiUserEntity.equals(_existingMultiUserEntity)) {
          return ValidationResult(false, """
              |MultiUserEntity(luci.sixsixsix.powerampache2.data.local.entities.MultiUserEntity).
              | Expected:
              |""".trimMargin() + _infoMultiUserEntity + """
              |
              | Found:
              |""".trimMargin() + _existingMultiUserEntity)
        }
        // MultiUserCredentialEntity block, five columns, with no expected defaults.
        val _columnsMultiUserCredentialEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsMultiUserCredentialEntity.put("username", TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMultiUserCredentialEntity.put("password", TableInfo.Column("password", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMultiUserCredentialEntity.put("authToken", TableInfo.Column("authToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMultiUserCredentialEntity.put("serverUrl", TableInfo.Column("serverUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMultiUserCredentialEntity.put("primaryKey", TableInfo.Column("primaryKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMultiUserCredentialEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMultiUserCredentialEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMultiUserCredentialEntity: TableInfo = TableInfo("MultiUserCredentialEntity", _columnsMultiUserCredentialEntity,
            _foreignKeysMultiUserCredentialEntity, _indicesMultiUserCredentialEntity)
        val _existingMultiUserCredentialEntity: TableInfo = read(connection, "MultiUserCredentialEntity")
        if (!_infoMultiUserCredentialEntity.equals(_existingMultiUserCredentialEntity)) {
          return ValidationResult(false, """
              |MultiUserCredentialEntity(luci.sixsixsix.powerampache2.data.local.entities.MultiUserCredentialEntity).
              | Expected:
              |""".trimMargin() + _infoMultiUserCredentialEntity + """
              |
              | Found:
              |""".trimMargin() + _existingMultiUserCredentialEntity)
        }
        // HistoryEntity block, five columns, with id last but holding key position 1.
        val _columnsHistoryEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsHistoryEntity.put("mediaId", TableInfo.Column("mediaId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryEntity.put("playCount", TableInfo.Column("playCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryEntity.put("lastPlayed", TableInfo.Column("lastPlayed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The expected default is null here, in line with the CREATE statement, which gives this
        // table's multiUserId no DEFAULT clause.
        _columnsHistoryEntity.put("multiUserId", TableInfo.Column("multiUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysHistoryEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesHistoryEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoHistoryEntity: TableInfo = TableInfo("HistoryEntity", _columnsHistoryEntity, _foreignKeysHistoryEntity, _indicesHistoryEntity)
        val _existingHistoryEntity: TableInfo = read(connection, "HistoryEntity")
        if (!_infoHistoryEntity.equals(_existingHistoryEntity)) {
          return ValidationResult(false, """
              |HistoryEntity(luci.sixsixsix.powerampache2.data.local.entities.HistoryEntity).
              | Expected:
              |""".trimMargin() + _infoHistoryEntity + """
              |
              | Found:
              |""".trimMargin() + _existingHistoryEntity)
        }
        // RecommendedArtistEntity block, five columns keyed by id.
        val _columnsRecommendedArtistEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsRecommendedArtistEntity.put("recommendedArtistId", TableInfo.Column("recommendedArtistId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecommendedArtistEntity.put("baseArtistId", TableInfo.Column("baseArtistId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecommendedArtistEntity.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecommendedArtistEntity.put("multiUserId", TableInfo.Column("multiUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecommendedArtistEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRecommendedArtistEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRecommendedArtistEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRecommendedArtistEntity: TableInfo = TableInfo("RecommendedArtistEntity", _columnsRecommendedArtistEntity,
            _foreignKeysRecommendedArtistEntity, _indicesRecommendedArtistEntity)
        val _existingRecommendedArtistEntity: TableInfo = read(connection, "RecommendedArtistEntity")
        if (!_infoRecommendedArtistEntity.equals(_existingRecommendedArtistEntity)) {
          return ValidationResult(false, """
              |RecommendedArtistEntity(luci.sixsixsix.powerampache2.data.local.entities.RecommendedArtistEntity).
              | Expected:
              |""".trimMargin() + _infoRecommendedArtistEntity + """
              |
              | Found:
              |""".trimMargin() + _existingRecommendedArtistEntity)
        }
        // Reached only after all sixteen tables compared equal. Success carries no message.
        return ValidationResult(true, null)
      }

      // Nothing runs after table creation beyond what createAllTables already did.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Nothing runs after migrations either. The validation in onValidateSchema is the only
      // post-migration step the delegate defines.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }
    }
    return _openDelegate
  }

  /**
   * Builds the tracker that records which listed tables changed, so queries observing them can be
   * re-run. The list must name every entity table; a table left out can still be written, but its
   * observers are never told.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    // No shadow tables are mapped, since no FTS content tables are declared, and no views are
    // declared, so both maps stay empty and every tracked name is a plain table.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // The names appear in the same order as in createAllTables and clearAllTables. Order has no
    // effect on tracking, but keeping the lists alike makes a missing table easy to spot.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "AlbumEntity", "SongEntity", "ArtistEntity", "PlaylistEntity", "SessionEntity",
        "CredentialsEntity", "UserEntity", "LocalSettingsEntity", "DownloadedSongEntity", "GenreEntity", "PlaylistSongEntity",
        "MultiUserSessionEntity", "MultiUserEntity", "MultiUserCredentialEntity", "HistoryEntity", "RecommendedArtistEntity")
  }

  /**
   * Deletes every row from the sixteen entity tables and keeps their structure and
   * room_master_table. The false argument tells Room there are no foreign keys, matching the empty
   * foreign-key sets in onValidateSchema, so constraint checks need no special handling while rows
   * are removed.
   */
  public override fun clearAllTables(): Unit = super.performClear(false, "AlbumEntity", "SongEntity", "ArtistEntity", "PlaylistEntity", "SessionEntity",
      "CredentialsEntity", "UserEntity", "LocalSettingsEntity", "DownloadedSongEntity", "GenreEntity", "PlaylistSongEntity", "MultiUserSessionEntity",
      "MultiUserEntity", "MultiUserCredentialEntity", "HistoryEntity", "RecommendedArtistEntity")

  /**
   * Reports which type-converter classes the DAO needs, keyed by the DAO interface, with the list
   * itself taken from MusicDao_Impl. Room consults this map when it sets up converters for the
   * DAO.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(MusicDao::class, MusicDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No automatic step here needs a spec class. The set is empty, and the builder has to supply no
   * AutoMigrationSpec instances.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Lists each automatic step, named by its start and end version. The spec map argument is not
   * read, because no step takes a spec. Room merges these with any migrations added to the builder
   * and searches them for a chain from the file's version up to 87.
   */
  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    // The earliest step starts at 73, so this list offers no path for a file below version 73.
    _autoMigrations.add(MusicDatabase_AutoMigration_73_74_Impl())
    _autoMigrations.add(MusicDatabase_AutoMigration_74_75_Impl())
    _autoMigrations.add(MusicDatabase_AutoMigration_75_76_Impl())
    _autoMigrations.add(MusicDatabase_AutoMigration_76_77_Impl())
    _autoMigrations.add(MusicDatabase_AutoMigration_77_78_Impl())
    _autoMigrations.add(MusicDatabase_AutoMigration_78_79_Impl())
    // Two routes lead from 78 to 80: this direct step, or 78_79 followed by 79_80. When upgrading,
    // Room's path search takes, from each version, the step that reaches furthest without passing
    // the target. A file at 78 therefore uses this single step, while a file already at 79 uses
    // 79_80.
    _autoMigrations.add(MusicDatabase_AutoMigration_78_80_Impl())
    _autoMigrations.add(MusicDatabase_AutoMigration_79_80_Impl())
    _autoMigrations.add(MusicDatabase_AutoMigration_80_81_Impl())
    _autoMigrations.add(MusicDatabase_AutoMigration_81_82_Impl())
    // The same choice applies from 81: the direct 81_83 step wins over 81_82 followed by 82_83. A
    // file already at 82 still needs 82_83.
    _autoMigrations.add(MusicDatabase_AutoMigration_81_83_Impl())
    _autoMigrations.add(MusicDatabase_AutoMigration_82_83_Impl())
    _autoMigrations.add(MusicDatabase_AutoMigration_83_84_Impl())
    _autoMigrations.add(MusicDatabase_AutoMigration_84_85_Impl())
    _autoMigrations.add(MusicDatabase_AutoMigration_85_86_Impl())
    // The last step ends at 87, the version given to the open delegate, so any file the chain can
    // reach is then validated against the tables above.
    _autoMigrations.add(MusicDatabase_AutoMigration_86_87_Impl())
    return _autoMigrations
  }
}
