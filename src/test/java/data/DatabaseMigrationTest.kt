/*
 * Builds a version 1 SQLite file by hand, with only the message and session tables and one row in
 * each. It then opens the file through Room with the 1-to-2 and 2-to-3 migrations and checks that
 * both rows survive and that the later schema is in place.
 */
package data

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.welmetra.talking.data.local.AppDatabase
import migrations.Migration1To2
import migrations.Migration2To3
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DatabaseMigrationTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun version1DatabaseOpensAtVersion3WithItsRows() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val file = context.getDatabasePath("welmetra-v1")
        file.parentFile?.mkdirs()
        // The raw database sets its user version to 1, so Room sees an old schema and runs both
        // migrations in order; without a path from 1 to 3, Room would not open the file.
        SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            execSQL("CREATE TABLE `message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `role` TEXT NOT NULL, `content` TEXT NOT NULL, `sessionId` INTEGER NOT NULL, `completionTokens` INTEGER NOT NULL, `insertTime` INTEGER NOT NULL)")
            execSQL("CREATE TABLE `session` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `lastSessionTime` INTEGER NOT NULL)")
            execSQL("INSERT INTO session (title, lastSessionTime) VALUES (?, ?)", arrayOf<Any>("Old chat", 5L))
            execSQL("INSERT INTO message (role, content, sessionId, completionTokens, insertTime) VALUES (?, ?, ?, ?, ?)", arrayOf<Any>("user", "hi there", 1, 64, 6L))
            version = 1
            close()
        }

        // Opened the way AppDatabase.getInstance opens "welmetra", under another file name.
        val db = Room.databaseBuilder(context, AppDatabase::class.java, "welmetra-v1")
            .allowMainThreadQueries()
            .addMigrations(Migration1To2())
            .addMigrations(Migration2To3())
            .build()

        val session = db.sessionDao().getById(1)!!
        assertEquals("Old chat", session.title)
        // The characterId column added by the migrations must read -1 for the session that already
        // existed.
        assertEquals(-1, session.characterId)
        assertEquals(listOf("hi there"), db.messageDao().getAllBySessionId(1).map { it.content })
        // The active pet table must exist after the migrations and start empty.
        assertEquals(0, db.activePetDao().getActivePets().size)
        db.close()
    }
}
