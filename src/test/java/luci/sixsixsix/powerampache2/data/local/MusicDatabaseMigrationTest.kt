package luci.sixsixsix.powerampache2.data.local

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MusicDatabaseMigrationTest {
    @Test
    fun version86DatabaseMigratesTo87AndValidates() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val build = { Room.databaseBuilder(context, MusicDatabase::class.java, "music.db").build() }
        // a version-86 file: the schema of 87 without the column 86 -> 87 adds, and a row to carry over
        build().run { openHelper.writableDatabase; close() }
        SQLiteDatabase.openDatabase(context.getDatabasePath("music.db").path, null, SQLiteDatabase.OPEN_READWRITE).use {
            it.execSQL("ALTER TABLE LocalSettingsEntity DROP COLUMN downloadRootUri")
            it.execSQL("INSERT INTO LocalSettingsEntity (username, theme) VALUES ('ann', 'DARK')")
            it.version = 86
        }
        val db = build()
        val settings = runBlocking { db.getDao().getSettings("ann") }!!
        assertEquals(listOf("DARK", "", "320"), listOf(settings.theme.name, settings.downloadRootUri, "${settings.streamingQuality}"))
        db.close()
    }
}
