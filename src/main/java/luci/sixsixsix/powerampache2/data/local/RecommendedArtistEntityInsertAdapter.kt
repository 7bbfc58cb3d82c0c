/*
 * Writes one RecommendedArtistEntity row, which pairs a recommended artist id with a base artist
 * id, a timestamp and multiUserId.
 */
package luci.sixsixsix.powerampache2.data.local

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import luci.sixsixsix.powerampache2.data.local.entities.RecommendedArtistEntity

class RecommendedArtistEntityInsertAdapter : EntityInsertAdapter<RecommendedArtistEntity>() {
    /**
     * id comes last in the column list, so it binds at index 5 rather than 1. The bind indexes
     * must follow the order in this query.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `RecommendedArtistEntity` (`recommendedArtistId`,`baseArtistId`,`timestamp`,`multiUserId`,`id`) VALUES (?,?,?,?,?)"

    override fun bind(
        statement: SQLiteStatement,
        entity: RecommendedArtistEntity,
    ) {
        statement.bindText(1, entity.recommendedArtistId)
        statement.bindText(2, entity.baseArtistId)
        statement.bindLong(3, entity.timestamp)
        statement.bindText(4, entity.multiUserId)
        statement.bindText(5, entity.id)
    }
}
