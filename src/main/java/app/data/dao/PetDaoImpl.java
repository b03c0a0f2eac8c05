/*
 * Reads and writes the pet table through Room. The 17 column names are kept in one string that the
 * insert and read paths share. Inserts, updates and deletes go through entity adapters. The two
 * lock resets reuse shared statements through execute, and the row reads go through queryPets and
 * readPet. Every call is blocking, and each write runs in its own transaction that commits only if
 * the write returns normally.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welmetra.talking.data.entity.Pet;

import java.util.ArrayList;

/**
 * Room access to the pet table, written like the other DAO impls (no annotation processor here).
 */
public final class PetDaoImpl implements PetDao {
    /**
     * The order here defines the positions used in three places: bindPet's indexes 1 to 17,
     * readPet's slots i[0] to i[16], and the 17 insert placeholders. Adding a column means
     * updating all three, the array size in readPet and the update SQL.
     */
    private static final String COLUMNS = "`id`,`name`,`local_name`,`description`,`data_url`,`is_lock`,`is_vip`,`list_icon`,`thumb_url`,`created`,`special_lock`,`special2_lock`,`have_seen_ad`,`is_update_zip_url`,`action`,`is_left`,`type`";

    private final RoomDatabase database;
    private final EntityInsertionAdapter<Pet> insertAdapter;
    private final EntityDeletionOrUpdateAdapter<Pet> updateAdapter;
    private final EntityDeletionOrUpdateAdapter<Pet> deleteAdapter;
    private final SharedSQLiteStatement resetSpecialLockStatement;
    private final SharedSQLiteStatement resetSpecial2LockStatement;

