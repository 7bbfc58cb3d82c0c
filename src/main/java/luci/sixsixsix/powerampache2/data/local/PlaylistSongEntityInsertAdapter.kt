/*
 * Writes one PlaylistSongEntity row, holding a song id, a playlist id, a position and multiUserId.
 * bind fills the five placeholders of the createQuery statement in column order. OR REPLACE
 * overwrites a row with a clashing key.
 */
package luci.sixsixsix.powerampache2.data.local

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import luci.sixsixsix.powerampache2.data.local.entities.PlaylistSongEntity

class PlaylistSongEntityInsertAdapter : EntityInsertAdapter<PlaylistSongEntity>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `PlaylistSongEntity` (`id`,`songId`,`playlistId`,`position`,`multiUserId`) VALUES (?,?,?,?,?)"

    override fun bind(
        statement: SQLiteStatement,
        entity: PlaylistSongEntity,
    ) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.songId)
        statement.bindText(3, entity.playlistId)
        statement.bindLong(4, entity.position.toLong())
        statement.bindText(5, entity.multiUserId)
    }
}
