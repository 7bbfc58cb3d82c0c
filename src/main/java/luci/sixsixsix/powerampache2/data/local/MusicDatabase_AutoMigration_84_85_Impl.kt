/*
 * Moves the schema from 84 to 85 by adding saveFavouriteSongAfterPlayback to LocalSettingsEntity.
 */
package luci.sixsixsix.powerampache2.data.local

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

@Suppress("ClassName", "SpellCheckingInspection")
internal class MusicDatabase_AutoMigration_84_85_Impl : Migration(84, 85) {
    override fun migrate(connection: SQLiteConnection) {
        // Existing settings rows get false, as a NOT NULL column needs a default to be added.
        connection.execSQL("ALTER TABLE `LocalSettingsEntity` ADD COLUMN `saveFavouriteSongAfterPlayback` INTEGER NOT NULL DEFAULT false")
    }
}
