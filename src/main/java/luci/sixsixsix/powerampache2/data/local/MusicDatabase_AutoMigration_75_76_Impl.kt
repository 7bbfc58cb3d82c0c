/*
 * Moves the schema from 75 to 76 by adding a boolean and a text column to LocalSettingsEntity.
 */
package luci.sixsixsix.powerampache2.data.local

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

@Suppress("ClassName", "SpellCheckingInspection")
internal class MusicDatabase_AutoMigration_75_76_Impl : Migration(75, 76) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `LocalSettingsEntity` ADD COLUMN `isGlobalShuffleEnabled` INTEGER NOT NULL DEFAULT false")
        // Existing rows get 'ASC', and a NOT NULL column cannot be added without this default.
        connection.execSQL("ALTER TABLE `LocalSettingsEntity` ADD COLUMN `playlistSongsSorting` TEXT NOT NULL DEFAULT 'ASC'")
    }
}
