/*
 * Moves the schema from 79 to 80 by creating PlaylistSongEntity, which links a songId to a
 * playlistId with a position.
 */
package luci.sixsixsix.powerampache2.data.local

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

@Suppress("ClassName", "SpellCheckingInspection")
internal class MusicDatabase_AutoMigration_79_80_Impl : Migration(79, 80) {
    override fun migrate(connection: SQLiteConnection) {
        // Rows key on the text id column alone.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PlaylistSongEntity` (`id` TEXT NOT NULL, `songId` TEXT NOT NULL, `playlistId` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    }
}
