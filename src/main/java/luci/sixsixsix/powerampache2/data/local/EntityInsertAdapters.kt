/*
 * Builds Room insert adapters: each createQuery names the columns and a matching run of ?
 * placeholders, and each bind fills those placeholders by 1-based index in that same order. The
 * shared column lists and the bindUser and bindSessionValue helpers keep the current and
 * per-account versions of the session and user tables in step. Most statements are INSERT OR
 * REPLACE, so a row whose key already exists is swapped out whole. HistoryEntityUpsertAdapter
 * instead merges plays on an id conflict. Attribute fields are written as JSON through Converters,
 * so the DAO's LIKE patterns can find ids inside them.
 */
package luci.sixsixsix.powerampache2.data.local

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import luci.sixsixsix.powerampache2.data.local.entities.CredentialsEntity
import luci.sixsixsix.powerampache2.data.local.entities.DownloadedSongEntity
import luci.sixsixsix.powerampache2.data.local.entities.GenreEntity
import luci.sixsixsix.powerampache2.data.local.entities.HistoryEntity
import luci.sixsixsix.powerampache2.data.local.entities.LocalSettingsEntity
import luci.sixsixsix.powerampache2.data.local.entities.MultiUserCredentialEntity
import luci.sixsixsix.powerampache2.data.local.entities.MultiUserEntity
import luci.sixsixsix.powerampache2.data.local.entities.MultiUserSessionEntity
import luci.sixsixsix.powerampache2.data.local.entities.SessionEntity
import luci.sixsixsix.powerampache2.data.local.entities.UserEntity

// Adapters for the entities without their own *EntityInsertAdapter file, in their style: the column list is in
// CREATE order and index i binds the i-th column.

private fun SQLiteStatement.bindTextOrNull(index: Int, value: String?) =
    if (value == null) bindNull(index) else bindText(index, value)

/**
 * Twenty-two session columns, bound in this order by both session adapters; `add` and `update` are
 * SQL keywords, so the names are backquoted. A new column must go here, into both listOf calls at
 * the same position, and into both placeholder counts.
 */
private const val SESSION_COLUMNS = "`add`,`albums`,`api`,`artists`,`auth`,`catalogs`,`clean`,`genres`,`labels`," +
    "`licenses`,`liveStreams`,`playlists`,`playlistsSearches`,`podcastEpisodes`,`podcasts`,`searches`,`sessionExpire`," +
    "`shares`,`songs`,`update`,`users`,`videos`"

/**
 * Thirteen user columns, filled at 1..13 by bindUser; UserEntity appends three more (16
 * placeholders) and MultiUserEntity two (15), so changing this list shifts their fixed indexes
 * from 14 on.
 */
private const val USER_COLUMNS = "`id`,`username`,`email`,`access`,`streamToken`,`fullNamePublic`,`fullName`,`disabled`," +
    "`createDate`,`lastSeen`,`website`,`state`,`city`"

/**
 * Builds the VALUES list, e.g. placeholders(3) gives "?,?,?"; the count must equal the number of
 * columns named, or SQLite rejects the statement.
 */
private fun placeholders(count: Int) = List(count) { "?" }.joinToString(",")

/**
 * Current session row: primaryKey first, then the 22 session columns, 23 values in all.
 */
class SessionEntityInsertAdapter : EntityInsertAdapter<SessionEntity>() {
    override fun createQuery() = "INSERT OR REPLACE INTO `SessionEntity` (`primaryKey`,$SESSION_COLUMNS) VALUES (${placeholders(23)})"

    override fun bind(statement: SQLiteStatement, entity: SessionEntity) = with(entity) {
        statement.bindText(1, primaryKey)
        // The list mixes Int counts with String fields, so its type is List<Any>; the offset of 2
        // skips primaryKey, which puts add at 2 and videos at 23. bindSessionValue casts every
        // non-Int to String, so a field of any other type throws there.
        listOf(add, albums, api, artists, auth, catalogs, clean, genres, labels, licenses, liveStreams, playlists,
            playlistsSearches, podcastEpisodes, podcasts, searches, sessionExpire, shares, songs, update, users, videos)
            .forEachIndexed { i, value -> statement.bindSessionValue(i + 2, value) }
    }
}

/**
 * Per-account copy of a session: the same 22 columns, followed by username, serverUrl and
 * primaryKey, so the key comes last at 25.
 */
