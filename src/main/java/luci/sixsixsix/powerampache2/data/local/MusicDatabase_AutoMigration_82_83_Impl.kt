/*
 * Moves the schema from 82 to 83 by adding the isDownloadsSdCard flag to LocalSettingsEntity.
 */
package luci.sixsixsix.powerampache2.data.local

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

@Suppress("ClassName", "SpellCheckingInspection")
internal class MusicDatabase_AutoMigration_82_83_Impl : Migration(82, 83) {
    override fun migrate(connection: SQLiteConnection) {
        // Existing settings rows start with the flag false.
        connection.execSQL("ALTER TABLE `LocalSettingsEntity` ADD COLUMN `isDownloadsSdCard` INTEGER NOT NULL DEFAULT false")
    }
}
