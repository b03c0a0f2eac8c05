/*
 * Room migration to version 3 that adds characterId to session, giving existing rows -1.
 */
package migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration2To3 : Migration(2, 3) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE `session`  ADD COLUMN characterId INTEGER NOT NULL DEFAULT -1")
    }
}
