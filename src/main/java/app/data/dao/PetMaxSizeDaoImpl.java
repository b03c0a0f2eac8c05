/*
 * Reads and writes PetMaxSize rows in pet_max_size using three statement adapters built once in
 * the constructor and one pooled query. Insert, update and delete each run in their own
 * transaction, which commits only if the adapter call returns without throwing. Every method that
 * touches the database first asserts it is not inside a suspending transaction. getMaxSize reads a
 * single column for one id.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welmetra.talking.data.entity.PetMaxSize;

/**
 * Room access to the pet_max_size table, written like the other DAO impls.
 */
public final class PetMaxSizeDaoImpl implements PetMaxSizeDao {
    /**
     * Shared by the three adapters and by getMaxSize; every write opens and closes its transaction
     * on this object.
     */
    private final RoomDatabase database;
    private final EntityInsertionAdapter<PetMaxSize> insertAdapter;
    private final EntityDeletionOrUpdateAdapter<PetMaxSize> updateAdapter;
    private final EntityDeletionOrUpdateAdapter<PetMaxSize> deleteAdapter;

    public PetMaxSizeDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        // INSERT OR REPLACE makes insert an upsert: a second insert with an existing id replaces
        // that row instead of failing.
        this.insertAdapter = new EntityInsertionAdapter<PetMaxSize>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `pet_max_size` (`id`,`max_size`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PetMaxSize value) {
                // Placeholder indexes are 1-based and follow the column order in the statement
                // above.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getMaxSize());
            }
        };
        // The row is matched by id, so the id bound into SET is the same value, and the key never
        // changes. An id with no row updates nothing.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<PetMaxSize>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `pet_max_size` SET `id` = ?,`max_size` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PetMaxSize value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getMaxSize());
                // The third placeholder is the WHERE id and takes the same getId value as the
                // first.
                stmt.bindLong(3, value.getId());
            }
        };
        // Only the id is bound, so the other fields of the passed entity have no effect on which
        // row is deleted.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<PetMaxSize>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `pet_max_size` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PetMaxSize value) {
                stmt.bindLong(1, value.getId());
            }
        };
    }

    @Override
    public long insert(final PetMaxSize value) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Returns the rowid that SQLite reports for the written row.
            final long result = insertAdapter.insertAndReturnId(value);
            database.setTransactionSuccessful();
            return result;
        } finally {
            // If the insert threw, setTransactionSuccessful was never reached, so ending the
            // transaction here rolls it back.
            database.endTransaction();
        }
    }

    @Override
    public void update(final PetMaxSize value) {
        write(updateAdapter, value);
    }

    @Override
    public void delete(final PetMaxSize value) {
        write(deleteAdapter, value);
    }

    /**
     * Used by both update and delete. handle returns the number of affected rows, and that count
     * is discarded here.
     */
    private void write(EntityDeletionOrUpdateAdapter<PetMaxSize> adapter, PetMaxSize value) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            adapter.handle(value);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int getMaxSize(final int petID) {
        // The statement comes from Room's pool sized for one argument and must be released, which
        // the finally block below does.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT `max_size` FROM pet_max_size WHERE id = ?", 1);
        statement.bindLong(1, petID);
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // An id with no row yields 0, so a caller cannot tell a missing pet from a stored size
            // of 0.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            // The cursor is closed before the statement goes back to the pool.
            cursor.close();
            statement.release();
        }
    }
}
