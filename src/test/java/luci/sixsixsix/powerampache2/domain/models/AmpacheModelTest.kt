package luci.sixsixsix.powerampache2.domain.models

import org.junit.Assert.assertEquals
import org.junit.Test

class AmpacheModelTest {
    @Test
    fun appendToListExclusiveKeepsOrderAndSkipsItemsAlreadyThere() {
        val list = mutableListOf<AmpacheModel>(Album(id = "1"), Album(id = "2"))
        val result = AmpacheModel.appendToListExclusive(
            list, listOf(Album(id = "2"), Artist(id = "2", name = "same id, other type"), Album(id = "3"))
        )
        assertEquals(listOf("1", "2", "2", "3"), result.map { it.id })
        assertEquals(Artist::class.java, result[2].javaClass)
    }
}
