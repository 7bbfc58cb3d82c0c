/*
 * Jumps the schema from 81 to 83 in one step, running the statements of the 81-to-82 migration
 * plus the isDownloadsSdCard column from 82-to-83.
 */
package luci.sixsixsix.powerampache2.data.local

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

@Suppress("ClassName", "SpellCheckingInspection")
internal class MusicDatabase_AutoMigration_81_83_Impl : Migration(81, 83) {
    override fun migrate(connection: SQLiteConnection) {
        // Existing credential rows get an empty multiUserId.
        connection.execSQL("ALTER TABLE `CredentialsEntity` ADD COLUMN `multiUserId` TEXT NOT NULL DEFAULT ''")
        connection.execSQL("ALTER TABLE `UserEntity` ADD COLUMN `multiUserId` TEXT NOT NULL DEFAULT ''")
        // Existing settings rows get false for the SD card flag.
        connection.execSQL("ALTER TABLE `LocalSettingsEntity` ADD COLUMN `isDownloadsSdCard` INTEGER NOT NULL DEFAULT false")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `HistoryEntity` (`mediaId` TEXT NOT NULL, `playCount` INTEGER NOT NULL, `lastPlayed` INTEGER NOT NULL, `multiUserId` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))")
    }
}
