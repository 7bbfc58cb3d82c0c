/*
 * Adds two boolean setting columns to LocalSettingsEntity, moving the schema from version 74 to
 * 75.
 */
package luci.sixsixsix.powerampache2.data.local

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

@Suppress("ClassName", "SpellCheckingInspection")
internal class MusicDatabase_AutoMigration_74_75_Impl : Migration(74, 75) {
    override fun migrate(connection: SQLiteConnection) {
        // SQLite needs a non-null default to add a NOT NULL column, so existing rows get false.
        connection.execSQL("ALTER TABLE `LocalSettingsEntity` ADD COLUMN `isNormalizeVolumeEnabled` INTEGER NOT NULL DEFAULT false")
        connection.execSQL("ALTER TABLE `LocalSettingsEntity` ADD COLUMN `isMonoAudioEnabled` INTEGER NOT NULL DEFAULT false")
    }
}
