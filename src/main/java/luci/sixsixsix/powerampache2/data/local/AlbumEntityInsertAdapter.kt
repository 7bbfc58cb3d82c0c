/*
 * Writes one AlbumEntity as a row of the AlbumEntity table: Room prepares the statement from
 * createQuery, then calls bind to fill its 17 placeholders before running it. Each bind index is
 * the 1-based position of a column in the query's column list, so the list and the indexes must
 * change together. OR REPLACE means a row with a clashing key overwrites the stored row instead of
 * failing.
 */
package luci.sixsixsix.powerampache2.data.local

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import luci.sixsixsix.powerampache2.data.local.entities.AlbumEntity

class AlbumEntityInsertAdapter : EntityInsertAdapter<AlbumEntity>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `AlbumEntity` (`id`,`name`,`basename`,`artistId`,`artistName`,`artists`,`time`,`year`,`songCount`,`diskCount`,`genre`,`artUrl`,`flag`,`rating`,`averageRating`,`multiUserId`,`searchName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(
        statement: SQLiteStatement,
        entity: AlbumEntity,
    ) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.basename)
        statement.bindText(4, entity.artistId)
        statement.bindText(5, entity.artistName)
        // The converter turns artists into one text value. When it returns null, column 6 is set
        // to SQL NULL, because bindText needs a non-null string.
        val _tmpArtists: String? = Converters.musicAttributeListToString(entity.artists)
        if (_tmpArtists == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, _tmpArtists)
        }
        statement.bindLong(7, entity.time)
        // Int fields are widened to Long for bindLong. For example, a year of 1999 binds as 1999L.
        statement.bindLong(8, entity.year.toLong())
        statement.bindLong(9, entity.songCount.toLong())
        statement.bindLong(10, entity.diskCount.toLong())
        val _tmpGenre: String? = Converters.musicAttributeListToString(entity.genre)
        if (_tmpGenre == null) {
            statement.bindNull(11)
        } else {
            statement.bindText(11, _tmpGenre)
        }
        statement.bindText(12, entity.artUrl)
        statement.bindLong(13, entity.flag)
        statement.bindLong(14, entity.rating.toLong())
        statement.bindDouble(15, entity.averageRating)
        statement.bindText(16, entity.multiUserId)
        statement.bindText(17, entity.searchName)
    }
}
