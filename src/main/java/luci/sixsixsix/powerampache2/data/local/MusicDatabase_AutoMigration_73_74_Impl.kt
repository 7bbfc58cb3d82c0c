package luci.sixsixsix.powerampache2.data.local

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * This hand-written migration must match the schema Room expects for version 74.
 */
@Suppress("ClassName", "SpellCheckingInspection")
internal class MusicDatabase_AutoMigration_73_74_Impl : Migration(73, 74) {
    /**
     * SQLite cannot add a NOT NULL column without a DEFAULT, because existing rows need a value.
     */
    override fun migrate(connection: SQLiteConnection) {
        // The column just before the ones 74 to 75 adds; existing rows get the 320 kbps default.
        connection.execSQL("ALTER TABLE `LocalSettingsEntity` ADD COLUMN `streamingQuality` INTEGER NOT NULL DEFAULT 320")
    }
}
