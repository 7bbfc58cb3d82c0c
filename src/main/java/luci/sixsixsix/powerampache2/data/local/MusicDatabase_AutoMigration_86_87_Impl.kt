/*
 * Moves the schema from 86 to 87 by adding a downloadRootUri text column to LocalSettingsEntity.
 */
package luci.sixsixsix.powerampache2.data.local

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

@Suppress("ClassName", "SpellCheckingInspection")
internal class MusicDatabase_AutoMigration_86_87_Impl : Migration(86, 87) {
    override fun migrate(connection: SQLiteConnection) {
        // Existing settings rows get an empty downloadRootUri.
        connection.execSQL("ALTER TABLE `LocalSettingsEntity` ADD COLUMN `downloadRootUri` TEXT NOT NULL DEFAULT ''")
    }
}