    public PetDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new EntityInsertionAdapter<Pet>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE means that inserting a pet whose id already exists replaces
                // that row. Inserting id 5 twice leaves one row holding the second values.
                return "INSERT OR REPLACE INTO `pet` (" + COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Pet value) {
                bindPet(stmt, value);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Pet>(__db) {
            @Override
            public String createQuery() {
                // Every column is set, including id, and the row is found by the 18th placeholder.
                // A constraint conflict aborts the statement.
                return "UPDATE OR ABORT `pet` SET `id` = ?,`name` = ?,`local_name` = ?,`description` = ?,`data_url` = ?,`is_lock` = ?,`is_vip` = ?,`list_icon` = ?,`thumb_url` = ?,`created` = ?,`special_lock` = ?,`special2_lock` = ?,`have_seen_ad` = ?,`is_update_zip_url` = ?,`action` = ?,`is_left` = ?,`type` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Pet value) {
                bindPet(stmt, value);
                // Index 18 follows the 17 SET values and holds the WHERE id, so the row is matched
                // by the pet's own id.
                stmt.bindLong(18, value.getId());
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Pet>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `pet` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Pet value) {
                // Only the id is bound; a delete needs nothing else to find the row.
                stmt.bindLong(1, value.getId());
            }
        };
        this.resetSpecialLockStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Clears special_lock for one pet id. An id with no row changes nothing.
                return "UPDATE pet set special_lock = 0 WHERE id = ?";
            }
        };
        this.resetSpecial2LockStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Same as the statement above, for the special2_lock column.
                return "UPDATE pet set special2_lock = 0 WHERE id = ?";
            }
        };
    }

    private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
        // A null value becomes SQL NULL. SupportSQLiteStatement.bindString accepts only non-null
        // strings.
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    /**
     * Binds all 17 values in COLUMNS order. Booleans are stored as 1 or 0, and strings go through
     * bindString so that null stays NULL.
     */
    private static void bindPet(SupportSQLiteStatement stmt, Pet value) {
        stmt.bindLong(1, value.getId());
        bindString(stmt, 2, value.getName());
        bindString(stmt, 3, value.getLocalName());
        bindString(stmt, 4, value.getDescription());
        bindString(stmt, 5, value.getDataUrl());
        stmt.bindLong(6, value.isLock() ? 1 : 0);
        stmt.bindLong(7, value.isVip() ? 1 : 0);
        bindString(stmt, 8, value.getListIcon());
        bindString(stmt, 9, value.getThumbUrl());
        stmt.bindLong(10, value.getCreated());
        stmt.bindLong(11, value.getSpecialLock() ? 1 : 0);
        stmt.bindLong(12, value.getSpecial2Lock() ? 1 : 0);
        stmt.bindLong(13, value.getHaveSeenAd() ? 1 : 0);
        stmt.bindLong(14, value.isUpdateZipUrl() ? 1 : 0);
        bindString(stmt, 15, value.getAction());
        stmt.bindLong(16, value.isLeft() ? 1 : 0);
        bindString(stmt, 17, value.getType());
    }

    /** Reads the current row, finding each column by name. */
    private static Pet readPet(Cursor c) {
        // The array has one slot per column, so its size must match the 17 names in COLUMNS.
        final int[] i = new int[17];
        // Removing the backticks and splitting on commas turns COLUMNS into its bare names in
        // order, for example "id" then "name".
        final String[] names = COLUMNS.replace("`", "").split(",");
        for (int n = 0; n < names.length; n++) {
            // The lookup runs again for each row that queryPets reads. A missing column throws
            // IllegalArgumentException.
            i[n] = CursorUtil.getColumnIndexOrThrow(c, names[n]);
        }
        // Booleans are read as non-zero means true, matching the 1 or 0 bindPet writes. Only
        // local_name, action and type are checked for NULL before getString.
        return new Pet(c.getInt(i[0]), c.getString(i[1]), c.isNull(i[2]) ? null : c.getString(i[2]), c.getString(i[3]),
                c.getString(i[4]), c.getInt(i[5]) != 0, c.getInt(i[6]) != 0, c.getString(i[7]), c.getString(i[8]),
                c.getLong(i[9]), c.getInt(i[10]) != 0, c.getInt(i[11]) != 0, c.getInt(i[12]) != 0, c.getInt(i[13]) != 0,
                c.isNull(i[14]) ? null : c.getString(i[14]), c.getInt(i[15]) != 0, c.isNull(i[16]) ? null : c.getString(i[16]));
    }

    /**
     * Shared by update and delete. The adapter's changed-row count is not used.
     */
    private void write(EntityDeletionOrUpdateAdapter<Pet> adapter, Pet pet) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            adapter.handle(pet);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Binds the pet id before the transaction opens and returns the statement to its shared slot
     * only after the transaction ends, even when the update throws.
     */
    private void execute(SharedSQLiteStatement statement, int petID) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = statement.acquire();
        stmt.bindLong(1, petID);
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            statement.release(stmt);
        }
    }

    private ArrayList<Pet> queryPets(String sql, Integer id) {
        // A null id means the SQL has no placeholder. Otherwise there is one, bound at index 1;
        // for example, getById(3) acquires the query with 1 argument and binds 3.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, id == null ? 0 : 1);
        if (id != null) {
            statement.bindLong(1, id);
        }
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // Returns an empty list, never null, when no row matches.
            final ArrayList<Pet> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(readPet(cursor));
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public long insert(final Pet pet) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            final long result = insertAdapter.insertAndReturnId(pet);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(final Pet pet) {
        write(updateAdapter, pet);
    }

    @Override
    public void delete(final Pet pet) {
        write(deleteAdapter, pet);
    }

    @Override
    public String getJsonById(final int petID) {
        // Only the action column is selected, so the cursor reads it at index 0.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT `action` FROM pet WHERE id = ?", 1);
        statement.bindLong(1, petID);
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // Returns null both when the pet does not exist and when its action is NULL; a caller
            // cannot tell these two cases apart.
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public ArrayList<Pet> getNonDiy() {
        // Rows are ordered by ascending created. Under SQL comparison rules, a row whose type is
        // NULL also fails type != 'diy', so it is left out too.
        return queryPets("SELECT * FROM pet where type !='diy' order by created  ", null);
    }

    @Override
    public void resetSpecialLock(final int petID) {
        execute(resetSpecialLockStatement, petID);
    }

    @Override
    public void resetSpecial2Lock(final int petID) {
        execute(resetSpecial2LockStatement, petID);
    }

    @Override
    public Pet getById(final int id) {
        // Reuses queryPets with the id bound and returns the first row, or null when none matches.
        final ArrayList<Pet> pets = queryPets("SELECT * FROM pet WHERE id = ?", id);
        return pets.isEmpty() ? null : pets.get(0);
    }
}
