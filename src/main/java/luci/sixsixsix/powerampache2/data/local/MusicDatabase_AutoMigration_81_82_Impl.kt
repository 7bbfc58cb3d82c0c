/*
 * Moves the schema from 81 to 82 by adding multiUserId to the credentials and user tables and
 * creating HistoryEntity with mediaId, playCount and lastPlayed columns.
 */
package luci.sixsixsix.powerampache2.data.local

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

@Suppress("ClassName", "SpellCheckingInspection")
internal class MusicDatabase_AutoMigration_81_82_Impl : Migration(81, 82) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `CredentialsEntity` ADD COLUMN `multiUserId` TEXT NOT NULL DEFAULT ''")
        connection.execSQL("ALTER TABLE `UserEntity` ADD COLUMN `multiUserId` TEXT NOT NULL DEFAULT ''")
        // History rows key on id, so this schema by itself allows several rows for one mediaId.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `HistoryEntity` (`mediaId` TEXT NOT NULL, `playCount` INTEGER NOT NULL, `lastPlayed` INTEGER NOT NULL, `multiUserId` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))")
    }
}
