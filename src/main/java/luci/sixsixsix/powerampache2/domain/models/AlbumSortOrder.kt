package luci.sixsixsix.powerampache2.domain.models

/**
 * The orders of the albums screen (`albums_sortOrder_*`); the direction is a [SortOrder].
 */
enum class AlbumSortOrder {
    NAME,
    ARTIST,
    YEAR,
    /**
     * RATING orders by Album.rating and AVERAGE_RATING by Album.averageRating.
     */
    RATING,
    AVERAGE_RATING
}
