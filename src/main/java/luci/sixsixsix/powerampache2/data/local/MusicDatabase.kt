/*
 * Declares the Room database: sixteen entity tables, schema version 87, and the auto-migrations
 * that bring a database from version 73 up to 87. Besides the single steps there are two direct
 * jumps, 78 to 80 and 81 to 83. When upgrading, Room's path search prefers the furthest reachable
 * target, so a database at 78 skips 79 and one at 81 skips 82.
 */
package luci.sixsixsix.powerampache2.data.local

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import luci.sixsixsix.powerampache2.data.local.entities.AlbumEntity
import luci.sixsixsix.powerampache2.data.local.entities.ArtistEntity
import luci.sixsixsix.powerampache2.data.local.entities.CredentialsEntity
import luci.sixsixsix.powerampache2.data.local.entities.DownloadedSongEntity
import luci.sixsixsix.powerampache2.data.local.entities.GenreEntity
import luci.sixsixsix.powerampache2.data.local.entities.HistoryEntity
import luci.sixsixsix.powerampache2.data.local.entities.LocalSettingsEntity
import luci.sixsixsix.powerampache2.data.local.entities.MultiUserCredentialEntity
import luci.sixsixsix.powerampache2.data.local.entities.MultiUserEntity
import luci.sixsixsix.powerampache2.data.local.entities.MultiUserSessionEntity
import luci.sixsixsix.powerampache2.data.local.entities.PlaylistEntity
import luci.sixsixsix.powerampache2.data.local.entities.PlaylistSongEntity
import luci.sixsixsix.powerampache2.data.local.entities.RecommendedArtistEntity
import luci.sixsixsix.powerampache2.data.local.entities.SessionEntity
import luci.sixsixsix.powerampache2.data.local.entities.SongEntity
import luci.sixsixsix.powerampache2.data.local.entities.UserEntity

/** Room loads the committed `MusicDatabase_Impl`; the annotations document what it was generated from. */
@Database(
    entities = [
        AlbumEntity::class, SongEntity::class, ArtistEntity::class, PlaylistEntity::class,
        SessionEntity::class, CredentialsEntity::class, UserEntity::class, LocalSettingsEntity::class,
        DownloadedSongEntity::class, GenreEntity::class, PlaylistSongEntity::class,
        MultiUserSessionEntity::class, MultiUserEntity::class, MultiUserCredentialEntity::class,
        HistoryEntity::class, RecommendedArtistEntity::class
    ],
    version = 87,
    autoMigrations = [
        AutoMigration(from = 73, to = 74), AutoMigration(from = 74, to = 75),
        AutoMigration(from = 75, to = 76), AutoMigration(from = 76, to = 77),
        AutoMigration(from = 77, to = 78), AutoMigration(from = 78, to = 79),
        AutoMigration(from = 78, to = 80), AutoMigration(from = 79, to = 80),
        AutoMigration(from = 80, to = 81), AutoMigration(from = 81, to = 82),
        AutoMigration(from = 81, to = 83), AutoMigration(from = 82, to = 83),
        AutoMigration(from = 83, to = 84), AutoMigration(from = 84, to = 85),
        AutoMigration(from = 85, to = 86), AutoMigration(from = 86, to = 87)
    ]
)
/**
 * Registers Converters for entity fields that SQLite cannot store directly, such as the attribute
 * lists that the DAO readers parse from text with the same class.
 */
@TypeConverters(Converters::class)
abstract class MusicDatabase : RoomDatabase() {
    /**
     * Abstract; the implementation Room creates for this class supplies the MusicDao instance
     * through which all tables are read and written.
     */
    abstract fun getDao(): MusicDao
}
