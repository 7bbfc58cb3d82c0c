/*
 * Moves the schema from 76 to 77 by adding a flag column to DownloadedSongEntity.
 */
package luci.sixsixsix.powerampache2.data.local

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

@Suppress("ClassName", "SpellCheckingInspection")
internal class MusicDatabase_AutoMigration_76_77_Impl : Migration(76, 77) {
    override fun migrate(connection: SQLiteConnection) {
        // Existing downloaded songs get false.
        connection.execSQL("ALTER TABLE `DownloadedSongEntity` ADD COLUMN `flag` INTEGER NOT NULL DEFAULT false")
    }
}