class MultiUserSessionEntityInsertAdapter : EntityInsertAdapter<MultiUserSessionEntity>() {
    override fun createQuery() =
        "INSERT OR REPLACE INTO `MultiUserSessionEntity` ($SESSION_COLUMNS,`username`,`serverUrl`,`primaryKey`) VALUES (${placeholders(25)})"

    override fun bind(statement: SQLiteStatement, entity: MultiUserSessionEntity) = with(entity) {
        // Offset 1, because nothing precedes the session columns here: add at 1, videos at 22,
        // username at 23, serverUrl at 24, primaryKey at 25.
        listOf(add, albums, api, artists, auth, catalogs, clean, genres, labels, licenses, liveStreams, playlists,
            playlistsSearches, podcastEpisodes, podcasts, searches, sessionExpire, shares, songs, update, users, videos,
            username, serverUrl, primaryKey)
            .forEachIndexed { i, value -> statement.bindSessionValue(i + 1, value) }
    }
}

/** Session columns are TEXT (dates, auth, api) or INTEGER (counts). */
private fun SQLiteStatement.bindSessionValue(index: Int, value: Any) =
    if (value is Int) bindLong(index, value.toLong()) else bindText(index, value as String)

/**
 * Current credentials, six columns; every value, multiUserId included, is bound as non-null text.
 */
class CredentialsEntityInsertAdapter : EntityInsertAdapter<CredentialsEntity>() {
    override fun createQuery() =
        "INSERT OR REPLACE INTO `CredentialsEntity` (`primaryKey`,`username`,`password`,`authToken`,`serverUrl`,`multiUserId`) VALUES (?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: CredentialsEntity) {
        statement.bindText(1, entity.primaryKey)
        statement.bindText(2, entity.username)
        statement.bindText(3, entity.password)
        statement.bindText(4, entity.authToken)
        statement.bindText(5, entity.serverUrl)
        statement.bindText(6, entity.multiUserId)
    }
}

/**
 * Per-account credentials, which the DAO looks up by primaryKey; here the key is the last column,
 * and there is no multiUserId column.
 */
class MultiUserCredentialEntityInsertAdapter : EntityInsertAdapter<MultiUserCredentialEntity>() {
    override fun createQuery() =
        "INSERT OR REPLACE INTO `MultiUserCredentialEntity` (`username`,`password`,`authToken`,`serverUrl`,`primaryKey`) VALUES (?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: MultiUserCredentialEntity) {
        statement.bindText(1, entity.username)
        statement.bindText(2, entity.password)
        statement.bindText(3, entity.authToken)
        statement.bindText(4, entity.serverUrl)
        statement.bindText(5, entity.primaryKey)
    }
}

/** Binds the 13 columns UserEntity and MultiUserEntity share, at 1..13. */
private fun SQLiteStatement.bindUser(
    id: String, username: String, email: String, access: Int, streamToken: String?, fullNamePublic: Int,
    fullName: String?, disabled: Boolean, createDate: Int, lastSeen: Int, website: String, state: String, city: String
) {
    bindText(1, id)
    bindText(2, username)
    bindText(3, email)
    bindLong(4, access.toLong())
    // streamToken and fullName are the only nullable user fields; bindTextOrNull stores a null as
    // SQL NULL.
    bindTextOrNull(5, streamToken)
    bindLong(6, fullNamePublic.toLong())
    bindTextOrNull(7, fullName)
    // bindBoolean stores true and false as 1 and 0.
    bindBoolean(8, disabled)
    // createDate and lastSeen are Ints widened to Long; their unit is stored unchanged.
    bindLong(9, createDate.toLong())
    bindLong(10, lastSeen.toLong())
    bindText(11, website)
    bindText(12, state)
    bindText(13, city)
}

/**
 * Current user: the 13 shared columns, then art, serverUrl and multiUserId.
 */
class UserEntityInsertAdapter : EntityInsertAdapter<UserEntity>() {
    override fun createQuery() =
        "INSERT OR REPLACE INTO `UserEntity` ($USER_COLUMNS,`art`,`serverUrl`,`multiUserId`) VALUES (${placeholders(16)})"

    override fun bind(statement: SQLiteStatement, entity: UserEntity) = with(entity) {
        // This fills indexes 1..13, and the binds that follow continue from 14.
        statement.bindUser(id, username, email, access, streamToken, fullNamePublic, fullName, disabled, createDate,
            lastSeen, website, state, city)
        statement.bindText(14, art)
        statement.bindText(15, serverUrl)
        statement.bindText(16, multiUserId)
    }
}

