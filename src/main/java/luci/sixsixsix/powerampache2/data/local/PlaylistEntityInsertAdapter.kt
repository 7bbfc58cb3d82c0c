/*
 * Writes one PlaylistEntity as a row of the PlaylistEntity table. The 11 placeholders of the
 * createQuery statement are bound by 1-based column position. With OR REPLACE, a row with a
 * clashing key is overwritten.
 */
package luci.sixsixsix.powerampache2.data.local

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import luci.sixsixsix.powerampache2.data.local.entities.PlaylistEntity

class PlaylistEntityInsertAdapter : EntityInsertAdapter<PlaylistEntity>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `PlaylistEntity` (`id`,`name`,`owner`,`items`,`type`,`artUrl`,`flag`,`preciseRating`,`rating`,`averageRating`,`multiUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: PlaylistEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.owner)
        // items, type and artUrl may be null, and each one binds SQL NULL in that case. Otherwise
        // items widens from Int to Long.
        val _tmpItems: Int? = entity.items
        if (_tmpItems == null) {
            statement.bindNull(4)
        } else {
            statement.bindLong(4, _tmpItems.toLong())
        }
        val _tmpType: String? = entity.type
        if (_tmpType == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, _tmpType)
        }
        val _tmpArtUrl: String? = entity.artUrl
        if (_tmpArtUrl == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, _tmpArtUrl)
        }
        statement.bindLong(7, entity.flag)
        // preciseRating and averageRating bind as doubles, while rating is widened from Int. The
        // three ratings therefore reach the statement as different numeric kinds.
        statement.bindDouble(8, entity.preciseRating)
        statement.bindLong(9, entity.rating.toLong())
        statement.bindDouble(10, entity.averageRating)
        statement.bindText(11, entity.multiUserId)
    }
}
