/*
 * Jumps the schema from 78 straight to 80, running the statements of the 78-to-79 and 79-to-80
 * migrations in one step.
 */
package luci.sixsixsix.powerampache2.data.local

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

@Suppress("ClassName", "SpellCheckingInspection")
internal class MusicDatabase_AutoMigration_78_80_Impl : Migration(78, 80) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `LocalSettingsEntity` ADD COLUMN `isOfflineModeEnabled` INTEGER NOT NULL DEFAULT false")
        // The playlist link table keys its rows on id, not on the songId and playlistId pair.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PlaylistSongEntity` (`id` TEXT NOT NULL, `songId` TEXT NOT NULL, `playlistId` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    }
}