/**
 * Per-account copy of a user: it has no art and no multiUserId column, and its key is primaryKey
 * at 15.
 */
class MultiUserEntityInsertAdapter : EntityInsertAdapter<MultiUserEntity>() {
    override fun createQuery() =
        "INSERT OR REPLACE INTO `MultiUserEntity` ($USER_COLUMNS,`serverUrl`,`primaryKey`) VALUES (${placeholders(15)})"

    override fun bind(statement: SQLiteStatement, entity: MultiUserEntity) = with(entity) {
        statement.bindUser(id, username, email, access, streamToken, fullNamePublic, fullName, disabled, createDate,
            lastSeen, website, state, city)
        statement.bindText(14, serverUrl)
        statement.bindText(15, primaryKey)
    }
}

/**
 * Settings for one username, 17 columns; SETTINGS reads the row back by that username, and REPLACE
 * swaps all 17 values of a conflicting row at once.
 */
class LocalSettingsEntityInsertAdapter : EntityInsertAdapter<LocalSettingsEntity>() {
    override fun createQuery() = "INSERT OR REPLACE INTO `LocalSettingsEntity` (`username`,`theme`,`enableRemoteLogging`," +
        "`hideDonationButton`,`smartDownloadEnabled`,`enableAutoUpdates`,`streamingQuality`,`isNormalizeVolumeEnabled`," +
        "`isMonoAudioEnabled`,`isGlobalShuffleEnabled`,`playlistSongsSorting`,`isOfflineModeEnabled`,`isDownloadsSdCard`," +
        "`sleepTimerMinutes`,`saveSongAfterPlayback`,`saveFavouriteSongAfterPlayback`,`downloadRootUri`) VALUES (${placeholders(17)})"

    override fun bind(statement: SQLiteStatement, entity: LocalSettingsEntity) {
        statement.bindText(1, entity.username)
        // enums are stored by name
        statement.bindText(2, entity.theme.name)
        statement.bindBoolean(3, entity.enableRemoteLogging)
        statement.bindBoolean(4, entity.hideDonationButton)
        statement.bindBoolean(5, entity.smartDownloadEnabled)
        statement.bindBoolean(6, entity.enableAutoUpdates)
        statement.bindLong(7, entity.streamingQuality.toLong())
        statement.bindBoolean(8, entity.isNormalizeVolumeEnabled)
        statement.bindBoolean(9, entity.isMonoAudioEnabled)
        statement.bindBoolean(10, entity.isGlobalShuffleEnabled)
        // playlistSongsSorting is stored by name, like theme, so renaming one of its constants
        // leaves stored names that no longer match any constant.
        statement.bindText(11, entity.playlistSongsSorting.name)
        statement.bindBoolean(12, entity.isOfflineModeEnabled)
        statement.bindBoolean(13, entity.isDownloadsSdCard)
        statement.bindLong(14, entity.sleepTimerMinutes.toLong())
        statement.bindBoolean(15, entity.saveSongAfterPlayback)
        statement.bindBoolean(16, entity.saveFavouriteSongAfterPlayback)
        statement.bindText(17, entity.downloadRootUri)
    }
}

/**
 * Downloaded song, 37 columns; the three search columns close the list at 35..37.
 */
class DownloadedSongEntityInsertAdapter : EntityInsertAdapter<DownloadedSongEntity>() {
    override fun createQuery() = "INSERT OR REPLACE INTO `DownloadedSongEntity` (`mediaId`,`title`,`albumId`,`albumName`," +
        "`artistId`,`artistName`,`songUri`,`bitrate`,`channels`,`genre`,`mime`,`name`,`mode`,`streamFormat`,`format`,`disk`," +
        "`composer`,`rateHz`,`size`,`time`,`trackNumber`,`year`,`imageUrl`,`albumArtist`,`averageRating`,`preciseRating`," +
        "`rating`,`lyrics`,`comment`,`language`,`relativePath`,`owner`,`flag`,`multiUserId`,`searchTitle`,`searchAlbum`," +
        "`searchArtist`) VALUES (${placeholders(37)})"

