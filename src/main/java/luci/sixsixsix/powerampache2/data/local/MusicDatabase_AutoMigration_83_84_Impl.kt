/*
 * Moves the schema from 83 to 84 by adding search text columns to the album, song, artist and
 * downloaded song tables, plus three settings columns.
 */
package luci.sixsixsix.powerampache2.data.local

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

@Suppress("ClassName", "SpellCheckingInspection")
internal class MusicDatabase_AutoMigration_83_84_Impl : Migration(83, 84) {
    override fun migrate(connection: SQLiteConnection) {
        // Rows stored before this step get an empty searchName, and the migration does not fill it
        // from existing names.
        connection.execSQL("ALTER TABLE `AlbumEntity` ADD COLUMN `searchName` TEXT NOT NULL DEFAULT ''")
        connection.execSQL("ALTER TABLE `SongEntity` ADD COLUMN `searchTitle` TEXT NOT NULL DEFAULT ''")
        connection.execSQL("ALTER TABLE `ArtistEntity` ADD COLUMN `searchName` TEXT NOT NULL DEFAULT ''")
        // Zero is the default for sleepTimerMinutes in existing settings rows.
        connection.execSQL("ALTER TABLE `LocalSettingsEntity` ADD COLUMN `sleepTimerMinutes` INTEGER NOT NULL DEFAULT 0")
        connection.execSQL("ALTER TABLE `LocalSettingsEntity` ADD COLUMN `saveSongAfterPlayback` INTEGER NOT NULL DEFAULT false")
        // The three downloaded song search columns also start empty.
        connection.execSQL("ALTER TABLE `DownloadedSongEntity` ADD COLUMN `searchTitle` TEXT NOT NULL DEFAULT ''")
        connection.execSQL("ALTER TABLE `DownloadedSongEntity` ADD COLUMN `searchAlbum` TEXT NOT NULL DEFAULT ''")
        connection.execSQL("ALTER TABLE `DownloadedSongEntity` ADD COLUMN `searchArtist` TEXT NOT NULL DEFAULT ''")
    }
}
