package luci.sixsixsix.powerampache2.data.local

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import luci.sixsixsix.powerampache2.domain.models.MusicAttribute
import java.text.Normalizer

/**
 * Stores attributes as JSON (`[{"id":"1","name":"x"}]`), which the DAO's `"id":"…"` LIKE
 * patterns rely on.
 */
object Converters {
    private val gson = Gson()
    /**
     * The TypeToken keeps the element type, which a plain List class would lose, so Gson builds
     * MusicAttribute objects instead of maps.
     */
    private val listType = object : TypeToken<List<MusicAttribute>>() {}.type

    @TypeConverter
    fun musicAttributeListToString(list: List<MusicAttribute>): String = gson.toJson(list)

    /**
     * A null from Gson falls back to an empty list, so readers never get null.
     */
    @TypeConverter
    fun stringToMusicAttributeList(value: String): List<MusicAttribute> =
        gson.fromJson<List<MusicAttribute>>(value, listType) ?: listOf()

    @TypeConverter
    fun musicAttributeToString(attribute: MusicAttribute): String = gson.toJson(attribute)

    /**
     * Likewise a null parse becomes the empty attribute.
     */
    @TypeConverter
    fun stringToMusicAttribute(value: String): MusicAttribute =
        gson.fromJson(value, MusicAttribute::class.java) ?: MusicAttribute.emptyInstance()
}

/** Key of one account on one server: the `multiUserId` of rows and the key of the multi-user tables. */
fun multiuserDbKey(username: String, serverUrl: String) = "$username@$serverUrl"

/** The text kept in the `search*` columns and matched against: lower case, accents removed. */
fun String.toSearchString() =
    Normalizer.normalize(this, Normalizer.Form.NFD).replace(Regex("\\p{Mn}+"), "").lowercase()
