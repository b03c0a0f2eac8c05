/*
 * Builds and checks the SQLite schema of the app's Room database and hands out its five DAOs.
 * createOpenHelper wraps a RoomOpenHelper delegate that runs the CREATE statements and records the
 * identity hash on a fresh file, then validates every table against COLUMNS and starts the
 * invalidation tracker on open. TABLES, CREATE and COLUMNS must stay in step, since validation
 * walks TABLES by index into COLUMNS. Each DAO is built on first use and then shared.
 */
package com.welmetra.talking.data.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.data.dao.ActivePetDao;
import app.data.dao.ActivePetDaoImpl;
import app.data.dao.MessageDao;
import app.data.dao.MessageDaoImpl;
import app.data.dao.PetDao;
import app.data.dao.PetDaoImpl;
import app.data.dao.PetMaxSizeDao;
import app.data.dao.PetMaxSizeDaoImpl;
import app.data.dao.SessionDao;
import app.data.dao.SessionDaoImpl;

/** Hand-written equivalent of what Room 2.4's annotation processor would generate for AppDatabase (version 3). */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // Written into room_master_table on create and compared by Room on every open, so changing it
    // without a migration makes an existing database fail to open.
    private static final String IDENTITY_HASH = "welmetra-schema-3";
    // Order matters: entry t here must match row t of COLUMNS. The same list is also dropped,
    // cleared and tracked for changes.
    private static final String[] TABLES = {"message", "session", "pet", "active_pet", "pet_max_size"};
    // The unique index on active_pet.pet_id allows at most one row per pet, and onValidateSchema
    // expects exactly this index on that table.
    private static final String[] CREATE = {
            "CREATE TABLE IF NOT EXISTS `message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `role` TEXT NOT NULL, `content` TEXT NOT NULL, `sessionId` INTEGER NOT NULL, `completionTokens` INTEGER NOT NULL, `insertTime` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `session` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `lastSessionTime` INTEGER NOT NULL, `characterId` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `pet` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `local_name` TEXT, `description` TEXT NOT NULL, `data_url` TEXT NOT NULL, `is_lock` INTEGER NOT NULL, `is_vip` INTEGER NOT NULL, `list_icon` TEXT NOT NULL, `thumb_url` TEXT NOT NULL, `created` INTEGER NOT NULL, `special_lock` INTEGER NOT NULL, `special2_lock` INTEGER NOT NULL, `have_seen_ad` INTEGER NOT NULL, `is_update_zip_url` INTEGER NOT NULL, `action` TEXT, `is_left` INTEGER NOT NULL DEFAULT false, `type` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `active_pet` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pet_id` INTEGER NOT NULL, `size` REAL NOT NULL, `speed` REAL NOT NULL, `create_time` INTEGER NOT NULL, `is_hide` INTEGER NOT NULL, `type` TEXT)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_active_pet_pet_id` ON `active_pet` (`pet_id`)",
            "CREATE TABLE IF NOT EXISTS `pet_max_size` (`id` INTEGER NOT NULL, `max_size` INTEGER NOT NULL, PRIMARY KEY(`id`))",
    };
    /** Per table: column name, affinity, "!" when NOT NULL, primary-key position. */
    private static final String[][] COLUMNS = {
            {"id INTEGER ! 1", "role TEXT ! 0", "content TEXT ! 0", "sessionId INTEGER ! 0", "completionTokens INTEGER ! 0", "insertTime INTEGER ! 0"},
            {"id INTEGER ! 1", "title TEXT ! 0", "lastSessionTime INTEGER ! 0", "characterId INTEGER ! 0"},
            {"id INTEGER ! 1", "name TEXT ! 0", "local_name TEXT - 0", "description TEXT ! 0", "data_url TEXT ! 0", "is_lock INTEGER ! 0", "is_vip INTEGER ! 0", "list_icon TEXT ! 0", "thumb_url TEXT ! 0", "created INTEGER ! 0", "special_lock INTEGER ! 0", "special2_lock INTEGER ! 0", "have_seen_ad INTEGER ! 0", "is_update_zip_url INTEGER ! 0", "action TEXT - 0", "is_left INTEGER ! 0", "type TEXT - 0"},
            {"id INTEGER ! 1", "pet_id INTEGER ! 0", "size REAL ! 0", "speed REAL ! 0", "create_time INTEGER ! 0", "is_hide INTEGER ! 0", "type TEXT - 0"},
            {"id INTEGER ! 1", "max_size INTEGER ! 0"},
    };

    // Volatile so the double-checked lazy getters below hand a fully built DAO to other threads.
    private volatile SessionDao _sessionDao;
    private volatile MessageDao _messageDao;
    private volatile PetDao _petDao;
    private volatile ActivePetDao _activePetDao;
    private volatile PetMaxSizeDao _petMaxSizeDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 3 is the schema version Room compares with the file's stored version to choose
        // between creating, migrating or simply opening.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Tables are created in CREATE order. The master table and its identity-hash row
                // follow, so the next open finds a matching hash.
                for (String sql : CREATE) {
                    _db.execSQL(sql);
                }
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[]{IDENTITY_HASH});
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Room calls this when it falls back to destroying the schema; only the five app
                // tables are dropped here.
                for (String table : TABLES) {
                    _db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Keeps the open database for the base class and lets the invalidation tracker set
                // itself up on it, so observed queries hear about writes.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Room's standard preparation before migrations run: removes FTS sync triggers.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Checks each table in TABLES order and returns at the first mismatch.
                for (int t = 0; t < TABLES.length; t++) {
                    final HashMap<String, TableInfo.Column> _columns = new HashMap<>();
                    for (String column : COLUMNS[t]) {
                        // For example, "local_name TEXT - 0" splits into the name local_name and
                        // the type TEXT. It is nullable because its mark is not "!", and its
                        // primary-key position is 0.
                        final String[] part = column.split(" ");
                        _columns.put(part[0], new TableInfo.Column(part[0], part[1], part[2].equals("!"),
                                Integer.parseInt(part[3]), null, TableInfo.CREATED_FROM_ENTITY));
                    }
                    final HashSet<TableInfo.Index> _indices = new HashSet<>();
                    if (TABLES[t].equals("active_pet")) {
                        _indices.add(new TableInfo.Index("index_active_pet_pet_id", true,
                                Collections.singletonList("pet_id"), Collections.singletonList("ASC")));
                    }
                    // No foreign keys are expected on any table, and active_pet is the only table
                    // expected to have an index.
                    final TableInfo _info = new TableInfo(TABLES[t], _columns, new HashSet<>(0), _indices);
                    final TableInfo _existing = TableInfo.read(_db, TABLES[t]);
                    // A mismatch returns a failed result whose message holds the expected and
                    // found table info, and Room then stops the open with an error.
                    if (!_info.equals(_existing)) {
                        return new RoomOpenHelper.ValidationResult(false, TABLES[t] + "\n Expected:\n" + _info + "\n Found:\n" + _existing);
                    }
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // The builder's helper factory creates the actual SQLite helper, and Room's callback
        // drives create, upgrade and open on it.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow or view tables. All five tables are watched so that observers of
        // queries on them are told about writes.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        // Clearing does blocking disk work, so it is refused on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All deletes run in one transaction, so either every table is emptied or none is.
            super.beginTransaction();
            for (String table : TABLES) {
                _db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, the write-ahead log is checkpointed. VACUUM then
            // reclaims the freed space only when no outer transaction is open, since SQLite cannot
            // vacuum inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _map = new HashMap<>();
        // Every DAO maps to an empty list because none of them needs a type converter.
        for (Class<?> dao : Arrays.asList(SessionDao.class, MessageDao.class, PetDao.class, ActivePetDao.class, PetMaxSizeDao.class)) {
            _map.put(dao, Collections.<Class<?>>emptyList());
        }
        return _map;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // There are no auto-migrations, so upgrades depend only on what the database builder
        // supplies.
        return Arrays.asList();
    }

    @Override
    public SessionDao sessionDao() {
        // Double-checked: the unlocked read serves the common case, and the second check under the
        // lock stops two threads from each building a DAO.
        if (_sessionDao == null) {
            synchronized (this) {
                if (_sessionDao == null) _sessionDao = new SessionDaoImpl(this);
            }
        }
        return _sessionDao;
    }

    @Override
    public MessageDao messageDao() {
        // Same double-checked lazy build as sessionDao.
        if (_messageDao == null) {
            synchronized (this) {
                if (_messageDao == null) _messageDao = new MessageDaoImpl(this);
            }
        }
        return _messageDao;
    }

    @Override
    public PetDao petDao() {
        // Same double-checked lazy build as sessionDao.
        if (_petDao == null) {
            synchronized (this) {
                if (_petDao == null) _petDao = new PetDaoImpl(this);
            }
        }
        return _petDao;
    }

    @Override
    public ActivePetDao activePetDao() {
        // Same double-checked lazy build as sessionDao.
        if (_activePetDao == null) {
            synchronized (this) {
                if (_activePetDao == null) _activePetDao = new ActivePetDaoImpl(this);
            }
        }
        return _activePetDao;
    }

    @Override
    public PetMaxSizeDao petMaxSizeDao() {
        // Same double-checked lazy build as sessionDao.
        if (_petMaxSizeDao == null) {
            synchronized (this) {
                if (_petMaxSizeDao == null) _petMaxSizeDao = new PetMaxSizeDaoImpl(this);
            }
        }
        return _petMaxSizeDao;
    }
}
