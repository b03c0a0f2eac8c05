/*
 * Room migration from version 1 to 2 that creates the pet, active_pet and pet_max_size tables when
 * they are absent, leaving existing ones untouched.
 */
package migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration1To2 : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // pet rows are keyed by an id given on insert; flags such as is_lock are stored as
        // INTEGER, and is_left defaults to false.
        db.execSQL("CREATE TABLE IF NOT EXISTS `pet` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `local_name` TEXT, `description` TEXT NOT NULL, `data_url` TEXT NOT NULL, `is_lock` INTEGER NOT NULL, `is_vip` INTEGER NOT NULL, `list_icon` TEXT NOT NULL, `thumb_url` TEXT NOT NULL, `created` INTEGER NOT NULL, `special_lock` INTEGER NOT NULL, `special2_lock` INTEGER NOT NULL, `have_seen_ad` INTEGER NOT NULL, `is_update_zip_url` INTEGER NOT NULL, `action` TEXT, `is_left` INTEGER NOT NULL DEFAULT false, `type` TEXT, PRIMARY KEY(`id`))")
        // active_pet ids are assigned by SQLite through AUTOINCREMENT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `active_pet` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pet_id` INTEGER NOT NULL, `size` REAL NOT NULL, `speed` REAL NOT NULL, `create_time` INTEGER NOT NULL, `is_hide` INTEGER NOT NULL, `type` TEXT)")
        // The unique index allows one active_pet row per pet_id, so a second insert for the same
        // pet fails unless it uses a conflict strategy.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_active_pet_pet_id` ON `active_pet` (`pet_id`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `pet_max_size` (`id` INTEGER NOT NULL, `max_size` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    }
}
