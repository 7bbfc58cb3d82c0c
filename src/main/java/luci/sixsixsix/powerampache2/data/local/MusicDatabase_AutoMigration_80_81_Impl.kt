/*
 * Moves the schema from 80 to 81. It adds a multiUserId text column to seven content tables and
 * adds art and serverUrl to UserEntity. It then creates three tables for multi-user sessions,
 * users and credentials, each keyed by a text primaryKey column. ALTER TABLE fails on a missing
 * table, so GenreEntity and PlaylistSongEntity must already exist from the 77-to-78 step and from
 * the 78-to-80 or 79-to-80 step.
 */
package luci.sixsixsix.powerampache2.data.local

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

@Suppress("ClassName", "SpellCheckingInspection")
internal class MusicDatabase_AutoMigration_80_81_Impl : Migration(80, 81) {
    override fun migrate(connection: SQLiteConnection) {
        // Rows cached before this version get an empty multiUserId, since the NOT NULL column
        // needs a default.
        connection.execSQL("ALTER TABLE `AlbumEntity` ADD COLUMN `multiUserId` TEXT NOT NULL DEFAULT ''")
        connection.execSQL("ALTER TABLE `SongEntity` ADD COLUMN `multiUserId` TEXT NOT NULL DEFAULT ''")
        connection.execSQL("ALTER TABLE `ArtistEntity` ADD COLUMN `multiUserId` TEXT NOT NULL DEFAULT ''")
        connection.execSQL("ALTER TABLE `PlaylistEntity` ADD COLUMN `multiUserId` TEXT NOT NULL DEFAULT ''")
        // Existing user rows get empty art and, on the next line, an empty serverUrl.
        connection.execSQL("ALTER TABLE `UserEntity` ADD COLUMN `art` TEXT NOT NULL DEFAULT ''")
        connection.execSQL("ALTER TABLE `UserEntity` ADD COLUMN `serverUrl` TEXT NOT NULL DEFAULT ''")
        connection.execSQL("ALTER TABLE `DownloadedSongEntity` ADD COLUMN `multiUserId` TEXT NOT NULL DEFAULT ''")
        connection.execSQL("ALTER TABLE `GenreEntity` ADD COLUMN `multiUserId` TEXT NOT NULL DEFAULT ''")
        connection.execSQL("ALTER TABLE `PlaylistSongEntity` ADD COLUMN `multiUserId` TEXT NOT NULL DEFAULT ''")
        // The add and update column names are SQL keywords, usable here only because of the
        // backtick quoting.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MultiUserSessionEntity` (`add` TEXT NOT NULL, `albums` INTEGER NOT NULL, `api` TEXT NOT NULL, `artists` INTEGER NOT NULL, `auth` TEXT NOT NULL, `catalogs` INTEGER NOT NULL, `clean` TEXT NOT NULL, `genres` INTEGER NOT NULL, `labels` INTEGER NOT NULL, `licenses` INTEGER NOT NULL, `liveStreams` INTEGER NOT NULL, `playlists` INTEGER NOT NULL, `playlistsSearches` INTEGER NOT NULL, `podcastEpisodes` INTEGER NOT NULL, `podcasts` INTEGER NOT NULL, `searches` INTEGER NOT NULL, `sessionExpire` TEXT NOT NULL, `shares` INTEGER NOT NULL, `songs` INTEGER NOT NULL, `update` TEXT NOT NULL, `users` INTEGER NOT NULL, `videos` INTEGER NOT NULL, `username` TEXT NOT NULL, `serverUrl` TEXT NOT NULL, `primaryKey` TEXT NOT NULL, PRIMARY KEY(`primaryKey`))")
        // streamToken and fullName are the only columns that accept null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MultiUserEntity` (`id` TEXT NOT NULL, `username` TEXT NOT NULL, `email` TEXT NOT NULL, `access` INTEGER NOT NULL, `streamToken` TEXT, `fullNamePublic` INTEGER NOT NULL, `fullName` TEXT, `disabled` INTEGER NOT NULL, `createDate` INTEGER NOT NULL, `lastSeen` INTEGER NOT NULL, `website` TEXT NOT NULL, `state` TEXT NOT NULL, `city` TEXT NOT NULL, `serverUrl` TEXT NOT NULL, `primaryKey` TEXT NOT NULL, PRIMARY KEY(`primaryKey`))")
        // Rows are keyed by primaryKey, not by username or serverUrl.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MultiUserCredentialEntity` (`username` TEXT NOT NULL, `password` TEXT NOT NULL, `authToken` TEXT NOT NULL, `serverUrl` TEXT NOT NULL, `primaryKey` TEXT NOT NULL, PRIMARY KEY(`primaryKey`))")
    }
}
