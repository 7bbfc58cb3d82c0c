/*
 * Writes one SongEntity as a row of the SongEntity table, the widest of these adapters.
 * createQuery lists 48 columns, and bind fills the 48 placeholders in the same order by 1-based
 * index. The values come in four kinds: plain text bound directly, Int or Float numbers widened to
 * Long or Double, attributes or attribute lists turned into text by Converters, and nullable
 * fields that bind SQL NULL when absent. With INSERT OR REPLACE, a song saved again with a
 * clashing key replaces the stored row, so every column is rewritten at once.
 */
package luci.sixsixsix.powerampache2.data.local

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import luci.sixsixsix.powerampache2.data.local.entities.SongEntity

class SongEntityInsertAdapter : EntityInsertAdapter<SongEntity>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `SongEntity` (`mediaId`,`title`,`albumId`,`albumName`,`artistId`,`artistName`,`albumArtist`,`songUrl`,`imageUrl`,`bitrate`,`streamBitrate`,`catalog`,`channels`,`composer`,`filename`,`genre`,`mime`,`playCount`,`playlistTrackNumber`,`rateHz`,`size`,`time`,`trackNumber`,`year`,`name`,`mode`,`artists`,`flag`,`streamFormat`,`format`,`streamMime`,`publisher`,`replayGainTrackGain`,`replayGainTrackPeak`,`disk`,`diskSubtitle`,`mbId`,`comment`,`language`,`lyrics`,`albumMbId`,`artistMbId`,`albumArtistMbId`,`averageRating`,`preciseRating`,`rating`,`multiUserId`,`searchTitle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(
        statement: SQLiteStatement,
        entity: SongEntity,
    ) {
        statement.bindText(1, entity.mediaId)
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.albumId)
        statement.bindText(4, entity.albumName)
        statement.bindText(5, entity.artistId)
        statement.bindText(6, entity.artistName)
        // albumArtist is a single attribute, so it uses musicAttributeToString rather than the
        // list converter. A null result becomes SQL NULL in column 7.
        val _tmpAlbumArtist: String? = Converters.musicAttributeToString(entity.albumArtist)
        if (_tmpAlbumArtist == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, _tmpAlbumArtist)
        }
        statement.bindText(8, entity.songUrl)
        statement.bindText(9, entity.imageUrl)
        // bitrate, streamBitrate, channels, rateHz, size, trackNumber and year are widened from
        // Int to Long. catalog, playCount, playlistTrackNumber and flag are passed to bindLong as
        // they are.
        statement.bindLong(10, entity.bitrate.toLong())
        statement.bindLong(11, entity.streamBitrate.toLong())
        statement.bindLong(12, entity.catalog)
        statement.bindLong(13, entity.channels.toLong())
        statement.bindText(14, entity.composer)
        statement.bindText(15, entity.filename)
        val _tmpGenre: String? = Converters.musicAttributeListToString(entity.genre)
        if (_tmpGenre == null) {
            statement.bindNull(16)
        } else {
            statement.bindText(16, _tmpGenre)
        }
        val _tmpMime: String? = entity.mime
        if (_tmpMime == null) {
            statement.bindNull(17)
        } else {
            statement.bindText(17, _tmpMime)
        }
        statement.bindLong(18, entity.playCount)
        statement.bindLong(19, entity.playlistTrackNumber)
        statement.bindLong(20, entity.rateHz.toLong())
        statement.bindLong(21, entity.size.toLong())
        // time is nullable here, unlike in the album and artist adapters, so an absent value binds
        // NULL instead of a number.
        val _tmpTime: Int? = entity.time
        if (_tmpTime == null) {
            statement.bindNull(22)
        } else {
            statement.bindLong(22, _tmpTime.toLong())
        }
        statement.bindLong(23, entity.trackNumber.toLong())
        statement.bindLong(24, entity.year.toLong())
        statement.bindText(25, entity.name)
        // mode, streamFormat, format, streamMime and publisher are each optional text, bound as
        // NULL when the entity holds null.
        val _tmpMode: String? = entity.mode
        if (_tmpMode == null) {
            statement.bindNull(26)
        } else {
            statement.bindText(26, _tmpMode)
        }
        val _tmpArtists: String? = Converters.musicAttributeListToString(entity.artists)
        if (_tmpArtists == null) {
            statement.bindNull(27)
        } else {
            statement.bindText(27, _tmpArtists)
        }
        statement.bindLong(28, entity.flag)
        val _tmpStreamFormat: String? = entity.streamFormat
        if (_tmpStreamFormat == null) {
            statement.bindNull(29)
        } else {
            statement.bindText(29, _tmpStreamFormat)
        }
        val _tmpFormat: String? = entity.format
        if (_tmpFormat == null) {
            statement.bindNull(30)
        } else {
            statement.bindText(30, _tmpFormat)
        }
        val _tmpStreamMime: String? = entity.streamMime
        if (_tmpStreamMime == null) {
            statement.bindNull(31)
        } else {
            statement.bindText(31, _tmpStreamMime)
        }
        val _tmpPublisher: String? = entity.publisher
        if (_tmpPublisher == null) {
            statement.bindNull(32)
        } else {
            statement.bindText(32, _tmpPublisher)
        }
        // The replay gain values are nullable Floats, widened to Double for bindDouble. This can
        // expose float rounding: for example, 0.1f binds as 0.10000000149011612.
        val _tmpReplayGainTrackGain: Float? = entity.replayGainTrackGain
        if (_tmpReplayGainTrackGain == null) {
            statement.bindNull(33)
        } else {
            statement.bindDouble(33, _tmpReplayGainTrackGain.toDouble())
        }
        val _tmpReplayGainTrackPeak: Float? = entity.replayGainTrackPeak
        if (_tmpReplayGainTrackPeak == null) {
            statement.bindNull(34)
        } else {
            statement.bindDouble(34, _tmpReplayGainTrackPeak.toDouble())
        }
        // From column 35 on, every value is bound without a null check, so each of these text
        // fields must be non-null on the entity.
        statement.bindLong(35, entity.disk.toLong())
        statement.bindText(36, entity.diskSubtitle)
        statement.bindText(37, entity.mbId)
        statement.bindText(38, entity.comment)
        statement.bindText(39, entity.language)
        statement.bindText(40, entity.lyrics)
        statement.bindText(41, entity.albumMbId)
        statement.bindText(42, entity.artistMbId)
        statement.bindText(43, entity.albumArtistMbId)
        // averageRating, preciseRating and rating all bind as doubles here, while the playlist
        // adapter widens its rating from Int.
        statement.bindDouble(44, entity.averageRating)
        statement.bindDouble(45, entity.preciseRating)
        statement.bindDouble(46, entity.rating)
        statement.bindText(47, entity.multiUserId)
        statement.bindText(48, entity.searchTitle)
    }
}
