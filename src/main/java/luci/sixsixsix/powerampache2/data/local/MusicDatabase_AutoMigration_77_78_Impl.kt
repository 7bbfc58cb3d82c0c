/*
 * Moves the schema from 77 to 78 by creating the GenreEntity table.
 */
package luci.sixsixsix.powerampache2.data.local

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

@Suppress("ClassName", "SpellCheckingInspection")
internal class MusicDatabase_AutoMigration_77_78_Impl : Migration(77, 78) {
    override fun migrate(connection: SQLiteConnection) {
        // IF NOT EXISTS makes this a no-op when the table already exists, whatever its columns.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `GenreEntity` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `albums` INTEGER NOT NULL, `artists` INTEGER NOT NULL, `songs` INTEGER NOT NULL, `playlists` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    }
}
