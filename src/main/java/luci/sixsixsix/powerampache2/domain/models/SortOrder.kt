/*
 * Ascending or descending; order holds the lowercase text of the direction.
 */
package luci.sixsixsix.powerampache2.domain.models

enum class SortOrder(val order: String) {
    ASC("asc"),
    DESC("desc")
}