    override fun bind(statement: SQLiteStatement, entity: DownloadedSongEntity) {
        statement.bindText(1, entity.mediaId)
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.albumId)
        statement.bindText(4, entity.albumName)
        statement.bindText(5, entity.artistId)
        statement.bindText(6, entity.artistName)
        statement.bindText(7, entity.songUri)
        statement.bindLong(8, entity.bitrate.toLong())
        statement.bindLong(9, entity.channels.toLong())
        // The genre list goes in as the JSON text that Converters.stringToMusicAttributeList
        // decodes again; an empty list is stored as "[]".
        statement.bindText(10, Converters.musicAttributeListToString(entity.genre))
        // mime, mode, streamFormat and format may be null and are stored as NULL; every other text
        // field here is bound as non-null.
        statement.bindTextOrNull(11, entity.mime)
        statement.bindText(12, entity.name)
        statement.bindTextOrNull(13, entity.mode)
        statement.bindTextOrNull(14, entity.streamFormat)
        statement.bindTextOrNull(15, entity.format)
        statement.bindLong(16, entity.disk.toLong())
        statement.bindText(17, entity.composer)
        statement.bindLong(18, entity.rateHz.toLong())
        statement.bindLong(19, entity.size.toLong())
        statement.bindLong(20, entity.time.toLong())
        statement.bindLong(21, entity.trackNumber.toLong())
        statement.bindLong(22, entity.year.toLong())
        statement.bindText(23, entity.imageUrl)
        // A single attribute stored as a JSON object, not a list; a stored value that decodes to
        // null reads back as MusicAttribute.emptyInstance().
        statement.bindText(24, Converters.musicAttributeToString(entity.albumArtist))
        statement.bindDouble(25, entity.averageRating)
        statement.bindDouble(26, entity.preciseRating)
        statement.bindDouble(27, entity.rating)
        statement.bindText(28, entity.lyrics)
        statement.bindText(29, entity.comment)
        statement.bindText(30, entity.language)
        statement.bindText(31, entity.relativePath)
        statement.bindText(32, entity.owner)
        statement.bindBoolean(33, entity.flag)
        statement.bindText(34, entity.multiUserId)
        // These are bound exactly as the entity holds them, with no normalising here;
        // DOWNLOADED_SONGS compares them with LIKE against the caller's toSearchString query, so
        // they must already be in that form.
        statement.bindText(35, entity.searchTitle)
        statement.bindText(36, entity.searchAlbum)
        statement.bindText(37, entity.searchArtist)
    }
}

/**
 * Genre row for one account; the four counts are Ints stored as INTEGER.
 */
class GenreEntityInsertAdapter : EntityInsertAdapter<GenreEntity>() {
    override fun createQuery() =
        "INSERT OR REPLACE INTO `GenreEntity` (`id`,`name`,`albums`,`artists`,`songs`,`playlists`,`multiUserId`) VALUES (?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: GenreEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindLong(3, entity.albums.toLong())
        statement.bindLong(4, entity.artists.toLong())
        statement.bindLong(5, entity.songs.toLong())
        statement.bindLong(6, entity.playlists.toLong())
        statement.bindText(7, entity.multiUserId)
    }
}

/** A play: a new row, or the stored one with `playCount` added and `lastPlayed` taken. */
class HistoryEntityUpsertAdapter : EntityInsertAdapter<HistoryEntity>() {
    /**
     * The conflict target `id` must be the primary key or a unique index, or SQLite rejects the
     * statement. Example: with stored playCount 3 and lastPlayed 100, a play with playCount 1 and
     * lastPlayed 250 leaves playCount 4 and lastPlayed 250. The stored mediaId and multiUserId are
     * kept.
     */
    override fun createQuery() =
        "INSERT INTO `HistoryEntity` (`mediaId`,`playCount`,`lastPlayed`,`multiUserId`,`id`) VALUES (?,?,?,?,?) ON CONFLICT(`id`)" +
            " DO UPDATE SET `playCount` = `playCount` + excluded.`playCount`, `lastPlayed` = excluded.`lastPlayed`"

    override fun bind(statement: SQLiteStatement, entity: HistoryEntity) {
        statement.bindText(1, entity.mediaId)
        statement.bindLong(2, entity.playCount.toLong())
        // lastPlayed is already a Long, so unlike playCount it needs no widening.
        statement.bindLong(3, entity.lastPlayed)
        statement.bindText(4, entity.multiUserId)
        // id is bound last, at 5, matching its place in the column list; ON CONFLICT compares this
        // value.
        statement.bindText(5, entity.id)
    }
}
