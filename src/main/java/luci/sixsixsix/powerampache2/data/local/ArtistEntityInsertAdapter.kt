/*
 * Writes one ArtistEntity as a row of the ArtistEntity table. bind fills the 13 placeholders of
 * the createQuery statement by 1-based column position. INSERT OR REPLACE overwrites any stored
 * row that has a clashing key.
 */
package luci.sixsixsix.powerampache2.data.local

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import luci.sixsixsix.powerampache2.data.local.entities.ArtistEntity

class ArtistEntityInsertAdapter : EntityInsertAdapter<ArtistEntity>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `ArtistEntity` (`id`,`name`,`albumCount`,`songCount`,`genre`,`artUrl`,`flag`,`summary`,`time`,`yearFormed`,`placeFormed`,`multiUserId`,`searchName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(
        statement: SQLiteStatement,
        entity: ArtistEntity,
    ) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindLong(3, entity.albumCount.toLong())
        statement.bindLong(4, entity.songCount.toLong())
        // The converter turns genre into text. A null result is stored as SQL NULL in column 5.
        val _tmpGenre: String? = Converters.musicAttributeListToString(entity.genre)
        if (_tmpGenre == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, _tmpGenre)
        }
        statement.bindText(6, entity.artUrl)
        // flag is converted to Long here, while the album and playlist adapters pass flag to
        // bindLong unchanged.
        statement.bindLong(7, entity.flag.toLong())
        // summary and placeFormed are nullable. Each one is checked and bound as NULL when it is
        // absent, because bindText takes only a non-null string.
        val _tmpSummary: String? = entity.summary
        if (_tmpSummary == null) {
            statement.bindNull(8)
        } else {
            statement.bindText(8, _tmpSummary)
        }
        statement.bindLong(9, entity.time)
        statement.bindLong(10, entity.yearFormed.toLong())
        val _tmpPlaceFormed: String? = entity.placeFormed
        if (_tmpPlaceFormed == null) {
            statement.bindNull(11)
        } else {
            statement.bindText(11, _tmpPlaceFormed)
        }
        statement.bindText(12, entity.multiUserId)
        statement.bindText(13, entity.searchName)
    }
}
