/*
 * Moves the schema from 85 to 86 by creating RecommendedArtistEntity, pairing a base and a
 * recommended artist id with a timestamp and user.
 */
package luci.sixsixsix.powerampache2.data.local

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

@Suppress("ClassName", "SpellCheckingInspection")
internal class MusicDatabase_AutoMigration_85_86_Impl : Migration(85, 86) {
    override fun migrate(connection: SQLiteConnection) {
        // Rows key on the id column alone.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `RecommendedArtistEntity` (`recommendedArtistId` TEXT NOT NULL, `baseArtistId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `multiUserId` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))")
    }
}
