/*
 * Moves the schema from 78 to 79 by adding the isOfflineModeEnabled flag to LocalSettingsEntity.
 */
package luci.sixsixsix.powerampache2.data.local

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

@Suppress("ClassName", "SpellCheckingInspection")
internal class MusicDatabase_AutoMigration_78_79_Impl : Migration(78, 79) {
    override fun migrate(connection: SQLiteConnection) {
        // Existing settings rows start with the flag false.
        connection.execSQL("ALTER TABLE `LocalSettingsEntity` ADD COLUMN `isOfflineModeEnabled` INTEGER NOT NULL DEFAULT false")
    }
}
