/*
 * This is a Room database holding five entity tables at schema version 3, with one DAO accessor
 * per table. Callers get the single process-wide instance through getInstance and then work
 * through a DAO. The instance is created lazily on first use. Databases at version 1 or 2 are
 * brought to version 3 by the registered migrations. Main-thread queries are allowed, so DAO calls
 * made on the UI thread do not throw.
 */
package com.welmetra.talking.data.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.welmetra.talking.data.entity.ActivePet
import com.welmetra.talking.data.entity.Message
import com.welmetra.talking.data.entity.Pet
import com.welmetra.talking.data.entity.PetMaxSize
import com.welmetra.talking.data.entity.Session
import app.data.dao.ActivePetDao
import app.data.dao.MessageDao
import app.data.dao.PetDao
import app.data.dao.PetMaxSizeDao
import app.data.dao.SessionDao
import migrations.Migration1To2
import migrations.Migration2To3

@Database(
    entities = [
        Message::class,
        Session::class,
        Pet::class,
        ActivePet::class,
        PetMaxSize::class
    ],
    version = 3,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun sessionDao(): SessionDao
    abstract fun messageDao(): MessageDao
    abstract fun petDao(): PetDao
    abstract fun activePetDao(): ActivePetDao
    abstract fun petMaxSizeDao(): PetMaxSizeDao

    companion object DatabaseProvider {
        @Volatile
        private var instance: AppDatabase? = null

        /**
         * This uses double-checked locking. The outer null check skips the lock once the instance
         * exists. The inner check stops two threads that both passed the outer check from each
         * building a database. The context only matters on the first successful call.
         */
        fun getInstance(context: Context): AppDatabase {
            if (instance == null) {
                synchronized(AppDatabase::class) {
                    if (instance == null) {
                        // Migrations chain 1→2 then 2→3, so a version-1 file runs both in order on
                        // open. The database file is named "welmetra".
                        instance = Room.databaseBuilder(
                            context,
                            AppDatabase::class.java,
                            "welmetra"
                        )
                            .allowMainThreadQueries()
                            .addMigrations(Migration1To2()) // add migration
                            .addMigrations(Migration2To3()) // add migration
                            .build()
                    }
                }
            }
            return instance!!
        }
    }
}
